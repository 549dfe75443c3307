/*
 * Holds an operation's id, title and operating User, read from JSON by Gson and passed between
 * Android components as a Parcelable; there are no setters, so values come from deserialization or
 * a Parcel.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.User;
import com.google.gson.annotations.Expose;

/**
 * An operation on a customer that is sent to a colleague as a chat message (the message's
 * "content" attribute) and opened as a web page by id.
 */
public class CustomerOperation implements Parcelable {

    @Expose
    private long id;

    @Expose
    private String title;

    @Expose
    private User operator;

    public CustomerOperation() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public User getOperator() {
        return operator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id and title go first, then the operator through writeParcelable, which records the User's
     * class so the constructor below can rebuild it with User's class loader; reads follow the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.operator, flags);
    }

    protected CustomerOperation(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.operator = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * The framework uses this to unparcel operations.
     */
    public static final Parcelable.Creator<CustomerOperation> CREATOR = new Parcelable.Creator<CustomerOperation>() {
        @Override
        public CustomerOperation createFromParcel(Parcel source) {
            return new CustomerOperation(source);
        }

        @Override
        public CustomerOperation[] newArray(int size) {
            return new CustomerOperation[size];
        }
    };
}
