/*
 * Extends BaseUser with a contact-class id and stays Parcelable by running the BaseUser parcel
 * code before handling its own field.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.BaseUser;

/**
 * A personal contact. classId is the contact class (friend group) the row is stored under.
 */
public class Friend extends BaseUser {

    private long classId;

    public Friend() {
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    /**
     * The superclass fields are written first and classId last, so the Parcel constructor must
     * call super(in) before it reads classId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.classId);
    }

    protected Friend(Parcel in) {
        super(in);
        this.classId = in.readLong();
    }

    /**
     * This CREATOR builds Friend objects, so unparceling yields the subclass together with its
     * classId.
     */
    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
}
