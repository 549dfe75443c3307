/*
 * Employee record built on BaseUser, read from JSON together with its department links and
 * parceled between components. The long constructor hands the shared personal fields to BaseUser
 * and keeps the employee-specific ones here. The short constructor sets only name and email on the
 * base. Parceling writes the BaseUser part first, then this class's fields ending with the
 * department list, and the Parcel constructor reads them back in the same order.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.EmployeeDepartment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Employee extends BaseUser {

    /**
     * Filled from JSON key "employeeid" or the alternate "id"; getId returns this value, not a
     * BaseUser id.
     */
    @Expose
    @SerializedName(value = "employeeid", alternate = "id")
    private long id;

    @Expose
    @SerializedName("department_id")
    private long departmentId;

    @Expose
    @SerializedName("depcode")
    private String departmentCode;


    @Expose
    private long businessId;

    @Expose
    private String position;

    @Expose
    private String department;

    /**
     * Filled from the JSON array "depts"; it stays null when that key is absent.
     */
    @Expose
    @SerializedName("depts")
    private ArrayList<EmployeeDepartment> employeeDepartments;

    public Employee() {
    }


    /**
     * The id, departmentId and businessId arguments are boxed Longs unboxed into long fields, so
     * null for any of them throws NullPointerException. The department and employeeDepartments
     * fields are not set here.
     */
    public Employee(Long id, Long baseId, String userName, String email, Long departmentId, String
            departmentCode, Long businessId, String phone, String icon, String nickUserName, String address, Short sex, String remark, String position, String birthday, String idcard, String bankcard) {
        super(baseId, email, icon, nickUserName, userName, phone, address, sex, remark, birthday, idcard, bankcard);
        this.id = id;
        this.departmentId = departmentId;
        this.departmentCode = departmentCode;
        this.businessId = businessId;
        this.position = position;
    }

    /**
     * Sets name and email through the BaseUser setters; departmentId, departmentCode and
     * department keep their defaults.
     */
    public Employee(long id, String name, String position, String email, long businessId) {
        this.id = id;
        this.position = position;
        this.businessId = businessId;
        super.setEmail(email);
        super.setName(name);
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }


    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }


    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public ArrayList<EmployeeDepartment> getEmployeeDepartments() {
        return employeeDepartments;
    }

    public void setEmployeeDepartments(ArrayList<EmployeeDepartment> employeeDepartments) {
        this.employeeDepartments = employeeDepartments;
    }

    /**
     * writeTypedList writes a length, -1 for a null list, then each EmployeeDepartment through its
     * own writeToParcel. It must stay last so the reader's order matches.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.departmentId);
        dest.writeString(this.departmentCode);
        dest.writeLong(this.businessId);
        dest.writeString(this.position);
        dest.writeString(this.department);
        dest.writeTypedList(this.employeeDepartments);
    }

    protected Employee(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.departmentId = in.readLong();
        this.departmentCode = in.readString();
        this.businessId = in.readLong();
        this.position = in.readString();
        this.department = in.readString();
        // Returns null when the stored length was -1, so a null list comes back as null rather
        // than as an empty list.
        this.employeeDepartments = in.createTypedArrayList(EmployeeDepartment.CREATOR);
    }

    public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel source) {
            return new Employee(source);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
