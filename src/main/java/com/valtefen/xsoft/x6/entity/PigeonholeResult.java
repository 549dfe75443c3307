/*
 * Holds the answer to an archiving request as five independent lists of strings: one list for
 * customers that succeeded, and the others grouped by the reason each field names. The Gson
 * @Expose marks on every field let them be filled from JSON. The object can move between Android
 * components through a Parcel, written and read back list by list in the same order.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 归档
 */
public class PigeonholeResult implements Parcelable {
    /**
     * Any list can be null when it was never set; the getters return the stored list itself, so
     * callers share it with this object.
     */
    @Expose
    private List<String> un_accounted_payment_order;
    @Expose
    private List<String> un_accounted_order;
    @Expose
    private List<String> success_customers;
    @Expose
    private List<String> un_accounted_proceed_order;
    /**
     * 存在未跟单的申请特价/折扣
     */
    @Expose
    private List<String> wf_exists_customer;

    public void setUn_accounted_payment_order(List<String> un_accounted_payment_order) {
        this.un_accounted_payment_order = un_accounted_payment_order;
    }

    public List<String> getUn_accounted_payment_order() {
        return un_accounted_payment_order;
    }

    public void setUn_accounted_order(List<String> un_accounted_order) {
        this.un_accounted_order = un_accounted_order;
    }

    public List<String> getUn_accounted_order() {
        return un_accounted_order;
    }

    public void setSuccess_customers(List<String> success_customers) {
        this.success_customers = success_customers;
    }

    public List<String> getSuccess_customers() {
        return success_customers;
    }

    public void setUn_accounted_proceed_order(List<String> un_accounted_proceed_order) {
        this.un_accounted_proceed_order = un_accounted_proceed_order;
    }

    public List<String> getUn_accounted_proceed_order() {
        return un_accounted_proceed_order;
    }

    public void setWf_exists_customer(List<String> wf_exists_customer) {
        this.wf_exists_customer = wf_exists_customer;
    }

    public List<String> getWf_exists_customer() {
        return wf_exists_customer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, so it comes back as null rather than as an
        // empty list.
        dest.writeStringList(this.un_accounted_payment_order);
        dest.writeStringList(this.un_accounted_order);
        dest.writeStringList(this.success_customers);
        dest.writeStringList(this.un_accounted_proceed_order);
        dest.writeStringList(this.wf_exists_customer);
    }

    public PigeonholeResult() {
    }

    protected PigeonholeResult(Parcel in) {
        // createStringArrayList yields a new ArrayList, or null, whatever List type was stored
        // before parceling.
        this.un_accounted_payment_order = in.createStringArrayList();
        this.un_accounted_order = in.createStringArrayList();
        this.success_customers = in.createStringArrayList();
        this.un_accounted_proceed_order = in.createStringArrayList();
        this.wf_exists_customer = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PigeonholeResult> CREATOR = new Parcelable.Creator<PigeonholeResult>() {
        @Override
        public PigeonholeResult createFromParcel(Parcel source) {
            return new PigeonholeResult(source);
        }

        @Override
        public PigeonholeResult[] newArray(int size) {
            return new PigeonholeResult[size];
        }
    };
}
