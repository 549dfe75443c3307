/*
 * Groups the contact lists from one server response: the user's own departments ("mydep"), all
 * departments ("depts"), contact classes, user groups and customer statuses. Gson fills the
 * @Expose lists. Parceling writes the five lists as typed lists in a fixed order that differs from
 * the declaration order, and the Parcel constructor reads them back with each element type's
 * CREATOR.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactResponse implements Parcelable {

    /**
     * The user's own departments, from the JSON key "mydep".
     */
    @Expose
    @SerializedName("mydep")
    private ArrayList<Department> myDepartments;

    /**
     * All departments, from the JSON key "depts". They share the Department type with
     * myDepartments, so the parcel order alone tells the two lists apart.
     */
    @Expose
    @SerializedName("depts")
    private ArrayList<Department> departments;

    @Expose
    private ArrayList<ContactsClass> contact;

    @Expose
    private ArrayList<UserGroup> group;

    @Expose
    private ArrayList<CustomerStatus> customers;

    public ContactResponse() {
    }

    public ArrayList<ContactsClass> getContact() {
        return contact;
    }

    public void setContact(ArrayList<ContactsClass> contact) {
        this.contact = contact;
    }

    public ArrayList<UserGroup> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<UserGroup> group) {
        this.group = group;
    }

    public ArrayList<Department> getDepartments() {
        return departments;
    }

    public void setDepartments(ArrayList<Department> departments) {
        this.departments = departments;
    }

    public ArrayList<Department> getMyDepartments() {
        return myDepartments;
    }

    public void setMyDepartments(ArrayList<Department> myDepartments) {
        this.myDepartments = myDepartments;
    }

    public ArrayList<CustomerStatus> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<CustomerStatus> customers) {
        this.customers = customers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is departments, contact, group, myDepartments, customers. A null list is written
     * as a length of -1 and comes back as null from createTypedArrayList, so a missing list stays
     * null instead of becoming empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.departments);
        dest.writeTypedList(this.contact);
        dest.writeTypedList(this.group);
        dest.writeTypedList(this.myDepartments);
        dest.writeTypedList(this.customers);
    }

    /**
     * Must mirror writeToParcel exactly. Department.CREATOR is used twice, and only position
     * separates departments (first) from myDepartments (fourth).
     */
    protected ContactResponse(Parcel in) {
        this.departments = in.createTypedArrayList(Department.CREATOR);
        this.contact = in.createTypedArrayList(ContactsClass.CREATOR);
        this.group = in.createTypedArrayList(UserGroup.CREATOR);
        this.myDepartments = in.createTypedArrayList(Department.CREATOR);
        this.customers = in.createTypedArrayList(CustomerStatus.CREATOR);
    }

    public static final Parcelable.Creator<ContactResponse> CREATOR = new Parcelable.Creator<ContactResponse>() {
        @Override
        public ContactResponse createFromParcel(Parcel source) {
            return new ContactResponse(source);
        }

        @Override
        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };
}
