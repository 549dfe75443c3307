/*
 * Holds one team class string and carries it between Android components as a Parcelable.
 * writeToParcel writes only that string, and the Parcel constructor reads it back. Both sides must
 * stay in step if fields are added. CREATOR is what the platform calls to rebuild single instances
 * and arrays.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamAddMember implements Parcelable {
    private String teamClass;
    public TeamAddMember(){}
    public TeamAddMember(String name){
        this.teamClass = name;
    }
    public String getTeamClass() {
        return teamClass;
    }

    public void setTeamClass(String teamClass) {
        this.teamClass = teamClass;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamClass);
    }

    protected TeamAddMember(Parcel in) {
        this.teamClass = in.readString();
    }

    public static final Parcelable.Creator<TeamAddMember> CREATOR = new Parcelable.Creator<TeamAddMember>() {
        @Override
        public TeamAddMember createFromParcel(Parcel source) {
            return new TeamAddMember(source);
        }

        @Override
        public TeamAddMember[] newArray(int size) {
            return new TeamAddMember[size];
        }
    };
}
