/*
 * Describes an attendance point: a named place with coordinates and an address, plus its schedule
 * (work and off-work times, workdays, early and late card times), a status and an error distance.
 * Gson fills it from JSON keys given by @SerializedName or by the field names. It moves between
 * components as a Parcelable, whose write and read sequences must match field for field.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendancePoint implements Parcelable {

    /**
     * Only id and createTime have setters. Every other field is set by Gson or by the Parcel
     * constructor, so code holding an instance can read those fields but cannot change them
     * through this class.
     */
    @Expose
    private long id;
    @Expose
    private String name;
    @Expose
    private double latitude;
    @Expose
    private double longitude;
    @Expose
    @SerializedName("addr")
    private String address;
    @Expose
    private String comments;
    @Expose
    @SerializedName("work_time")
    private String workTime;
    @Expose
    @SerializedName("off_work_time")
    private String offWorkTime;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("work_days")
    private String workdays;
    /**
     * status and errorDistance are ints that stay 0 when the JSON omits them. A stored 0 therefore
     * cannot be told apart from a missing value.
     */
    @Expose
    private int status;
    @Expose
    @SerializedName("error_distance")
    private int errorDistance;
    /**
     * The early and late card times are kept as strings exactly as the JSON gave them; no time
     * parsing happens here.
     */
    @Expose
    @SerializedName("card_time_early")
    private String earlyTime;
    @Expose
    @SerializedName("card_time_late")
    private String lateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getComments() {
        return comments;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getWorkdays() {
        return workdays;
    }

    public int getStatus() {
        return status;
    }

    public String getEarlyTime() {
        return earlyTime;
    }

    public String getLateTime() {
        return lateTime;
    }

    public int getErrorDistance() {
        return errorDistance;
    }

    public AttendancePoint() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen values are written in field order: a long, a string, two doubles, six strings,
        // two ints and two strings. The Parcel constructor must read the same types in the same
        // sequence, or every later field is misread.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
        dest.writeString(this.comments);
        dest.writeString(this.workTime);
        dest.writeString(this.offWorkTime);
        dest.writeString(this.createTime);
        dest.writeString(this.workdays);
        dest.writeInt(this.status);
        dest.writeInt(this.errorDistance);
        dest.writeString(this.earlyTime);
        dest.writeString(this.lateTime);
    }

    protected AttendancePoint(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
        this.comments = in.readString();
        this.workTime = in.readString();
        this.offWorkTime = in.readString();
        this.createTime = in.readString();
        this.workdays = in.readString();
        this.status = in.readInt();
        this.errorDistance = in.readInt();
        this.earlyTime = in.readString();
        this.lateTime = in.readString();
    }

    /**
     * createTypedArrayList in AttendanceResult calls createFromParcel once for each point in the
     * list.
     */
    public static final Creator<AttendancePoint> CREATOR = new Creator<AttendancePoint>() {
        @Override
        public AttendancePoint createFromParcel(Parcel source) {
            return new AttendancePoint(source);
        }

        @Override
        public AttendancePoint[] newArray(int size) {
            return new AttendancePoint[size];
        }
    };
}
