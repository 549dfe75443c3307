/*
 * Customer variant for claimable records: it adds an owner user id, a claim count, a source, a
 * creation time and a region, plus a local selection flag. Parceling chains to Customer first and
 * then appends these fields, and this class's own CREATOR is needed to read them back.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSea extends Customer implements Parcelable {

    @Expose
    @SerializedName("customer_user_id")
    private long customerUserId;
    @Expose
    @SerializedName("claim_num")
    private int claimNum; //认领次数
    @Expose
    @SerializedName("data_from")
    private String dataFrom; //资源来源
    @Expose
    @SerializedName("create_date")
    private String createData; //创建时间
    @Expose
    @SerializedName("sea_regional")
    private String regional; //区域

    private boolean isChecked; //是否选中

    /**
     * The only declared constructor. It reads the Customer part via super, then the added fields
     * in write order; the flag is one byte, and any non-zero value reads as true.
     */
    protected CustomerSea(Parcel in) {
        super(in);
        this.customerUserId = in.readLong();
        this.claimNum = in.readInt();
        this.dataFrom = in.readString();
        this.createData = in.readString();
        this.regional = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Must mirror the constructor above: Customer data, then customerUserId, claimNum, dataFrom,
     * createData and regional, then 1 or 0 for isChecked.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.customerUserId);
        dest.writeInt(this.claimNum);
        dest.writeString(this.dataFrom);
        dest.writeString(this.createData);
        dest.writeString(this.regional);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public long getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(long customerUserId) {
        this.customerUserId = customerUserId;
    }

    public int getClaimNum() {
        return claimNum;
    }

    public void setClaimNum(int claimNum) {
        this.claimNum = claimNum;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getRegional() {
        return regional;
    }

    public void setRegional(String regional) {
        this.regional = regional;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Hides Customer.CREATOR. Unparceling with Customer.CREATOR instead would stop after the
     * Customer fields and leave the added ones unread.
     */
    public static final Creator<CustomerSea> CREATOR = new Creator<CustomerSea>() {
        @Override
        public CustomerSea createFromParcel(Parcel source) {
            return new CustomerSea(source);
        }

        @Override
        public CustomerSea[] newArray(int size) {
            return new CustomerSea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
