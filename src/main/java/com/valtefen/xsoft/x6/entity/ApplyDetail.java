/*
 * Holds one approval flow record parsed from JSON by Gson: ids, text fields, four integer progress
 * statuses and a nested list of ApplyPerson entries. Each field's JSON key comes from its
 * @SerializedName, and @Expose marks it for a Gson instance built to exclude unmarked fields. The
 * same data moves between Android components as a Parcelable: writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The accessors get and set the fields directly, without checks or copies.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApplyDetail implements Parcelable {
    /**
     * Ids are longs; a key missing from the JSON leaves them at 0.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("approval_obj_id")
    private long approvalObjId;
    @Expose
    @SerializedName("applicant_id")
    private long applicantId;
    @Expose
    @SerializedName("business_id")
    private long businessId;
    /**
     * Text fields, times included, are kept as raw strings with no parsing here; a missing or null
     * key leaves them null.
     */
    @Expose
    @SerializedName("applicant_name")
    private String applicantName;
    @Expose
    @SerializedName("apply_time")
    private String applyTime;
    @Expose
    @SerializedName("comment_class")
    private String commentClass;
    @Expose
    @SerializedName("approval_status")
    private String approvalStatus;
    @Expose
    @SerializedName("approval_type")
    private String approvalType;
    @Expose
    @SerializedName("finish_time")
    private String finishTime;
    @Expose
    @SerializedName("approval_comment")
    private String approvalComment;

    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    @Expose
    @SerializedName("customer_phone")
    private String customerPhone;
    @Expose
    @SerializedName("stages")
    private String stages;
    @Expose
    @SerializedName("create_timestamp")
    private String createTimestamp;
    @Expose
    @SerializedName("mobile")
    private String mobile;


    /**
     * Status codes arrive as ints and stay at 0 when absent; this class gives them no meaning.
     */
    @Expose
    @SerializedName("measure_status")
    private int measureStatus;
    @Expose
    @SerializedName("contract_status")
    private int contractStatus;
    @Expose
    @SerializedName("design_status")
    private int designStatus;
    @Expose
    @SerializedName("construct_status")
    private int constructStatus;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The JSON key is spelled "creat_time" and must match the incoming JSON exactly; it is
     * separate from create_timestamp above.
     */
    @Expose
    @SerializedName("creat_time")
    private String createTime;
    /**
     * Gson builds each nested ApplyPerson from its own annotated fields; the list stays null when
     * the key is absent.
     */
    @Expose
    @SerializedName("details")
    private ArrayList<ApplyPerson> details;

    /**
     * Reads in exactly the order writeToParcel writes: four longs, thirteen strings, four ints,
     * two strings, then the typed list. A field added or moved in only one of the two methods
     * makes every later value come from the wrong slot.
     */
    protected ApplyDetail(Parcel in) {
        id = in.readLong();
        approvalObjId = in.readLong();
        applicantId = in.readLong();
        businessId = in.readLong();
        applicantName = in.readString();
        applyTime = in.readString();
        commentClass = in.readString();
        approvalStatus = in.readString();
        approvalType = in.readString();
        finishTime = in.readString();
        approvalComment = in.readString();
        logo = in.readString();
        customerName = in.readString();
        customerPhone = in.readString();
        stages = in.readString();
        createTimestamp = in.readString();
        mobile = in.readString();
        measureStatus = in.readInt();
        contractStatus = in.readInt();
        designStatus = in.readInt();
        constructStatus = in.readInt();
        address = in.readString();
        createTime = in.readString();
        // createTypedArrayList returns null when a null list was written, so a null details list
        // survives the round trip.
        details = in.createTypedArrayList(ApplyPerson.CREATOR);
    }

    /**
     * Parcel finds this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<ApplyDetail> CREATOR = new Creator<ApplyDetail>() {
        @Override
        public ApplyDetail createFromParcel(Parcel in) {
            return new ApplyDetail(in);
        }

        @Override
        public ApplyDetail[] newArray(int size) {
            return new ApplyDetail[size];
        }
    };

    /**
     * Public no-argument constructor for Gson and for building an instance by hand; ids and
     * statuses start at 0, strings and the list at null.
     */
    public ApplyDetail() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApprovalObjId() {
        return approvalObjId;
    }

    public void setApprovalObjId(long approvalObjId) {
        this.approvalObjId = approvalObjId;
    }

    public long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(long applicantId) {
        this.applicantId = applicantId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCommentClass() {
        return commentClass;
    }

    public void setCommentClass(String commentClass) {
        this.commentClass = commentClass;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getApprovalComment() {
        return approvalComment;
    }

    public void setApprovalComment(String approvalComment) {
        this.approvalComment = approvalComment;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getStages() {
        return stages;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public String getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(String createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMeasureStatus() {
        return measureStatus;
    }

    public void setMeasureStatus(int measureStatus) {
        this.measureStatus = measureStatus;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public int getDesignStatus() {
        return designStatus;
    }

    public void setDesignStatus(int designStatus) {
        this.designStatus = designStatus;
    }

    public int getConstructStatus() {
        return constructStatus;
    }

    public void setConstructStatus(int constructStatus) {
        this.constructStatus = constructStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<ApplyPerson> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ApplyPerson> details) {
        this.details = details;
    }


    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor; writeString accepts null, and
        // writeTypedList writes each ApplyPerson through its own writeToParcel.
        dest.writeLong(id);
        dest.writeLong(approvalObjId);
        dest.writeLong(applicantId);
        dest.writeLong(businessId);
        dest.writeString(applicantName);
        dest.writeString(applyTime);
        dest.writeString(commentClass);
        dest.writeString(approvalStatus);
        dest.writeString(approvalType);
        dest.writeString(finishTime);
        dest.writeString(approvalComment);
        dest.writeString(logo);
        dest.writeString(customerName);
        dest.writeString(customerPhone);
        dest.writeString(stages);
        dest.writeString(createTimestamp);
        dest.writeString(mobile);
        dest.writeInt(measureStatus);
        dest.writeInt(contractStatus);
        dest.writeInt(designStatus);
        dest.writeInt(constructStatus);
        dest.writeString(address);
        dest.writeString(createTime);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(details);
    }
}
