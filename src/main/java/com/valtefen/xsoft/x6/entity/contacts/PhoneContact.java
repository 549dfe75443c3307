/*
 * Adds no fields to BaseUser and inherits BaseUser's writeToParcel; its CREATOR rebuilds a
 * PhoneContact from a Parcel.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.BaseUser;

/**
 * A contact read from the device's address book: name, phone and index letter.
 */
public class PhoneContact extends BaseUser {

    public PhoneContact() {
    }

    /**
     * Reads only what BaseUser wrote, since this class writes nothing of its own.
     */
    protected PhoneContact(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PhoneContact> CREATOR = new Parcelable.Creator<PhoneContact>() {
        @Override
        public PhoneContact createFromParcel(Parcel source) {
            return new PhoneContact(source);
        }

        @Override
        public PhoneContact[] newArray(int size) {
            return new PhoneContact[size];
        }
    };
}
