/*
 * Carries one call record tied to a customer: the operator's name and ID, start and end times as
 * strings, an operation time as both string and number, the duration and a record id. The fields
 * are plain getters and setters with no checks. The object travels between Android components
 * through writeToParcel and the Parcel constructor, which must list fields in the same order.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneReordResult implements Parcelable {
    private int duration;//时长
    private String operator_name;//内勤姓名
    /**
     * Numeric form of the operation moment, kept beside the operation_time string; nothing in this
     * class keeps the two in step.
     */
    private long operation_timestamp;
    private int id;
    private String communicate_end_time;//通话结束时间
    private long customer_id;
    private String communicate_start_time;//通话开始时间
    private String operation_time;
    private int operator_id;//内勤ID

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public long getOperation_timestamp() {
        return operation_timestamp;
    }

    public void setOperation_timestamp(long operation_timestamp) {
        this.operation_timestamp = operation_timestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommunicate_end_time() {
        return communicate_end_time;
    }

    public void setCommunicate_end_time(String communicate_end_time) {
        this.communicate_end_time = communicate_end_time;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getCommunicate_start_time() {
        return communicate_start_time;
    }

    public void setCommunicate_start_time(String communicate_start_time) {
        this.communicate_start_time = communicate_start_time;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public int getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(int operator_id) {
        this.operator_id = operator_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, string, long, int, string, long, string, string, int; the Parcel
        // constructor reads exactly this sequence, so a new field has to go at the same position
        // in both.
        dest.writeInt(this.duration);
        dest.writeString(this.operator_name);
        dest.writeLong(this.operation_timestamp);
        dest.writeInt(this.id);
        dest.writeString(this.communicate_end_time);
        dest.writeLong(this.customer_id);
        dest.writeString(this.communicate_start_time);
        dest.writeString(this.operation_time);
        dest.writeInt(this.operator_id);
    }

    /**
     * Lets instances be built empty and filled through setters; fields start as null strings and
     * zero numbers.
     */
    public PhoneReordResult() {
    }

    protected PhoneReordResult(Parcel in) {
        this.duration = in.readInt();
        this.operator_name = in.readString();
        this.operation_timestamp = in.readLong();
        this.id = in.readInt();
        this.communicate_end_time = in.readString();
        this.customer_id = in.readLong();
        this.communicate_start_time = in.readString();
        this.operation_time = in.readString();
        this.operator_id = in.readInt();
    }

    /**
     * Lets the framework rebuild single instances and arrays from a Parcel; Parcelable lookup
     * needs it to be a public static field named CREATOR.
     */
    public static final Creator<PhoneReordResult> CREATOR = new Creator<PhoneReordResult>() {
        @Override
        public PhoneReordResult createFromParcel(Parcel source) {
            return new PhoneReordResult(source);
        }

        @Override
        public PhoneReordResult[] newArray(int size) {
            return new PhoneReordResult[size];
        }
    };
}
