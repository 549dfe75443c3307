/*
 * Holds the core of a message: target, text, style, type, a room-type flag and a nested Ext of
 * sender and receiver details. Gson fills it from JSON, and MsgSecond embeds it. Its parcel layout
 * writes the nested Ext first, then msg, to, the flag as a byte, style and type.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MsgThird implements Parcelable {
@Expose
    private String to;
    @Expose
    private String msg;
    @Expose
    private String style;
    @Expose
    private Ext ext;
    /**
     * isRoomType and getRoomType both return this same flag.
     */
    @Expose
    private boolean roomType;
    @Expose
    private String type;

    public boolean isRoomType() {
        return roomType;
    }

    public String getStyle() {
    return style;
}
public void setStyle(String style) {
    this.style = style;
}
public String getType() {
    return type;
}
public void setType(String type) {
    this.type = type;
}

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    public Ext getExt() {
        return ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setRoomType(boolean roomType) {
        this.roomType = roomType;
    }

    public boolean getRoomType() {
        return roomType;
    }

    public MsgThird() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: ext, msg, to, roomType, style, type.
        // The Parcel constructor follows the same sequence.
        dest.writeParcelable(this.ext, flags);
        dest.writeString(this.msg);
        dest.writeString(this.to);
        dest.writeByte(this.roomType ? (byte) 1 : (byte) 0);
        dest.writeString(this.style);
        dest.writeString(this.type);
    }

    protected MsgThird(Parcel in) {
        // A null ext, written by writeParcelable, comes back as null. A non-null one is rebuilt
        // through Ext.CREATOR, found via Ext's class loader.
        this.ext = in.readParcelable(Ext.class.getClassLoader());
        this.msg = in.readString();
        this.to = in.readString();
        // Any byte other than 0 is read as true. writeToParcel only ever writes 1 or 0.
        this.roomType = in.readByte() != 0;
        this.style = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgThird> CREATOR = new Parcelable.Creator<MsgThird>() {
        @Override
        public MsgThird createFromParcel(Parcel source) {
            return new MsgThird(source);
        }

        @Override
        public MsgThird[] newArray(int size) {
            return new MsgThird[size];
        }
    };
}
