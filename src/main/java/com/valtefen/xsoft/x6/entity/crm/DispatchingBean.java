/*
 * Describes one customer waiting to be dispatched. It holds identity and contact fields, two lists
 * of strings for dispatched and not-yet-dispatched entries, and claim and last-operation times
 * kept as strings. Gson fills the fields by their snake_case names, since none has
 * @SerializedName, and the class travels between components as a Parcelable. writeToParcel and the
 * Parcel constructor share one fixed order of ten values, and each must mirror the other.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 待分派客户信息实体类
 */

public class DispatchingBean implements Parcelable {

    @Expose
    private String customer_logo;
    @Expose
    private String customer_name;
    @Expose
    private String customer_phone;
    /**
     * Both string lists are written with writeStringList and read back with createStringArrayList,
     * so the restored value is an ArrayList even if a different List was set.
     */
    @Expose
    private List<String> un_dispatching_list;
    /**
     * Times stay as the raw strings from the server, and no parsing or formatting happens in this
     * class.
     */
    @Expose
    private String last_operate_time;
    @Expose
    private String claim_time;
    @Expose
    private List<String> dispatching_list;
    @Expose
    private int customer_id;
    @Expose
    private String address;
    @Expose
    private String stages;

    public String getClaim_time() {
        return claim_time;
    }

    public void setClaim_time(String claim_time) {
        this.claim_time = claim_time;
    }

    public String getStages() {
        return stages;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public String getCustomer_logo() {
        return customer_logo;
    }

    public void setCustomer_logo(String customer_logo) {
        this.customer_logo = customer_logo;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setUn_dispatching_list(List<String> un_dispatching_list) {
        this.un_dispatching_list = un_dispatching_list;
    }

    public List<String> getUn_dispatching_list() {
        return un_dispatching_list;
    }

    public void setLast_operate_time(String last_operate_time) {
        this.last_operate_time = last_operate_time;
    }

    public String getLast_operate_time() {
        return last_operate_time;
    }

    public void setDispatching_list(List<String> dispatching_list) {
        this.dispatching_list = dispatching_list;
    }

    public List<String> getDispatching_list() {
        return dispatching_list;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is logo, name, phone, un_dispatching_list, last_operate_time, claim_time,
        // dispatching_list, customer_id, address, then stages. The Parcel constructor reads the
        // same sequence.
        dest.writeString(this.customer_logo);
        dest.writeString(this.customer_name);
        dest.writeString(this.customer_phone);
        dest.writeStringList(this.un_dispatching_list);
        dest.writeString(this.last_operate_time);
        dest.writeString(this.claim_time);
        dest.writeStringList(this.dispatching_list);
        // This is the only int in the sequence. Reading it with readString, or at another
        // position, would shift every value after it.
        dest.writeInt(this.customer_id);
        dest.writeString(this.address);
        dest.writeString(this.stages);
    }

    public DispatchingBean() {
    }

    /**
     * A null list is written with length -1 and comes back as null.
     */
    protected DispatchingBean(Parcel in) {
        this.customer_logo = in.readString();
        this.customer_name = in.readString();
        this.customer_phone = in.readString();
        this.un_dispatching_list = in.createStringArrayList();
        this.last_operate_time = in.readString();
        this.claim_time = in.readString();
        this.dispatching_list = in.createStringArrayList();
        this.customer_id = in.readInt();
        this.address = in.readString();
        this.stages = in.readString();
    }

    public static final Parcelable.Creator<DispatchingBean> CREATOR = new Parcelable.Creator<DispatchingBean>() {
        @Override
        public DispatchingBean createFromParcel(Parcel source) {
            return new DispatchingBean(source);
        }

        @Override
        public DispatchingBean[] newArray(int size) {
            return new DispatchingBean[size];
        }
    };
}
