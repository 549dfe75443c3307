/*
 * Bundles a group's UserGroup, a list of arbitrary Parcelable items, and two TeamMember references
 * (the claimer and the lord) so they travel together through a Parcel. Serialization writes group,
 * data, claimer and lord in that order, and the Parcel constructor reads them back in the same
 * sequence.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;

import java.util.ArrayList;

public class TeamList implements Parcelable {
    private UserGroup group;//群组信息
    /**
     * Typed as Parcelable rather than one concrete class, so the list can mix element types.
     * writeList records each element's class so the list can be rebuilt later.
     */
    private ArrayList<Parcelable> data;
    private TeamMember claimer;//创建者
    private TeamMember lord;
    public TeamList(){}

    public TeamMember getClaimer() {
        return claimer;
    }

    public void setClaimer(TeamMember claimer) {
        this.claimer = claimer;
    }

    public UserGroup getGroup() {
        return group;
    }

    public void setGroup(UserGroup group) {
        this.group = group;
    }

    public ArrayList<Parcelable> getData() {
        return data;
    }

    public void setData(ArrayList<Parcelable> data) {
        this.data = data;
    }

    public TeamMember getLord() {
        return lord;
    }

    public void setLord(TeamMember lord) {
        this.lord = lord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.group, flags);
        // writeList stores each element together with its class name. The receiving side resolves
        // those names through the class loader passed to readList.
        dest.writeList(this.data);
        dest.writeParcelable(this.claimer, flags);
        dest.writeParcelable(this.lord, flags);
    }

    protected TeamList(Parcel in) {
        this.group = in.readParcelable(UserGroup.class.getClassLoader());
        // readList appends into an existing list rather than creating one, so the list is
        // allocated first.
        this.data = new ArrayList<Parcelable>();
        // TeamList's own class loader is used to look up the recorded class of every element in
        // data.
        in.readList(this.data, getClass().getClassLoader());
        // claimer and lord were written after the list, so they are read after it. The two reads
        // keep the claimer-then-lord order.
        this.claimer = in.readParcelable(TeamMember.class.getClassLoader());
        this.lord = in.readParcelable(TeamMember.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeamList> CREATOR = new Parcelable.Creator<TeamList>() {
        @Override
        public TeamList createFromParcel(Parcel source) {
            return new TeamList(source);
        }

        @Override
        public TeamList[] newArray(int size) {
            return new TeamList[size];
        }
    };
}
