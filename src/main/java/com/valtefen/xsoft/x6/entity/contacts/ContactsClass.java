/*
 * A contact class (group) read from JSON. Its id comes from "classid", its name from "classname",
 * its members from "contacts" and its count from "num". It has no logo or icon, and returns null
 * and 0 for them. Equality and hashing use only the id and the name. The parceled order is id,
 * name, members as a typed Friend list, then childCount.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class ContactsClass extends Contacts {

    @Expose
    @SerializedName(value = "classid")
    private long id;

    @Expose
    @SerializedName(value = "classname")
    private String name;

    @Expose
    private ArrayList<Friend> contacts;

    /**
     * Taken from "num" rather than from contacts.size(), so the count can differ from the loaded
     * member list.
     */
    @Expose
    @SerializedName("num")
    private int childCount;

    public ContactsClass() {
    }

    /**
     * The boxed parameters are unboxed on assignment, so a null classId or childCount throws
     * NullPointerException.
     */
    public ContactsClass(Long classId, String name, Integer childCount) {
        this.id = classId;
        this.name = name;
        this.childCount = childCount;
    }

    @Override
    public String getLogo() {
        return null;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return 0;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Friend> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Friend> contacts) {
        this.contacts = contacts;
    }

    /**
     * Two objects are equal when they are the same class with the same id and name; a null name
     * equals only a null name. The member list and childCount are ignored, so classes with
     * different members still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactsClass that = (ContactsClass) o;

        if (id != that.id)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by XOR-ing its high and low halves, then mixes in the name
        // hash. Example: id 1 and a null name give 1, then 31*1+0 = 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor below reads id, name, contacts and childCount in this same order. A null
     * member list stays null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.contacts);
        dest.writeInt(this.childCount);
    }

    protected ContactsClass(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.contacts = in.createTypedArrayList(Friend.CREATOR);
        this.childCount = in.readInt();
    }

    public static final Parcelable.Creator<ContactsClass> CREATOR = new Parcelable.Creator<ContactsClass>() {
        @Override
        public ContactsClass createFromParcel(Parcel source) {
            return new ContactsClass(source);
        }

        @Override
        public ContactsClass[] newArray(int size) {
            return new ContactsClass[size];
        }
    };
}
