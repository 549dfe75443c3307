package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;

/**
 * Fixed contact row with a name and a drawable icon (phone contacts, attention, my groups). It has
 * no id and no logo.
 */
public abstract class ContactsItem extends Contacts {

    private String name;

    private int iconId;

    public ContactsItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getLogo() {
        return null;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public int getIcon() {
        return iconId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.iconId);
    }

    protected ContactsItem(Parcel in) {
        this.name = in.readString();
        this.iconId = in.readInt();
    }
}
