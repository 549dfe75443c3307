/*
 * Holds four strings read by Gson (company name, department name, employee name and email) and
 * passed between Android components as a Parcelable; it has no setters, so values come only from
 * JSON or a Parcel.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company on a user's detail page, with the user's department, name and e-mail there.
 */
public class MyBusiness implements Parcelable {

    /**
     * These three fields take snake-case JSON keys through SerializedName, while email keeps its
     * field name as its key.
     */
    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    @SerializedName("depname")
    private String depName;

    @Expose
    @SerializedName("employee_name")
    private String employeeName;

    @Expose
    private String email;

    public MyBusiness() {
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getDepName() {
        return depName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in declaration order, and the Parcel constructor reads them in the
     * same order; because all four are strings, a mismatch would not fail but would silently swap
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessName);
        dest.writeString(this.depName);
        dest.writeString(this.employeeName);
        dest.writeString(this.email);
    }

    protected MyBusiness(Parcel in) {
        this.businessName = in.readString();
        this.depName = in.readString();
        this.employeeName = in.readString();
        this.email = in.readString();
    }

    public static final Parcelable.Creator<MyBusiness> CREATOR = new Parcelable.Creator<MyBusiness>() {
        @Override
        public MyBusiness createFromParcel(Parcel source) {
            return new MyBusiness(source);
        }

        @Override
        public MyBusiness[] newArray(int size) {
            return new MyBusiness[size];
        }
    };
}
