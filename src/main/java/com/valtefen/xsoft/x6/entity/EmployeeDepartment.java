/*
 * Holds a department's id and name, filled from JSON by Gson or by the two-argument constructor,
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department an employee belongs to.
 */
public class EmployeeDepartment implements Parcelable {

    /**
     * Gson reads the id from either the "id" or the "department_id" key and writes it back as
     * "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = "department_id")
    private long id;

    @Expose
    @SerializedName(value = "depname", alternate = "name")
    private String name;

    public EmployeeDepartment() {
    }

    public EmployeeDepartment(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id, then name, the order writeToParcel writes them; swapping either side shifts every
     * later value.
     */
    protected EmployeeDepartment(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<EmployeeDepartment> CREATOR = new Parcelable.Creator<EmployeeDepartment>() {
        @Override
        public EmployeeDepartment createFromParcel(Parcel source) {
            return new EmployeeDepartment(source);
        }

        @Override
        public EmployeeDepartment[] newArray(int size) {
            return new EmployeeDepartment[size];
        }
    };
}
