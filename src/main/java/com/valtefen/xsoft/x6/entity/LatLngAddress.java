/*
 * Carries a latitude, longitude and address string, set by the constructor or the setters and
 * passed between Android components as a Parcelable. Coordinates are stored as given, and nothing
 * checks their range or that the address matches the point.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point on the map with its address, as a location message carries it.
 */
public class LatLngAddress implements Parcelable {

    private double latitude;

    private double longitude;

    private String address;

    public LatLngAddress() {
    }

    public LatLngAddress(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes latitude, longitude, then address; the Parcel constructor below reads the same three
     * in this order, so a new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
    }

    /**
     * A null address survives the round trip, because readString returns null where null was
     * written.
     */
    protected LatLngAddress(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<LatLngAddress> CREATOR = new Parcelable.Creator<LatLngAddress>() {
        @Override
        public LatLngAddress createFromParcel(Parcel source) {
            return new LatLngAddress(source);
        }

        @Override
        public LatLngAddress[] newArray(int size) {
            return new LatLngAddress[size];
        }
    };
}
