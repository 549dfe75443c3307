/*
 * Customer stage entry used in contact lists. JSON supplies its stage id, name and count, while
 * type (a Type code) and status (a Status code) are set locally through the three-argument
 * constructor or the setters. Equality, hashing and parceling all cover the same five fields, and
 * the Parcel constructor reads them in the order writeToParcel writes them.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 客户状态
 */
public class CustomerStatus extends Contacts {

    /**
     * Codes 0 to 4 name stages, and 5 to 7 are extra entries for the home menu. Both groups share
     * one int space, so a new code must not reuse any of 0 to 7.
     */
    public interface Type {
        /*0=其他, 1=已量房, 2=初订, 3=设计, 4=施工*/
        int OTHER = 0;
        int MEASURE_ROOM = 1;
        int CONTRACT = 2;
        int DESIGN = 3;
        int CONSTRUCTION = 4;

        int VISIT = 5;       //是否已量房     用于homeMenu
        int ORDER_MONEY = 6; //定金合同    用于homeMenu
        int PIGEONHOLE = 7; //是否归档    用于homeMenu


    }

    /**
     * DEFAULT (-1) is the starting value of status and marks an entry that has no yes/no state.
     */
    public interface Status {
        //0=否, 1=是, -1没有这个状态
        int DEFAULT = -1;
        int OFF = 0;
        int ON = 1;
    }

    @Expose
    @SerializedName("stage_id")
    private int id;
    @Expose
    @SerializedName("stage")
    private String name;
    @Expose
    @SerializedName("num")
    private int childCount;


    private int status = Status.DEFAULT;
    private int type;


    public CustomerStatus() {
    }

    protected CustomerStatus(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.childCount = in.readInt();
    }

    /**
     * Builds a local entry, for example new CustomerStatus(name, Type.VISIT, Status.ON); id and
     * childCount stay 0.
     */
    public CustomerStatus(String name, int type, int status) {
        this.name = name;
        this.status = status;
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getLogo() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Widens the int stage id to long to match the overridden signature.
     */
    @Override
    public long getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compares all five fields, so two entries with the same id but a different status or type are
     * unequal; name may be null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerStatus that = (CustomerStatus) o;

        if (id != that.id) return false;
        if (status != that.status) return false;
        if (type != that.type) return false;
        if (childCount != that.childCount) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    /**
     * Mixes the same five fields as equals with the usual 31 multiplier, so equal objects always
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + type;
        result = 31 * result + childCount;
        return result;
    }

    /**
     * Writes id, name, status, type, childCount, which is not the declaration order. The Parcel
     * constructor follows this order and must change whenever it changes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.childCount);
    }



    public static final Parcelable.Creator<CustomerStatus> CREATOR = new Parcelable.Creator<CustomerStatus>() {
        @Override
        public CustomerStatus createFromParcel(Parcel source) {
            return new CustomerStatus(source);
        }

        @Override
        public CustomerStatus[] newArray(int size) {
            return new CustomerStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
