/*
 * Holds an attendance overview: the same four counters as CheckInRecords plus a list of
 * CheckingInEntity rows. Each row carries its own counters together with an employee name and a
 * user id. Gson fills the fields from JSON keys equal to the field names. The class is Parcelable
 * so a parsed overview can move between Android components without being parsed again.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CheckingInData implements Parcelable {
    @Expose
    private List<CheckingInEntity> list;
    @Expose
    private int normal;
    @Expose
    private int leave_early;
    @Expose
    private int exception;
    @Expose
    private int late;

    public void setList(List<CheckingInEntity> list) {
        this.list = list;
    }

    public List<CheckingInEntity> getList() {
        return list;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getNormal() {
        return normal;
    }

    public void setLeave_early(int leave_early) {
        this.leave_early = leave_early;
    }

    public int getLeave_early() {
        return leave_early;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public int getException() {
        return exception;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public int getLate() {
        return late;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.normal);
        dest.writeInt(this.leave_early);
        dest.writeInt(this.exception);
        dest.writeInt(this.late);
    }

    public CheckingInData() {
    }

    protected CheckingInData(Parcel in) {
        // Each element is rebuilt by CheckingInEntity.CREATOR, and a list written as null comes
        // back as null.
        this.list = in.createTypedArrayList(CheckingInEntity.CREATOR);
        this.normal = in.readInt();
        this.leave_early = in.readInt();
        this.exception = in.readInt();
        this.late = in.readInt();
    }

    public static final Creator<CheckingInData> CREATOR = new Creator<CheckingInData>() {
        @Override
        public CheckingInData createFromParcel(Parcel source) {
            return new CheckingInData(source);
        }

        @Override
        public CheckingInData[] newArray(int size) {
            return new CheckingInData[size];
        }
    };
}
