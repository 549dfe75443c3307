/*
 * Holds one call script, which Gson reads and the platform passes between components as a
 * Parcelable. The id has no setter, so it comes only from the data or a parcel. The title, content
 * and sort order can be changed through their setters. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.valtefen.xsoft.x6.entity.script;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A call script: a ready text with a title, kept in a script class and ordered by sort.
 */
public class CallScript implements Parcelable {

    /**
     * Set only by Gson or by the Parcel constructor.
     */
    @Expose
    private long id;

    @Expose
    private String title;

    @Expose
    private String content;

    /**
     * Position of the script within its class; a smaller or larger value moves it in the list only
     * where the caller sorts by it.
     */
    @Expose
    private int sort;

    public CallScript() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, content, sort must match the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.sort);
    }

    protected CallScript(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.sort = in.readInt();
    }

    /**
     * Required by Parcelable; the platform calls it to rebuild scripts and arrays of scripts.
     */
    public static final Parcelable.Creator<CallScript> CREATOR = new Parcelable.Creator<CallScript>() {
        @Override
        public CallScript createFromParcel(Parcel source) {
            return new CallScript(source);
        }

        @Override
        public CallScript[] newArray(int size) {
            return new CallScript[size];
        }
    };
}
