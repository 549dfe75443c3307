/*
 * Holds a check-in summary parsed by Gson: four integer counters plus two lists, one of Attendance
 * entries and one of CheckRecord punches. No field has @SerializedName, so each JSON key matches
 * the field name, such as leave_early or card_msg. The class is Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and the platform rebuilds an instance through CREATOR.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CheckInRecords implements Parcelable {
    @Expose
    private int leave_early;
    @Expose
    private List<Attendance> list;
    @Expose
    private int normal;
    @Expose
    private int exception;
    @Expose
    private int late;
    /**
     * Each element is read back through CheckRecord.CREATOR, so every entry must be a CheckRecord.
     * A null list is written as null and comes back as null.
     */
    @Expose
    private List<CheckRecord> card_msg;

    public List<CheckRecord> getCard_msg() {
        return card_msg;
    }

    public void setCard_msg(List<CheckRecord> card_msg) {
        this.card_msg = card_msg;
    }

    public void setLeave_early(int leave_early) {
        this.leave_early = leave_early;
    }

    public int getLeave_early() {
        return leave_early;
    }

    public void setList(List<Attendance> list) {
        this.list = list;
    }

    public List<Attendance> getList() {
        return list;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getNormal() {
        return normal;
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

    public CheckInRecords() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.leave_early);
        dest.writeTypedList(this.list);
        dest.writeInt(this.normal);
        dest.writeInt(this.exception);
        dest.writeInt(this.late);
        dest.writeTypedList(this.card_msg);
    }

    protected CheckInRecords(Parcel in) {
        this.leave_early = in.readInt();
        this.list = in.createTypedArrayList(Attendance.CREATOR);
        this.normal = in.readInt();
        this.exception = in.readInt();
        this.late = in.readInt();
        this.card_msg = in.createTypedArrayList(CheckRecord.CREATOR);
    }

    public static final Creator<CheckInRecords> CREATOR = new Creator<CheckInRecords>() {
        @Override
        public CheckInRecords createFromParcel(Parcel source) {
            return new CheckInRecords(source);
        }

        @Override
        public CheckInRecords[] newArray(int size) {
            return new CheckInRecords[size];
        }
    };
}
