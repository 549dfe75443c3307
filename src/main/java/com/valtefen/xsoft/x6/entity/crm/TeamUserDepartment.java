/*
 * Carries a department id and name from JSON into a Parcelable that screens can pass around. Gson
 * maps the id from "id" or "department_id" and the name from "name", "depname" or
 * "department_name", so one class reads several payload shapes. writeToParcel and the Parcel
 * constructor move the two fields in the same order, the long first and then the string.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department a team member belongs to.
 */
public class TeamUserDepartment implements Parcelable {

    @Expose
    @SerializedName(value = "id", alternate = "department_id")
    private long id;

    @Expose
    @SerializedName(value = "name", alternate = {"depname", "department_name"})
    private String name;

    public TeamUserDepartment() {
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
        // The id goes first and the name second, the order TeamUserDepartment(Parcel) reads them
        // back in.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    protected TeamUserDepartment(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<TeamUserDepartment> CREATOR = new Parcelable.Creator<TeamUserDepartment>() {
        @Override
        public TeamUserDepartment createFromParcel(Parcel source) {
            return new TeamUserDepartment(source);
        }

        @Override
        public TeamUserDepartment[] newArray(int size) {
            return new TeamUserDepartment[size];
        }
    };
}
