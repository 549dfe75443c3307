/*
 * Holds one check-in punch, made of a state code and a timestamp string, filled by Gson from the
 * JSON keys state and date and made Parcelable so that CheckInRecords can write lists of it.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CheckRecord implements Parcelable {
    /**
     * state : 0
     * date : 2017-01-05 09:18:43
     */
    @Expose
    private int state;
    @Expose
    private String date;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.date);
    }

    public CheckRecord() {
    }

    protected CheckRecord(Parcel in) {
        this.state = in.readInt();
        this.date = in.readString();
    }

    public static final Creator<CheckRecord> CREATOR = new Creator<CheckRecord>() {
        @Override
        public CheckRecord createFromParcel(Parcel source) {
            return new CheckRecord(source);
        }

        @Override
        public CheckRecord[] newArray(int size) {
            return new CheckRecord[size];
        }
    };
}
