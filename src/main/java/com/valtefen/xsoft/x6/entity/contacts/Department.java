/*
 * Department node of the organisation tree, read from JSON under several key spellings and
 * parceled between components. Each department points to its parent through parentId and carries a
 * child count whose default is -1. Departments sort by orderid through compareTo. Equality and
 * hashing use only id, businessId, parentId and name, so changes to childCount or orderid do not
 * affect set or map membership.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Department extends Contacts implements Comparable<Department> {

    @Expose
    @SerializedName(value = "id", alternate = "department_id")
    private long id;

    @Expose
    private long businessId;
    @Expose
    @SerializedName("pid")
    private long parentId;

    /**
     * Any of "depname", "name" or "department_name" fills this field when JSON is read.
     */
    @Expose
    @SerializedName(value = "depname", alternate = {"name", "department_name"})
    private String name;

    @Expose
    @SerializedName("num")
    private int childCount = -1;     //-1表示旧版本, 如果是部门, 小于0 为 不能点击

    /*排序字段*/
    @Expose
    private long orderid;

    public long getOrderid() {
        return orderid;
    }

    public void setOrderid(long orderid) {
        this.orderid = orderid;
    }

    public Department() {
    }


    /**
     * parentId is a boxed Long unboxed into a long field, so passing null throws
     * NullPointerException; orderid is left at 0.
     */
    public Department(long id, long businessId, Long parentId, String name, int childCount) {
        this.id = id;
        this.businessId = businessId;
        this.parentId = parentId;
        this.name = name;
        this.childCount = childCount;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String getLogo() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getIcon() {
        return 0;
    }


    /**
     * Ignores childCount and orderid, so the same department with a refreshed count still counts
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Department that = (Department) o;

        if (id != that.id) return false;
        if (businessId != that.businessId) return false;
        if (parentId != that.parentId) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    /**
     * Each long is folded to an int by XOR of its high and low 32 bits (for example, id 5 gives
     * 5). The results are then mixed with the 31 multiplier over the same four fields that equals
     * uses.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (businessId ^ (businessId >>> 32));
        result = 31 * result + (int) (parentId ^ (parentId >>> 32));
        return result;
    }


    /**
     * Reads id, name, businessId, childCount, parentId, orderid, the exact order writeToParcel
     * uses.
     */
    protected Department(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.businessId = in.readLong();
        this.childCount = in.readInt();
        this.parentId = in.readLong();
        this.orderid = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.businessId);
        dest.writeInt(this.childCount);
        dest.writeLong(this.parentId);
        dest.writeLong(this.orderid);
    }

    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel source) {
            return new Department(source);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sorts ascending by orderid: orderid 3 against 5 gives -2, so the first sorts before the
     * second. Equal orderids give 0 even for different departments.
     */
    @Override
    public int compareTo(@NonNull Department o) {
        return (int) (orderid - o.getOrderid());
    }
}
