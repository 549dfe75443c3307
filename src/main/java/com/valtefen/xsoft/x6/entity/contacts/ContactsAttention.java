/*
 * A ContactsItem with only a name and an icon id, adding no state of its own. Its parcel layout is
 * whatever ContactsItem writes, and the CREATOR rebuilds it through ContactsItem's Parcel
 * constructor.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactsAttention extends ContactsItem {
    public ContactsAttention(String name, int iconId) {
        super(name, iconId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ContactsAttention(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this CREATOR to rebuild ContactsAttention from a Parcel. Without it,
     * unparceling this type fails.
     */
    public static final Parcelable.Creator<ContactsAttention> CREATOR = new Parcelable.Creator<ContactsAttention>() {
        @Override
        public ContactsAttention createFromParcel(Parcel source) {
            return new ContactsAttention(source);
        }

        @Override
        public ContactsAttention[] newArray(int size) {
            return new ContactsAttention[size];
        }
    };
}
