/*
 * A ContactsItem with only a name and an icon id, adding no parceled state and reporting no
 * children. Its CREATOR rebuilds it through ContactsItem's Parcel constructor.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactsPhone extends ContactsItem {
    public ContactsPhone(String name, int iconId) {
        super(name, iconId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ContactsPhone(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContactsPhone> CREATOR = new Parcelable.Creator<ContactsPhone>() {
        @Override
        public ContactsPhone createFromParcel(Parcel source) {
            return new ContactsPhone(source);
        }

        @Override
        public ContactsPhone[] newArray(int size) {
            return new ContactsPhone[size];
        }
    };

    /**
     * Always 0, so this entry never reports child entries.
     */
    @Override
    public int getChildCount() {
        return 0;
    }
}
