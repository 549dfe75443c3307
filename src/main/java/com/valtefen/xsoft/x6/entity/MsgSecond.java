/*
 * Wraps a nested MsgThird with a long timestamp and a message id. Gson can fill it as a JSON
 * object holding an inner object. As a Parcelable, it writes the timestamp, then the nested
 * MsgThird with its own creator, then the id.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MsgSecond implements Parcelable {
   /**
    * The message's time in epoch milliseconds, kept whole.
    */
   @Expose
    private long timestamp;
    /**
     * Nested object. Gson builds it from a JSON sub-object, and it is parcelled through MsgThird's
     * own CREATOR.
     */
    @Expose
   private MsgThird msg;
    @Expose
   private String mesageId;
public long getTimestamp() {
    return timestamp;
}
public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
}

public void setMsg(MsgThird msg) {
     this.msg = msg;
 }
 public MsgThird getMsg() {
     return msg;
 }

 public void setMesageId(String mesageId) {
     this.mesageId = mesageId;
 }
 public String getMesageId() {
     return mesageId;
 }

    public MsgSecond() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        // writeParcelable records the class name before the contents and accepts null. Reading
        // back needs a class loader that can find MsgThird.
        dest.writeParcelable(this.msg, flags);
        dest.writeString(this.mesageId);
    }

    protected MsgSecond(Parcel in) {
        this.timestamp = in.readLong();
        // The class loader of MsgThird is passed so its CREATOR can be found. The read must sit
        // between the timestamp and the id, matching the write order.
        this.msg = in.readParcelable(MsgThird.class.getClassLoader());
        this.mesageId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgSecond> CREATOR = new Parcelable.Creator<MsgSecond>() {
        @Override
        public MsgSecond createFromParcel(Parcel source) {
            return new MsgSecond(source);
        }

        @Override
        public MsgSecond[] newArray(int size) {
            return new MsgSecond[size];
        }
    };
}
