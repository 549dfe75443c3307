/*
 * Carries a titled item with its last edit time, user ID and business ID, filled by Gson through
 * @Expose fields and passed between Android components as a Parcel. A Date cannot go into a Parcel
 * directly, so it is written as milliseconds and rebuilt on read.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * 流程审批的Topic
 */
public class WaterBean implements Parcelable {

    @Expose
    private String title;
    @Expose
    private Date edit_time;
    @Expose
    private int user_id;
    @Expose
    private int business_id;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the given Date object itself, not a copy, so later changes to that Date show through
     * getEdit_time.
     */
    public void setEdit_time(Date edit_time) {
        this.edit_time = edit_time;
    }

    public Date getEdit_time() {
        return edit_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // -1 marks a missing edit time
        dest.writeLong(this.edit_time != null ? this.edit_time.getTime() : -1);
        dest.writeInt(this.user_id);
        dest.writeInt(this.business_id);
    }

    public WaterBean() {
    }

    protected WaterBean(Parcel in) {
        this.title = in.readString();
        long tmpEdit_time = in.readLong();
        // Turns the stored milliseconds back into a new Date, or null when the -1 marker was
        // written, so a bean without an edit time still has none after the trip.
        this.edit_time = tmpEdit_time == -1 ? null : new Date(tmpEdit_time);
        this.user_id = in.readInt();
        this.business_id = in.readInt();
    }

    public static final Parcelable.Creator<WaterBean> CREATOR = new Parcelable.Creator<WaterBean>() {
        @Override
        public WaterBean createFromParcel(Parcel source) {
            return new WaterBean(source);
        }

        @Override
        public WaterBean[] newArray(int size) {
            return new WaterBean[size];
        }
    };
}
