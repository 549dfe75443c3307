/*
 * Groups a work_type label with the list of Emp records under it, using fields that Gson maps when
 * it honors @Expose, and lets the pair travel between Android components as a Parcel.
 * writeToParcel stores the label and then the list, and the Parcel constructor reads them back in
 * that same order, rebuilding each element through Emp.CREATOR.
 */
package com.valtefen.xsoft.x6.entity.dispatching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DispatchingType implements Parcelable{

    @Expose
    private String work_type;
    @Expose
    private List<Emp> emp_list;

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setEmp_list(List<Emp> emp_list) {
        this.emp_list = emp_list;
    }

    public List<Emp> getEmp_list() {
        return emp_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.work_type);
        // Each Emp is flattened by its own writeToParcel, and a null list is written as a null
        // marker, so it reads back as null rather than as an empty list.
        dest.writeTypedList(this.emp_list);
    }

    public DispatchingType() {
    }

    protected DispatchingType(Parcel in) {
        this.work_type = in.readString();
        this.emp_list = in.createTypedArrayList(Emp.CREATOR);
    }

    public static final Parcelable.Creator<DispatchingType> CREATOR = new Parcelable.Creator<DispatchingType>() {
        @Override
        public DispatchingType createFromParcel(Parcel source) {
            return new DispatchingType(source);
        }

        @Override
        public DispatchingType[] newArray(int size) {
            return new DispatchingType[size];
        }
    };
}
