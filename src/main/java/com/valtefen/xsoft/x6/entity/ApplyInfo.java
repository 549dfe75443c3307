/*
 * Top-level approval result parsed by Gson: the applicant's logo, a "details" list of ApplyPerson
 * and a "flow" list of ApplyDetail, also passed between components as a Parcelable.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApplyInfo implements Parcelable {

    @Expose
    @SerializedName("applicant_logo")
    private String applicantLogo;
    @Expose
    @SerializedName("details")
    private ArrayList<ApplyPerson> applyPersons;
    @Expose
    @SerializedName("flow")
    private ArrayList<ApplyDetail> applyDetail;

    /**
     * Reads the two lists before the logo string, matching writeToParcel, which follows this order
     * rather than the order of the field declarations; both methods must change together.
     */
    protected ApplyInfo(Parcel in) {
        applyPersons = in.createTypedArrayList(ApplyPerson.CREATOR);
        applyDetail = in.createTypedArrayList(ApplyDetail.CREATOR);
        applicantLogo = in.readString();
    }

    public static final Creator<ApplyInfo> CREATOR = new Creator<ApplyInfo>() {
        @Override
        public ApplyInfo createFromParcel(Parcel in) {
            return new ApplyInfo(in);
        }

        @Override
        public ApplyInfo[] newArray(int size) {
            return new ApplyInfo[size];
        }
    };


    public ArrayList<ApplyPerson> getApplyPersons() {
        return applyPersons;
    }

    public void setApplyPersons(ArrayList<ApplyPerson> applyPersons) {
        this.applyPersons = applyPersons;
    }

    public ArrayList<ApplyDetail> getApplyDetail() {
        return applyDetail;
    }

    public void setApplyDetail(ArrayList<ApplyDetail> applyDetail) {
        this.applyDetail = applyDetail;
    }

    public String getApplicantLogo() {
        return applicantLogo;
    }

    public void setApplicantLogo(String applicantLogo) {
        this.applicantLogo = applicantLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list element is written through its own writeToParcel, and a null list comes back
        // as null.
        dest.writeTypedList(applyPersons);
        dest.writeTypedList(applyDetail);
        dest.writeString(applicantLogo);
    }
}
