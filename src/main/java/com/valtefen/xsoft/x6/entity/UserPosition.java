/*
 * Holds a position's id and name, read from JSON by Gson and passed between Android components as
 * a Parcelable; it has no setters, so values come only from deserialization or a Parcel.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A position a team member can hold in a customer's project team.
 */
public class UserPosition implements Parcelable {

    @Expose
    private long id;

    @Expose
    private String name;

    public UserPosition() {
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

    /**
     * Writes id before name; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    protected UserPosition(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    /**
     * Rebuilds positions from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<UserPosition> CREATOR = new Parcelable.Creator<UserPosition>() {
        @Override
        public UserPosition createFromParcel(Parcel source) {
            return new UserPosition(source);
        }

        @Override
        public UserPosition[] newArray(int size) {
            return new UserPosition[size];
        }
    };
}
