/*
 * Describes one member class inside a department: its department name and id, the class label, a
 * specific_dept integer and the TeamMember list. Gson maps these from the JSON keys in
 * @SerializedName. The object is also passed between Android components as a Parcelable, nested in
 * TeamResponse's member list. A UI selection flag lives alongside the data but is not part of
 * either JSON or the parcel.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamMemberClass implements Parcelable {
    @Expose
    @SerializedName("department_name")
    private String departmentName;
    @Expose
    @SerializedName("class")
    private String teamClass;
    @Expose
    private ArrayList<TeamMember> members;

    /**
     * Filled from the JSON key specific_dept and kept as the raw integer the server sends.
     */
    @Expose
    @SerializedName("specific_dept")
    private int isModify;

    @Expose
    @SerializedName("department_id")
    private long departmentId;

    private boolean isSeleacted; //是否选中

    public TeamMemberClass(){}

    public boolean isSeleacted() {
        return isSeleacted;
    }

    public void setSeleacted(boolean seleacted) {
        isSeleacted = seleacted;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getTeamClass() {
        return teamClass;
    }

    public void setTeamClass(String teamClass) {
        this.teamClass = teamClass;
    }

    public ArrayList<TeamMember> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<TeamMember> members) {
        this.members = members;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }


    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departmentName);
        dest.writeString(this.teamClass);
        // The write order is departmentName, teamClass, isModify, members, departmentId. This
        // differs from the field declaration order, and the Parcel constructor must follow this
        // order rather than the declarations.
        dest.writeInt(this.isModify);
        // writeTypedList writes each TeamMember's contents without its class name. That is why the
        // read side needs TeamMember.CREATOR to rebuild the list.
        dest.writeTypedList(this.members);
        dest.writeLong(this.departmentId);
    }

    protected TeamMemberClass(Parcel in) {
        this.departmentName = in.readString();
        this.teamClass = in.readString();
        this.isModify = in.readInt();
        // createTypedArrayList produces a new ArrayList by calling TeamMember.CREATOR for each
        // entry written by writeTypedList.
        this.members = in.createTypedArrayList(TeamMember.CREATOR);
        this.departmentId = in.readLong();
    }

    public static final Parcelable.Creator<TeamMemberClass> CREATOR = new Parcelable.Creator<TeamMemberClass>() {
        @Override
        public TeamMemberClass createFromParcel(Parcel source) {
            return new TeamMemberClass(source);
        }

        @Override
        public TeamMemberClass[] newArray(int size) {
            return new TeamMemberClass[size];
        }
    };
}
