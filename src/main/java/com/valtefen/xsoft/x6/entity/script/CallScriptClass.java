/*
 * Holds one folder of call scripts, identified by an id and a name. It is read by Gson and passed
 * between components as a Parcelable. The fields are written and read in the same order, first the
 * id and then the name.
 */
package com.valtefen.xsoft.x6.entity.script;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A class (folder) of call scripts.
 */
public class CallScriptClass implements Parcelable {

    @Expose
    private long id;

    @Expose
    private String name;

    public CallScriptClass() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    protected CallScriptClass(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    /**
     * Required by Parcelable; the platform calls it to rebuild folders and arrays of folders.
     */
    public static final Parcelable.Creator<CallScriptClass> CREATOR = new Parcelable.Creator<CallScriptClass>() {
        @Override
        public CallScriptClass createFromParcel(Parcel source) {
            return new CallScriptClass(source);
        }

        @Override
        public CallScriptClass[] newArray(int size) {
            return new CallScriptClass[size];
        }
    };
}
