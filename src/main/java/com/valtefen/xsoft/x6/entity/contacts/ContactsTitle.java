/*
 * A section header in the contacts list: it holds a name, a list of Contacts under it, and an
 * expanded flag that starts as true. Equality and the hash code depend only on the name. Parceling
 * writes only the name and the flag, so a rebuilt header has a null data list until setData is
 * called.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ContactsTitle extends Contacts {

    @Expose
    private String name;

    private ArrayList<? extends Contacts> data;

    /**
     * Starts expanded for both public constructors. The Parcel constructor overwrites it with the
     * stored value.
     */
    private boolean isExpended = true;

    /**
     * Compares by name only, so two headers with the same name are equal whatever their data or
     * expanded state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactsTitle that = (ContactsTitle) o;

        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    public ContactsTitle(String name) {
        this.name = name;
    }

    public ContactsTitle(String name, ArrayList<? extends Contacts> data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The id, child count, icon and logo are fixed placeholders (0, 0, 0 and null); a header has
     * no values of its own for them.
     */
    @Override
    public int getChildCount() {
        return 0;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getLogo() {
        return null;
    }

    public ArrayList<? extends Contacts> getData() {
        return data;
    }

    public void setData(ArrayList<? extends Contacts> data) {
        this.data = data;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * data is not written, so the list is lost across a Parcel round trip. The boolean is stored
     * as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isExpended ? (byte) 1 : (byte) 0);
    }

    protected ContactsTitle(Parcel in) {
        this.name = in.readString();
        // Any nonzero byte reads back as true.
        this.isExpended = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContactsTitle> CREATOR = new Parcelable.Creator<ContactsTitle>() {
        @Override
        public ContactsTitle createFromParcel(Parcel source) {
            return new ContactsTitle(source);
        }

        @Override
        public ContactsTitle[] newArray(int size) {
            return new ContactsTitle[size];
        }
    };
}
