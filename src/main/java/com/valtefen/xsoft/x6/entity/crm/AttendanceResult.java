/*
 * Wraps a response that pairs a list of attendance points ("points_list") with one Attendance
 * record ("emp_attendances"). It has only getters, so it is filled by Gson or rebuilt from a
 * Parcel.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceResult implements Parcelable {
    @Expose
    @SerializedName("points_list")
    private ArrayList<AttendancePoint> attendancePoints;
    @Expose
    @SerializedName("emp_attendances")
    private Attendance attendance;

    public ArrayList<AttendancePoint> getAttendancePoints() {
        return attendancePoints;
    }

    public Attendance getAttendance() {
        return attendance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attendancePoints);
        // writeParcelable stores the class name before the object, so readParcelable can find
        // Attendance.CREATOR through the given class loader. A null attendance is written as a
        // null name and read back as null.
        dest.writeParcelable(this.attendance, flags);
    }

    public AttendanceResult() {
    }

    protected AttendanceResult(Parcel in) {
        this.attendancePoints = in.createTypedArrayList(AttendancePoint.CREATOR);
        this.attendance = in.readParcelable(Attendance.class.getClassLoader());
    }

    public static final Parcelable.Creator<AttendanceResult> CREATOR = new Parcelable.Creator<AttendanceResult>() {
        @Override
        public AttendanceResult createFromParcel(Parcel source) {
            return new AttendanceResult(source);
        }

        @Override
        public AttendanceResult[] newArray(int size) {
            return new AttendanceResult[size];
        }
    };
}
