/*
 * Models one row of a fieldwork tally: a count, a user id and an employee name. Gson fills the
 * fields from JSON, and Android passes the object between components as a Parcelable.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TeamFieldworkItem implements Parcelable {
    @Expose
    private int count;
    @Expose
    private int user_id;
    @Expose
    private String employee_name;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_name() {
        return this.employee_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public TeamFieldworkItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order count, user_id, employee_name. Parcels carry no
        // field names, so the constructor below must read them in the same order, or values land
        // in the wrong fields.
        dest.writeInt(this.count);
        dest.writeInt(this.user_id);
        dest.writeString(this.employee_name);
    }

    /**
     * Mirrors writeToParcel exactly: two ints, then one string.
     */
    protected TeamFieldworkItem(Parcel in) {
        this.count = in.readInt();
        this.user_id = in.readInt();
        this.employee_name = in.readString();
    }

    public static final Creator<TeamFieldworkItem> CREATOR = new Creator<TeamFieldworkItem>() {
        @Override
        public TeamFieldworkItem createFromParcel(Parcel source) {
            return new TeamFieldworkItem(source);
        }

        @Override
        public TeamFieldworkItem[] newArray(int size) {
            return new TeamFieldworkItem[size];
        }
    };
}
