/*
 * Holds a latitude, longitude and address that are set through the three setters and then passed
 * on; it also travels between Android components as a Parcelable. It has no getters, so its values
 * are read back only through a Parcel or by reflection.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location handed to a web page as JSON; the field names are the keys the page reads.
 */
public class WebLocationBean implements Parcelable {

    /**
     * The m prefix is part of each field name, and the setters keep it as well, as in
     * setmLatitude.
     */
    private double mLatitude;

    private double mLongitude;

    private String mAddrStr;

    public WebLocationBean() {
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setmAddrStr(String mAddrStr) {
        this.mAddrStr = mAddrStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes latitude, longitude and address in that order, matching the reads in the Parcel
     * constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
        dest.writeString(this.mAddrStr);
    }

    protected WebLocationBean(Parcel in) {
        this.mLatitude = in.readDouble();
        this.mLongitude = in.readDouble();
        this.mAddrStr = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild the bean from a Parcel and to make typed arrays of it.
     */
    public static final Parcelable.Creator<WebLocationBean> CREATOR = new Parcelable.Creator<WebLocationBean>() {
        @Override
        public WebLocationBean createFromParcel(Parcel source) {
            return new WebLocationBean(source);
        }

        @Override
        public WebLocationBean[] newArray(int size) {
            return new WebLocationBean[size];
        }
    };
}
