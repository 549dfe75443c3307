/*
 * Holds one message draft as six nullable strings: an em id, the draft text, an alert id and name,
 * and a message id and text. It can be passed between Android components as a Parcelable:
 * writeToParcel flattens the fields, and CREATOR rebuilds the object through the protected Parcel
 * constructor.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Draft implements Parcelable {
    private String emId;
    private String draft;
    private String alertId;
    private String alertName;
    private String msgId;
    private String msgStr;

    public Draft() {
    }

    /**
     * Sets only emId. The other five fields stay null until a setter assigns them.
     */
    public Draft(String emId) {
        this.emId = emId;
    }

    /**
     * Callers must pass the six values in this exact order. They are all Strings, so swapped
     * arguments still compile.
     */
    public Draft(String emId, String draft, String alertId, String alertName, String msgId, String msgStr) {
        this.emId = emId;
        this.draft = draft;
        this.alertId = alertId;
        this.alertName = alertName;
        this.msgId = msgId;
        this.msgStr = msgStr;
    }

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgStr() {
        return msgStr;
    }

    public void setMsgStr(String msgStr) {
        this.msgStr = msgStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout. The Parcel constructor must read the fields in the same
        // sequence, or the values land in the wrong fields. Null strings round-trip as null.
        parcel.writeString(emId);
        parcel.writeString(draft);
        parcel.writeString(alertId);
        parcel.writeString(alertName);
        parcel.writeString(msgId);
        parcel.writeString(msgStr);
    }

    /**
     * Reads the six strings back in the order writeToParcel wrote them: emId, draft, alertId,
     * alertName, msgId, msgStr.
     */
    protected Draft(Parcel parcel) {
        this.emId = parcel.readString();
        this.draft = parcel.readString();
        this.alertId = parcel.readString();
        this.alertName = parcel.readString();
        this.msgId = parcel.readString();
        this.msgStr = parcel.readString();
    }

    /**
     * Android's unparcelling looks up this static field by name, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel parcel) {
            return new Draft(parcel);
        }

        @Override
        public Draft[] newArray(int i) {
            return new Draft[i];
        }
    };
}
