/*
 * Extends BaseUser with a team member's position, department name and id, a department list and a
 * leave flag, all mapped by Gson, and parcels them after BaseUser's own fields. It declares its
 * own id field, and the overriding getId returns that field.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A member of a customer's project team: an employee with the position and department it holds
 * in the team. departmentId is the department chosen for the team.
 */
public class TeamMember extends BaseUser {

    /**
     * Gson fills this field from either "employeeid" or "id" and writes it as "employeeid".
     */
    @Expose
    @SerializedName(value = "employeeid", alternate = "id")
    private long id;

    @Expose
    private String position;

    @Expose
    private String department;

    @Expose
    @SerializedName("department_id")
    private long departmentId;

    @Expose
    @SerializedName("depts")
    private ArrayList<TeamUserDepartment> departments;

    /**
     * 1 = the member has left the company.
     */
    @Expose
    @SerializedName("is_leave")
    private int isLeave;

    public TeamMember() {
    }

    @Override
    public long getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getDepartment() {
        return department;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    /**
     * Only the department id has a setter, so choosing a department for the team changes
     * departmentId while the department name string keeps its parsed value.
     */
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public ArrayList<TeamUserDepartment> getDepartments() {
        return departments;
    }

    public int getIsLeave() {
        return isLeave;
    }

    /**
     * BaseUser's fields go first, then this class's six fields in the order the Parcel constructor
     * reads them; departments uses writeTypedList, so it is rebuilt with
     * TeamUserDepartment.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.position);
        dest.writeString(this.department);
        dest.writeLong(this.departmentId);
        dest.writeTypedList(this.departments);
        dest.writeInt(this.isLeave);
    }

    protected TeamMember(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.position = in.readString();
        this.department = in.readString();
        this.departmentId = in.readLong();
        this.departments = in.createTypedArrayList(TeamUserDepartment.CREATOR);
        this.isLeave = in.readInt();
    }

    /**
     * Unparceling yields a TeamMember that carries both the BaseUser fields and the team fields.
     */
    public static final Parcelable.Creator<TeamMember> CREATOR = new Parcelable.Creator<TeamMember>() {
        @Override
        public TeamMember createFromParcel(Parcel source) {
            return new TeamMember(source);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };
}
