/*
 * Customer record that Gson fills from server JSON and that is passed between Android components
 * as a Parcelable, built on top of BaseUser. Its name and phone getters combine its own customer
 * fields with the BaseUser ones: getName copies customerName into the base name the first time it
 * is needed, and getPhone prefers customerPhone over the base phone. Parceling writes the BaseUser
 * part first through super, then this class's fields in a fixed order. The Parcel constructor
 * reads them back in exactly that order, and CREATOR sends unparceling to that constructor.
 * Subclasses such as CustomerSea add their own fields after this sequence.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.entity.BaseUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer extends BaseUser {

    /**
     * Filled from JSON key "id" or the alternate "customer_id"; getId returns this field, not any
     * id kept by BaseUser.
     */
    @Expose
    @SerializedName(value = "id", alternate = "customer_id")
    private long id;

    @Expose
    @SerializedName("new_log_time")
    private String newLogTime;
    @Expose
    @SerializedName("businessid")
    private long businessId;

    /**
     * Read from "customer_name" or "customername"; getName copies it into the BaseUser name only
     * while that name is null or empty.
     */
    @Expose
    @SerializedName(value = "customer_name", alternate = "customername")
    private String customerName;

    @Expose
    @SerializedName("customer_phone")
    private String customerPhone;

    /**
     * Accepts either "stage" or "stages" when reading JSON; Gson writes it back under "stage".
     */
    @Expose
    @SerializedName(value = "stage", alternate = "stages")
    private String stage;
    /**
     * Mapped to the JSON key "create_data"; CustomerSea has a separate createData field read from
     * "create_date".
     */
    @Expose
    @SerializedName("create_data")
    private String createDate;

    /**
     * The four stage statuses are kept exactly as sent, and no range check is applied to them
     * here.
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
    @SerializedName("claim_time")
    private String claimTime;
    @Expose
    private String address;
    @Expose
    @SerializedName("detail_address")
    private String detailAddress;
    @Expose
    @SerializedName("owner_name")
    private String ownerName;
    @Expose
    @SerializedName("concerned_type")
    private byte concernedType;  //0表示老板老板关注,1表示老板关注了销售的下属,2表示个人关注

    //0没有,1有跟进记录
    @Expose
    private int visit_status;

    //0没有,1有定金合同
    @Expose
    private int earnest_status;

    //0加入,1归档
    @Expose
    private int is_archive;


    @Expose
    private int last_phone_duration;


    @Expose
    private int total_phone_duration;


    @Expose
    private String last_phone__time;

    /*通话记录次数*/
    @Expose
    private int phone_count;


    @Expose
    private String unionId;

    @Expose
    private long group_id;

    @Expose
    private String group_name;

    @Expose
    private int is_delete_group;//组是否删除,1删除,0没有删除

    public int getIs_delete_group() {
        return is_delete_group;
    }

    public void setIs_delete_group(int is_delete_group) {
        this.is_delete_group = is_delete_group;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIs_archive() {
        return is_archive;
    }

    public void setIs_archive(int is_archive) {
        this.is_archive = is_archive;
    }

    /**
     * Lazily fills the BaseUser name: if super's name is null or empty, customerName is stored
     * there and then returned. Example: base name empty and customerName "abc" returns "abc", and
     * the base now holds "abc". A later setCustomerName therefore no longer changes what this
     * returns unless the base name is emptied again.
     */
    @Override
    public String getName() {
        if (TextUtils.isEmpty(super.getName())) {
            setName(customerName);
        }
        return super.getName();
    }

    /**
     * Falls back to this class's getName when BaseUser yields null or an empty value, so a
     * customer with only customerName set still shows that name. The fallback also writes
     * customerName into the base name as a side effect.
     */
    @Override
    public String getNameOrNickname() {
        if (TextUtils.isEmpty(super.getNameOrNickname()))
            return getName();
        return super.getNameOrNickname();
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getLast_phone_duration() {
        return last_phone_duration;
    }

    public void setLast_phone_duration(int last_phone_duration) {
        this.last_phone_duration = last_phone_duration;
    }

    public int getTotal_phone_duration() {
        return total_phone_duration;
    }

    public void setTotal_phone_duration(int total_phone_duration) {
        this.total_phone_duration = total_phone_duration;
    }

    public String getLast_phone__time() {
        return last_phone__time;
    }

    public void setLast_phone__time(String last_phone__time) {
        this.last_phone__time = last_phone__time;
    }

    public int getPhone_count() {
        return phone_count;
    }

    public void setPhone_count(int phone_count) {
        this.phone_count = phone_count;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getVisit_status() {
        return visit_status;
    }

    public void setVisit_status(int visit_status) {
        this.visit_status = visit_status;
    }

    public int getEarnest_status() {
        return earnest_status;
    }

    public void setEarnest_status(int earnest_status) {
        this.earnest_status = earnest_status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    /**
     * Returns customerPhone whenever it is non-null, even when it is an empty string; only a null
     * customerPhone falls through to the BaseUser phone.
     */
    @Override
    public String getPhone() {
        return customerPhone == null ? super.getPhone() : customerPhone;
    }

    /**
     * Returns this class's id field, which comes from "id" or "customer_id" in JSON.
     */
    @Override
    public long getId() {
        return id;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * Writes the number to both customerPhone and the BaseUser phone so the two stay in step.
     * Passing null makes getPhone fall back to whatever the base holds after setPhone(null).
     */
    public void setCustomerPhone(String phone) {
        this.customerPhone = phone;
        setPhone(phone);
    }

    public String getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getBusinessId() {
        return businessId;
    }

    public byte getConcernedType() {
        return concernedType;
    }

    public void setConcernedType(byte concernedType) {
        this.concernedType = concernedType;
    }

    public String getNewLogTime() {
        return newLogTime;
    }

    public void setNewLogTime(String newLogTime) {
        this.newLogTime = newLogTime;
    }

    /**
     * Gson uses this no-arg constructor when it creates instances, so every field starts at its
     * Java default (0 or null) until JSON fills it.
     */
    public Customer() {
    }

    /**
     * Writes the BaseUser data first, then every field of this class. The sequence and the kind of
     * each write (long, String, int, byte) must match the Parcel constructor exactly; otherwise
     * every later read is shifted and returns wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.newLogTime);
        dest.writeLong(this.businessId);
        dest.writeString(this.customerName);
        dest.writeString(this.customerPhone);
        dest.writeString(this.stage);
        dest.writeString(this.createDate);
        dest.writeInt(this.measureStatus);
        dest.writeInt(this.contractStatus);
        dest.writeInt(this.designStatus);
        dest.writeInt(this.constructStatus);
        dest.writeString(this.claimTime);
        dest.writeString(this.address);
        dest.writeString(this.detailAddress);
        dest.writeString(this.ownerName);
        dest.writeByte(this.concernedType);
        dest.writeInt(this.visit_status);
        dest.writeInt(this.earnest_status);
        dest.writeInt(this.is_archive);
        dest.writeInt(this.last_phone_duration);
        dest.writeInt(this.total_phone_duration);
        dest.writeString(this.last_phone__time);
        dest.writeInt(this.phone_count);
        dest.writeString(this.unionId);
        dest.writeLong(this.group_id);
        dest.writeString(this.group_name);
        dest.writeInt(this.is_delete_group);
    }

    /**
     * Reads in exactly the order writeToParcel writes. It is protected so that subclasses like
     * CustomerSea can chain to it before reading their own trailing fields.
     */
    protected Customer(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.newLogTime = in.readString();
        this.businessId = in.readLong();
        this.customerName = in.readString();
        this.customerPhone = in.readString();
        this.stage = in.readString();
        this.createDate = in.readString();
        this.measureStatus = in.readInt();
        this.contractStatus = in.readInt();
        this.designStatus = in.readInt();
        this.constructStatus = in.readInt();
        this.claimTime = in.readString();
        this.address = in.readString();
        this.detailAddress = in.readString();
        this.ownerName = in.readString();
        this.concernedType = in.readByte();
        this.visit_status = in.readInt();
        this.earnest_status = in.readInt();
        this.is_archive = in.readInt();
        this.last_phone_duration = in.readInt();
        this.total_phone_duration = in.readInt();
        this.last_phone__time = in.readString();
        this.phone_count = in.readInt();
        this.unionId = in.readString();
        this.group_id = in.readLong();
        this.group_name = in.readString();
        this.is_delete_group = in.readInt();
    }

    /**
     * Rebuilds a plain Customer from a Parcel; a subclass declares its own CREATOR so that its
     * extra fields are read too.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
