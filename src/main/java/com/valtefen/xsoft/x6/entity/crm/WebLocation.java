/*
 * Holds a latitude and longitude pair and carries it through a Parcel. The fields have no Gson
 * annotations, so a default Gson maps them by their field names, while a Gson that requires
 * @Expose skips them. Both stay 0.0 when nothing sets them.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The location a web page asks the map picker to start at.
 */
public class WebLocation implements Parcelable {

    private double latitude;

    private double longitude;

    public WebLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude is written before longitude, the same order WebLocation(Parcel) reads them in.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected WebLocation(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<WebLocation> CREATOR = new Parcelable.Creator<WebLocation>() {
        @Override
        public WebLocation createFromParcel(Parcel source) {
            return new WebLocation(source);
        }

        @Override
        public WebLocation[] newArray(int size) {
            return new WebLocation[size];
        }
    };
}
