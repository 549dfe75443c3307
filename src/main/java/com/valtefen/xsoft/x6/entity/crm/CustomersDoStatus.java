/*
 * Holds a customer list response as three lists of Customer plus a total count. Gson fills it from
 * JSON, mapping total_num and nostart onto total and noStart, and the object is passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order, with the lists first and total last.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomersDoStatus implements Parcelable {
    /**
     * Each list is written with writeTypedList and rebuilt through Customer.CREATOR in the Parcel
     * constructor.
     */
    @Expose
    private ArrayList<Customer> customers;
    /**
     * The wire key is total_num. The count is stored as the server sends it and is not computed
     * from the sizes of the lists here.
     */
    @Expose @SerializedName("total_num")
    private int total;
    @Expose
    private ArrayList<Customer> start;
    @Expose @SerializedName("nostart")
    private ArrayList<Customer> noStart;

    public ArrayList<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<Customer> getStart() {
        return start;
    }

    public void setStart(ArrayList<Customer> start) {
        this.start = start;
    }

    public ArrayList<Customer> getNoStart() {
        return noStart;
    }

    public void setNoStart(ArrayList<Customer> noStart) {
        this.noStart = noStart;
    }

    public CustomersDoStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is customers, start, noStart, then total. The constructor below reads in
        // exactly this order, and swapping any two calls would misread every later value.
        dest.writeTypedList(this.customers);
        dest.writeTypedList(this.start);
        dest.writeTypedList(this.noStart);
        dest.writeInt(this.total);
    }

    /**
     * A null list written by writeTypedList comes back as null, not as an empty list.
     */
    protected CustomersDoStatus(Parcel in) {
        this.customers = in.createTypedArrayList(Customer.CREATOR);
        this.start = in.createTypedArrayList(Customer.CREATOR);
        this.noStart = in.createTypedArrayList(Customer.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<CustomersDoStatus> CREATOR = new Parcelable.Creator<CustomersDoStatus>() {
        @Override
        public CustomersDoStatus createFromParcel(Parcel source) {
            return new CustomersDoStatus(source);
        }

        @Override
        public CustomersDoStatus[] newArray(int size) {
            return new CustomersDoStatus[size];
        }
    };
}
