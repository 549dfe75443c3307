/*
 * Holds one row of the approval list as Gson reads it from JSON and passes it between Android
 * components as a Parcel. Gson accepts "id" or "approvalId" for the id and "customer_name" or
 * "customername" for the name. writeToParcel and the Parcel constructor handle the seven fields in
 * the same order, because a Parcel carries no field names. CREATOR is the static entry Android
 * uses to rebuild instances.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An escape approval of a customer, as a row of the approval list.
 */
public class Approval implements Parcelable {

    /**
     * Gson fills this from whichever of "id" or "approvalId" appears; if both appear, the one read
     * last is kept.
     */
    @Expose
    @SerializedName(value = "id", alternate = "approvalId")
    private long id;

    @Expose
    @SerializedName("businessid")
    private long businessId;

    @Expose
    @SerializedName(value = "customer_name", alternate = "customername")
    private String customerName;

    @Expose
    @SerializedName("apply_time")
    private String applyTime;

    /**
     * Read from "approval_status"; stays 0 when the key is absent, since the no-argument
     * constructor leaves it at the int default.
     */
    @Expose
    @SerializedName("approval_status")
    private int status;

    @Expose
    private String detail;

    @Expose
    private String logo;

    public Approval() {
    }

    public long getId() {
        return id;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in Approval(Parcel). A field added to one method
        // needs the same place in the other, or every later field reads shifted bytes.
        dest.writeLong(this.id);
        dest.writeLong(this.businessId);
        dest.writeString(this.customerName);
        dest.writeString(this.applyTime);
        dest.writeInt(this.status);
        dest.writeString(this.detail);
        dest.writeString(this.logo);
    }

    protected Approval(Parcel in) {
        this.id = in.readLong();
        this.businessId = in.readLong();
        this.customerName = in.readString();
        this.applyTime = in.readString();
        this.status = in.readInt();
        this.detail = in.readString();
        this.logo = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild Approval objects from a Parcel; newArray
     * serves typed arrays.
     */
    public static final Parcelable.Creator<Approval> CREATOR = new Parcelable.Creator<Approval>() {
        @Override
        public Approval createFromParcel(Parcel source) {
            return new Approval(source);
        }

        @Override
        public Approval[] newArray(int size) {
            return new Approval[size];
        }
    };
}
