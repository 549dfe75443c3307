/*
 * Concrete system-alert notice that adds no fields of its own, so its parceled form is exactly the
 * NoticeMessage layout. It exists as a type that can be instantiated and has its own CREATOR,
 * which lets Gson and Parcel produce SysAlertMessage objects.
 */
package com.valtefen.xsoft.x6.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class SysAlertMessage extends NoticeMessage {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SysAlertMessage() {
    }

    protected SysAlertMessage(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed because NoticeMessage is abstract and provides no CREATOR for Android to use.
     */
    public static final Parcelable.Creator<SysAlertMessage> CREATOR = new Parcelable.Creator<SysAlertMessage>() {
        @Override
        public SysAlertMessage createFromParcel(Parcel source) {
            return new SysAlertMessage(source);
        }

        @Override
        public SysAlertMessage[] newArray(int size) {
            return new SysAlertMessage[size];
        }
    };
}
