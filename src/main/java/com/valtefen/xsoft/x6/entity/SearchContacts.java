/*
 * Bundles a contact search result in three typed lists (customers, employees and friends), which
 * Gson fills through the @Expose fields and which cross Android component boundaries as a Parcel.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 搜索出来联系人
 */
public class SearchContacts implements Parcelable {
    @Expose
    private ArrayList<Customer> customers;
    @Expose
    private ArrayList<Employee> employee;
    @Expose
    private ArrayList<Friend> contacts;


    public ArrayList<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

    public ArrayList<Employee> getEmployee() {
        return employee;
    }

    public void setEmployee(ArrayList<Employee> employee) {
        this.employee = employee;
    }

    public ArrayList<Friend> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Friend> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores each element through its own writeToParcel, so Customer, Employee
        // and Friend must all be Parcelable; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.customers);
        dest.writeTypedList(this.employee);
        dest.writeTypedList(this.contacts);
    }

    public SearchContacts() {
    }

    protected SearchContacts(Parcel in) {
        // Each list needs its element type's CREATOR and must be read in the order the lists were
        // written: customers, employee, contacts.
        this.customers = in.createTypedArrayList(Customer.CREATOR);
        this.employee = in.createTypedArrayList(Employee.CREATOR);
        this.contacts = in.createTypedArrayList(Friend.CREATOR);
    }

    public static final Creator<SearchContacts> CREATOR = new Creator<SearchContacts>() {
        @Override
        public SearchContacts createFromParcel(Parcel source) {
            return new SearchContacts(source);
        }

        @Override
        public SearchContacts[] newArray(int size) {
            return new SearchContacts[size];
        }
    };
}
