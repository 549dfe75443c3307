/*
 * A ContactsItem for the user's own group that adds a mutable child count on top of the name and
 * icon. The count is appended after ContactsItem's parceled fields and read back after super(in).
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;

public class ContactsMyGroup extends ContactsItem {
    /**
     * The value returned by getChildCount. It can be changed after construction through
     * setChildCount.
     */
    private int childCount;

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public ContactsMyGroup(String name, int icon, int childCount) {
        super(name, icon);
        this.childCount = childCount;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    /**
     * childCount is written last, so the Parcel constructor reads it only after super(in) has
     * consumed the ContactsItem fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.childCount);
    }

    protected ContactsMyGroup(Parcel in) {
        super(in);
        this.childCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactsMyGroup> CREATOR = new Creator<ContactsMyGroup>() {
        @Override
        public ContactsMyGroup createFromParcel(Parcel source) {
            return new ContactsMyGroup(source);
        }

        @Override
        public ContactsMyGroup[] newArray(int size) {
            return new ContactsMyGroup[size];
        }
    };
}
