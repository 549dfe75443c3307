/*
 * Holds one call-log entry (name, number, timestamps, duration, type, and upload, order and
 * customer markers) that can move between Android components as a Parcel and be sorted by
 * dateLong. The full constructor sets every field at once. The no-argument constructor leaves
 * strings null and numbers zero, to be filled through setters. writeToParcel and the Parcel
 * constructor must list fields in the same order, and CREATOR joins them for the framework.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 电话类
 */
public class PhoneRecords implements Parcelable, Comparable<PhoneRecords> {
    private String name;
    private String number;
    private long dateLong;
    private int duration;
    private int type;
    private long callTime;
    private int uploaded;
    private int isOrder;
    private long customerId;

    /**
     * Takes the fields in the same order they are later written to a Parcel; int markers such as
     * uploaded and isOrder are stored as given, with no check on any value.
     */
    public PhoneRecords(String name, String number, long dateLong, int duration, int type, long callTime, int uploaded, int isOrder, long customerId) {
        this.name = name;
        this.number = number;
        this.dateLong = dateLong;
        this.duration = duration;
        this.type = type;
        this.callTime = callTime;
        this.uploaded = uploaded;
        this.isOrder = isOrder;
        this.customerId = customerId;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public long getCallTime() {
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getDateLong() {
        return dateLong;
    }

    public void setDateLong(long dateLong) {
        this.dateLong = dateLong;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PhoneRecords() {
        super();
    }

    public static final Creator<PhoneRecords> CREATOR = new Creator<PhoneRecords>() {
        @Override
        public PhoneRecords createFromParcel(Parcel source) {
            return new PhoneRecords(source);
        }

        @Override
        public PhoneRecords[] newArray(int size) {
            return new PhoneRecords[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine fields in a fixed sequence (string, string, long, int, int, long, int, int,
        // long), and the Parcel constructor below reads them back in exactly this sequence.
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeLong(this.dateLong);
        dest.writeInt(this.duration);
        dest.writeInt(this.type);
        dest.writeLong(this.callTime);
        dest.writeInt(this.uploaded);
        dest.writeInt(this.isOrder);
        dest.writeLong(this.customerId);
    }

    /**
     * A Parcel holds no field names, so swapping any two reads would shift every later value into
     * the wrong field.
     */
    protected PhoneRecords(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.dateLong = in.readLong();
        this.duration = in.readInt();
        this.type = in.readInt();
        this.callTime = in.readLong();
        this.uploaded = in.readInt();
        this.isOrder = in.readInt();
        this.customerId = in.readLong();
    }


    @Override
    public int compareTo(@NonNull PhoneRecords phoneRecords) {
        // Orders by the decimal text of dateLong, compared character by character, not by its
        // numeric value; for values with equal digit counts this matches numeric order, e.g.
        // 1600000000000 sorts after 1500000000000, and ignoring case has no effect on digits.
        return String.valueOf(this.dateLong).compareToIgnoreCase(String.valueOf(phoneRecords.getDateLong()));
    }
}
