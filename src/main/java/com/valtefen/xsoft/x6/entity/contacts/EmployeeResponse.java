/*
 * Response wrapper holding a business id and its employee list, read from JSON by Gson and
 * parceled as one object. The list is parceled element by element through Employee's own parcel
 * methods and its CREATOR.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeResponse implements Parcelable {

    @SerializedName("businessid")
    @Expose
    private long businessId;

    @Expose
    private ArrayList<Employee> employees;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public ArrayList<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee> employees) {
        this.employees = employees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.businessId);
        dest.writeTypedList(this.employees);
    }

    public EmployeeResponse() {
    }

    /**
     * Reads businessId and then the list, the order writeToParcel uses; a list written as null
     * (length -1) comes back as null.
     */
    protected EmployeeResponse(Parcel in) {
        this.businessId = in.readLong();
        this.employees = in.createTypedArrayList(Employee.CREATOR);
    }

    public static final Parcelable.Creator<EmployeeResponse> CREATOR = new Parcelable.Creator<EmployeeResponse>() {
        @Override
        public EmployeeResponse createFromParcel(Parcel source) {
            return new EmployeeResponse(source);
        }

        @Override
        public EmployeeResponse[] newArray(int size) {
            return new EmployeeResponse[size];
        }
    };
}
