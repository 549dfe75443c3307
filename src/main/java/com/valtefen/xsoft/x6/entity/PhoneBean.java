/*
 * Bundles a phone number with a customer id and an order flag, so the three can be passed between
 * Android components as a Parcelable. The fields are parcelled in a fixed order: string, int, then
 * the flag as a byte.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneBean implements Parcelable {
    private String phoneNum;
    private int customerId;
    /**
     * With no setter named setIsOrder, this flag is reached through isOrder() and setOrder(),
     * which the methods below define.
     */
    private boolean isOrder;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public boolean isOrder() {
        return isOrder;
    }

    /**
     * Assigns the field directly. The parameter is named order, so there is no clash to resolve
     * with this.
     */
    public void setOrder(boolean order) {
        isOrder = order;
    }

    public PhoneBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNum);
        dest.writeInt(this.customerId);
        // The flag is stored as 1 or 0, after the string and the int. The Parcel constructor
        // relies on this position.
        dest.writeByte(this.isOrder ? (byte) 1 : (byte) 0);
    }

    protected PhoneBean(Parcel in) {
        this.phoneNum = in.readString();
        this.customerId = in.readInt();
        // Any nonzero byte becomes true. The preceding readString and readInt must come first so
        // that this read lands on the flag's byte.
        this.isOrder = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PhoneBean> CREATOR = new Parcelable.Creator<PhoneBean>() {
        @Override
        public PhoneBean createFromParcel(Parcel source) {
            return new PhoneBean(source);
        }

        @Override
        public PhoneBean[] newArray(int size) {
            return new PhoneBean[size];
        }
    };
}
