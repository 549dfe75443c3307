/*
 * Holds one row of attendance counts tied to a user id and an employee name, as listed inside
 * CheckingInData. Gson maps JSON keys that equal the field names, and Parcelable support lets the
 * row travel inside its parent's typed list.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CheckingInEntity implements Parcelable {
    /**
     * This field is set from JSON, the setter or a parcel, and it is null when the key is absent.
     */
    @Expose
    private String emp_name;
    @Expose
    private int late;
    @Expose
    private int user_id;
    @Expose
    private int leave_early;
    @Expose
    private int exception;
    @Expose
    private int normal;

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public int getLate() {
        return late;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setLeave_early(int leave_early) {
        this.leave_early = leave_early;
    }

    public int getLeave_early() {
        return leave_early;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public int getException() {
        return exception;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getNormal() {
        return normal;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.emp_name);
        dest.writeInt(this.late);
        dest.writeInt(this.user_id);
        dest.writeInt(this.leave_early);
        dest.writeInt(this.exception);
        dest.writeInt(this.normal);
    }

    public CheckingInEntity() {
    }

    /**
     * Used by CREATOR and by CheckingInData when it rebuilds its list. It must read in exactly the
     * order that writeToParcel wrote.
     */
    protected CheckingInEntity(Parcel in) {
        this.emp_name = in.readString();
        this.late = in.readInt();
        this.user_id = in.readInt();
        this.leave_early = in.readInt();
        this.exception = in.readInt();
        this.normal = in.readInt();
    }

    public static final Creator<CheckingInEntity> CREATOR = new Creator<CheckingInEntity>() {
        @Override
        public CheckingInEntity createFromParcel(Parcel source) {
            return new CheckingInEntity(source);
        }

        @Override
        public CheckingInEntity[] newArray(int size) {
            return new CheckingInEntity[size];
        }
    };
}
