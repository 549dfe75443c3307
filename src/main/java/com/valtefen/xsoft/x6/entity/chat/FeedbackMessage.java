/*
 * Holds a feedback notice: the NoticeMessage fields plus an address and an action, both filled by
 * Gson. The parceled form is the parent's layout followed by address and then action, and the
 * Parcel constructor reads in that same order.
 */
package com.valtefen.xsoft.x6.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FeedbackMessage extends NoticeMessage {

    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

    public String getAction() {
        return action;
    }

    @Expose
    private String action;

    /**
     * address and action go after the parent's fields, so the constructor must call super(in)
     * before reading them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        dest.writeString(this.action);
    }

    public FeedbackMessage() {
    }

    protected FeedbackMessage(Parcel in) {
        super(in);
        this.address = in.readString();
        this.action = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedbackMessage> CREATOR = new Parcelable.Creator<FeedbackMessage>() {
        @Override
        public FeedbackMessage createFromParcel(Parcel source) {
            return new FeedbackMessage(source);
        }

        @Override
        public FeedbackMessage[] newArray(int size) {
            return new FeedbackMessage[size];
        }
    };
}
