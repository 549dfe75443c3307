/*
 * Describes a guide state: a flag saying whether a guide applies, and a list of step strings. Gson
 * fills both exposed fields from JSON. Android passes the object as a Parcelable, writing the flag
 * as a byte and then the list.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Guide_msg implements Parcelable {
	
	public void setIs_guide(boolean is_guide) {
		this.is_guide = is_guide;
	}
	public boolean getIs_guide() {
		return is_guide;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getGuide_step.
	 */
	public void setGuide_step(List<String> guide_step) {
		this.guide_step = guide_step;
	}
	public List<String> getGuide_step() {
		return guide_step;
	}

    @Expose
    private boolean is_guide;
    @Expose
    private List<String> guide_step;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0. It is decoded as
        // true for any byte other than 0.
        dest.writeByte(this.is_guide ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.guide_step);
    }

    public Guide_msg() {
    }

    protected Guide_msg(Parcel in) {
        this.is_guide = in.readByte() != 0;
        // createStringArrayList builds a new list. If writeStringList was given null, the list
        // comes back null rather than empty.
        this.guide_step = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Guide_msg> CREATOR = new Parcelable.Creator<Guide_msg>() {
        @Override
        public Guide_msg createFromParcel(Parcel source) {
            return new Guide_msg(source);
        }

        @Override
        public Guide_msg[] newArray(int size) {
            return new Guide_msg[size];
        }
    };
}
