/*
 * Holds the result of a customer data-permission query: creator, owner, department and
 * department-manager ids, plus three flags. The flags are stored as bytes exactly as they arrive,
 * and the boolean accessors interpret them, so setters take raw bytes while readers get true or
 * false. The object is Parcelable, with the three bytes written and read in their places between
 * the long ids.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 查询用户客户数据权限的响应实体类
 */

public class MyCustomerPermission implements Parcelable {

    @Expose
    @SerializedName("creator_id")
    private long creatorId;

    @Expose
    @SerializedName("owner_id")
    private long ownerId;

    @Expose
    @SerializedName("depart_id")
    private long departId;

    /**
     * Gson reads the JSON number for hasdata into this byte, and isHaveData() treats only 1 as
     * true.
     */
    @Expose
    @SerializedName("hasdata")
    private byte isHaveData;

    @Expose
    @SerializedName("is_approving")
    private byte isApproving;

    @Expose
    @SerializedName("dept_manager_id")
    private long deptManagerId;

    @Expose
    @SerializedName("is_admin")
    private byte isAdmin;

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public long getDepartId() {
        return departId;
    }

    public void setDepartId(long departId) {
        this.departId = departId;
    }

    /**
     * Returns true only for exactly 1. A stored 0 gives false, and so does any other value, such
     * as 2 or -1.
     */
    public boolean isHaveData() {
        return isHaveData == 1;
    }

    /**
     * Takes the raw byte rather than a boolean, so callers pass 1 for yes and 0 for no to match
     * the readers.
     */
    public void setIsHaveData(byte isHaveData) {
        this.isHaveData = isHaveData;
    }

    public boolean isApproving() {
        return isApproving == 1;
    }

    public void setIsApproving(byte isApproving) {
        this.isApproving = isApproving;
    }

    public long getDeptManagerId() {
        return deptManagerId;
    }

    public void setDeptManagerId(long deptManagerId) {
        this.deptManagerId = deptManagerId;
    }

    public boolean isAdmin() {
        return isAdmin == 1;
    }

    public void setIsAdmin(byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three longs, two bytes, deptManagerId as a long, then isAdmin as a byte.
        // The constructor mirrors this order, and reading a byte where a long was written would
        // shift every later value.
        dest.writeLong(this.creatorId);
        dest.writeLong(this.ownerId);
        dest.writeLong(this.departId);
        dest.writeByte(this.isHaveData);
        dest.writeByte(this.isApproving);
        dest.writeLong(this.deptManagerId);
        dest.writeByte(this.isAdmin);
    }

    public MyCustomerPermission() {
    }

    protected MyCustomerPermission(Parcel in) {
        this.creatorId = in.readLong();
        this.ownerId = in.readLong();
        this.departId = in.readLong();
        this.isHaveData = in.readByte();
        this.isApproving = in.readByte();
        this.deptManagerId = in.readLong();
        this.isAdmin = in.readByte();
    }

    public static final Parcelable.Creator<MyCustomerPermission> CREATOR = new Parcelable.Creator<MyCustomerPermission>() {
        @Override
        public MyCustomerPermission createFromParcel(Parcel source) {
            return new MyCustomerPermission(source);
        }

        @Override
        public MyCustomerPermission[] newArray(int size) {
            return new MyCustomerPermission[size];
        }
    };
}
