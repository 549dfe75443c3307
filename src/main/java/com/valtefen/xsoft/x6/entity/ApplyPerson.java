/*
 * Describes one approver step or participant in an approval, parsed by Gson from JSON and carried
 * between Android components as a Parcelable. Seven long ids come first, then eleven strings;
 * writeToParcel and the Parcel constructor must keep exactly that order, and CREATOR links Parcel
 * reads to the constructor. Instances appear as list elements inside ApplyDetail and ApplyInfo,
 * which write and read them with writeTypedList and createTypedArrayList.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyPerson implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("approver_id")
    private long approverId;
    @Expose
    @SerializedName("applicant_id")
    private long applicantId;
    /**
     * Filled from the JSON key "user_id" although the field is named establishId; renaming the
     * field or its accessors does not change the key.
     */
    @Expose
    @SerializedName("user_id")
    private long establishId;
    /**
     * This key and the next three use camelCase while the rest use snake_case; each must match the
     * JSON key exactly, or the field keeps its default of 0 or null.
     */
    @Expose
    @SerializedName("businessId")
    private long businessId;
    @Expose
    @SerializedName("approvalId")
    private long approvalId;
    @Expose
    @SerializedName("creator_id")
    private long creatorId;
    @Expose
    @SerializedName("approvalObjInfo")
    private String approvalObjInfo;
    @Expose
    @SerializedName("approvalType")
    private String approvalType;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("approver_name")
    private String approverName;
    @Expose
    @SerializedName("applicant_name")
    private String applicantName;
    /**
     * Time and order values are kept as strings, with no parsing or sorting here.
     */
    @Expose
    @SerializedName("approval_time")
    private String approvalTime;
    @Expose
    @SerializedName("approval_order")
    private String approvalOrder;
    @Expose
    @SerializedName("approval_status")
    private String approvalStatus;
    /**
     * JSON "approval_comment" lands in aapprovalComment, read and written through
     * getAapprovalComment and setAapprovalComment, separate from the "comment" field above.
     */
    @Expose
    @SerializedName("approval_comment")
    private String aapprovalComment;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Reads the seven ids, then the eleven strings, exactly as writeToParcel writes them;
     * inserting a field in only one of the two methods shifts every later read.
     */
    protected ApplyPerson(Parcel in) {
        id = in.readLong();
        approverId = in.readLong();
        applicantId = in.readLong();
        establishId = in.readLong();
        businessId = in.readLong();
        approvalId = in.readLong();
        creatorId = in.readLong();
        approvalObjInfo = in.readString();
        approvalType = in.readString();
        comment = in.readString();
        approverName = in.readString();
        applicantName = in.readString();
        approvalTime = in.readString();
        approvalOrder = in.readString();
        approvalStatus = in.readString();
        aapprovalComment = in.readString();
        logo = in.readString();
        gender = in.readString();
    }

    /**
     * ApplyDetail and ApplyInfo pass this CREATOR to createTypedArrayList to rebuild their lists
     * of ApplyPerson.
     */
    public static final Creator<ApplyPerson> CREATOR = new Creator<ApplyPerson>() {
        @Override
        public ApplyPerson createFromParcel(Parcel in) {
            return new ApplyPerson(in);
        }

        @Override
        public ApplyPerson[] newArray(int size) {
            return new ApplyPerson[size];
        }
    };

    /**
     * Used by Gson and for building an instance by hand; ids start at 0 and strings at null.
     */
    public ApplyPerson() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApproverId() {
        return approverId;
    }

    public void setApproverId(long approverId) {
        this.approverId = approverId;
    }

    public long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(long applicantId) {
        this.applicantId = applicantId;
    }

    public long getEstablishId() {
        return establishId;
    }

    public void setEstablishId(long establishId) {
        this.establishId = establishId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(long approvalId) {
        this.approvalId = approvalId;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public String getApprovalObjInfo() {
        return approvalObjInfo;
    }

    public void setApprovalObjInfo(String approvalObjInfo) {
        this.approvalObjInfo = approvalObjInfo;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getApprovalOrder() {
        return approvalOrder;
    }

    public void setApprovalOrder(String approvalOrder) {
        this.approvalOrder = approvalOrder;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getAapprovalComment() {
        return aapprovalComment;
    }

    public void setAapprovalComment(String aapprovalComment) {
        this.aapprovalComment = aapprovalComment;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; writeString accepts null, so strings missing from
        // the JSON come back as null after the round trip.
        dest.writeLong(id);
        dest.writeLong(approverId);
        dest.writeLong(applicantId);
        dest.writeLong(establishId);
        dest.writeLong(businessId);
        dest.writeLong(approvalId);
        dest.writeLong(creatorId);
        dest.writeString(approvalObjInfo);
        dest.writeString(approvalType);
        dest.writeString(comment);
        dest.writeString(approverName);
        dest.writeString(applicantName);
        dest.writeString(approvalTime);
        dest.writeString(approvalOrder);
        dest.writeString(approvalStatus);
        dest.writeString(aapprovalComment);
        dest.writeString(logo);
        dest.writeString(gender);
    }
}
