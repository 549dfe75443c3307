/*
 * Pairs a team class name with its head count and a selection flag used on screen. Gson fills the
 * two exposed fields. All three fields, the flag included, travel through a Parcel.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TeamType implements Parcelable {
    @Expose
    private String team_class;//团队名称
    @Expose
    private int count;  //人数
    private boolean isSelect;
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
    public String getTeam_class() {
        return team_class;
    }

    public void setTeam_class(String team_class) {
        this.team_class = team_class;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public TeamType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is team_class, count, then the flag. The constructor below reads them in that
        // order.
        dest.writeString(this.team_class);
        dest.writeInt(this.count);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected TeamType(Parcel in) {
        this.team_class = in.readString();
        this.count = in.readInt();
        // Any non-zero byte reads back as true, so the 1 written above becomes true and 0 becomes
        // false.
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<TeamType> CREATOR = new Creator<TeamType>() {
        @Override
        public TeamType createFromParcel(Parcel source) {
            return new TeamType(source);
        }

        @Override
        public TeamType[] newArray(int size) {
            return new TeamType[size];
        }
    };
}
