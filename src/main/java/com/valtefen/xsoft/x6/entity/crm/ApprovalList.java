/*
 * Holds a count and a list of Approval records read from JSON by Gson, and carries both across
 * Android Parcels. The JSON key "customers" fills approvalList. The count is stored as received
 * and is not derived from the list size.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApprovalList implements Parcelable {
    @Expose
    private int count;
    @Expose
    @SerializedName("customers")
    private ArrayList<Approval> approvalList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Approval> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(ArrayList<Approval> approvalList) {
        this.approvalList = approvalList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeTypedList writes the list length and then each element through Approval's own
        // writeToParcel. A null list is written as length -1, which createTypedArrayList in the
        // Parcel constructor turns back into null.
        dest.writeTypedList(this.approvalList);
    }

    public ApprovalList() {
    }

    protected ApprovalList(Parcel in) {
        this.count = in.readInt();
        this.approvalList = in.createTypedArrayList(Approval.CREATOR);
    }

    public static final Parcelable.Creator<ApprovalList> CREATOR = new Parcelable.Creator<ApprovalList>() {
        @Override
        public ApprovalList createFromParcel(Parcel source) {
            return new ApprovalList(source);
        }

        @Override
        public ApprovalList[] newArray(int size) {
            return new ApprovalList[size];
        }
    };
}
