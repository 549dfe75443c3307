/*
 * Holds one approval notice from the server: Gson fills the @Expose fields, and Android Parcel
 * carries the object between components. writeToParcel first writes everything NoticeMessage
 * writes and then this class's fields. The Parcel constructor reads them back in the same order
 * through super(in). Several getters protect callers from missing data: customer details come back
 * as null when there is no customer, and the applicant comes back as an empty string.
 */
package com.valtefen.xsoft.x6.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalMessage extends NoticeMessage {

    /**
     * Filled from the JSON key "approvalObjInfo", not from "info".
     */
    @Expose
    @SerializedName("approvalObjInfo")
    private String info;

    /**
     * This class's own businessId, read from the JSON key "businessId". NoticeMessage has a
     * separate private businessId read from "businessid", and each field is parceled on its own.
     */
    @Expose
    private long businessId;

    @Expose
    private String comment;

    @Expose
    private Customer customer;

    @Expose
    private int status;

    @Expose
    private int isNew;

    @Expose
    private String applicant; // 申请者

    @Expose
    @SerializedName("apply_time")
    private String applyTime;

    private String form_name;//表单名称

    @Expose
    private int originalType;//原始type

    public ApprovalMessage() {
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns this subclass's businessId, so code holding a NoticeMessage reference gets the
     * "businessId" value rather than the parent's "businessid" value.
     */
    @Override
    public long getBusinessId() {
        return businessId;
    }

    public String getComment() {
        return comment;
    }

    public int getStatus() {
        return status;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * Both customer getters return null when customer is absent instead of throwing.
     */
    public String getCustomerAddress() {
        return customer == null ? null : customer.getAddress();
    }

    public String getCustomerName() {
        return customer == null ? null : customer.getName();
    }

    /**
     * Unlike the other getters, this one never returns null: a missing applicant becomes "".
     */
    public String getApplicant() {
        return applicant == null ? "" : applicant;
    }

    public String getApplyTime() {
        return applyTime;
    }

    /**
     * The write order is a layout contract with the Parcel constructor below: parent fields, info,
     * form_name, businessId, comment, customer, status, isNew, originalType, applicant, applyTime.
     * If the order changes on one side only, every later field is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.info);
        dest.writeString(this.form_name);
        dest.writeLong(this.businessId);
        dest.writeString(this.comment);
        dest.writeParcelable(this.customer, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.isNew);
        dest.writeInt(this.originalType);
        dest.writeString(this.applicant);
        dest.writeString(this.applyTime);
    }

    protected ApprovalMessage(Parcel in) {
        super(in);
        this.info = in.readString();
        this.form_name = in.readString();
        this.businessId = in.readLong();
        this.comment = in.readString();
        // Customer's class loader is passed so the nested Parcelable can be resolved when the
        // object is rebuilt.
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.status = in.readInt();
        this.isNew = in.readInt();
        this.originalType = in.readInt();
        this.applicant = in.readString();
        this.applyTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild ApprovalMessage objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<ApprovalMessage> CREATOR = new Parcelable.Creator<ApprovalMessage>() {
        @Override
        public ApprovalMessage createFromParcel(Parcel source) {
            return new ApprovalMessage(source);
        }

        @Override
        public ApprovalMessage[] newArray(int size) {
            return new ApprovalMessage[size];
        }
    };
}
