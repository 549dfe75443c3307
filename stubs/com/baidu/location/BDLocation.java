// Stands in for the Baidu location SDK's BDLocation (not available here): one fix as a
// LocationClient reports it; Parcelable so it can travel in an Intent.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BDLocation implements Parcelable {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    /**
     * Without a position these stay 0.0 in this stub, whereas the SDK reports 4.9E-324
     * (Double.MIN_VALUE) for a failed fix.
     */
    private double latitude;
    private double longitude;
    int locType;
    String city;
    String addrStr;
    float radius;
    String time;
    String locationDescribe;
    List<Poi> poiList;

    public BDLocation() {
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

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    /** The stand-in has no motion or satellite data: speed, satellites, altitude and direction are 0. */
    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    /** The carrier is unknown (0). */
    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(locType);
        dest.writeString(city);
        dest.writeString(addrStr);
        dest.writeFloat(radius);
        dest.writeString(time);
        dest.writeString(locationDescribe);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation location = new BDLocation();
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
            location.locType = in.readInt();
            location.city = in.readString();
            location.addrStr = in.readString();
            location.radius = in.readFloat();
            location.time = in.readString();
            location.locationDescribe = in.readString();
            return location;
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
