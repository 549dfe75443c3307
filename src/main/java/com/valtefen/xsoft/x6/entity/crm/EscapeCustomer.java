/*
 * Extends Customer with the time a customer was applied for and a violation count, both held as
 * strings read from the JSON keys apply_time and violation_num.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;

import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscapeCustomer extends Customer {
    @Expose @SerializedName("apply_time")
    private String applyTime; // 申请到的客户时间
    @Expose @SerializedName("violation_num")
    private String escapeCount;


    public EscapeCustomer() {

    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getEscapeCount() {
        return escapeCount;
    }

    public void setEscapeCount(String escapeCount) {
        this.escapeCount = escapeCount;
    }


    /**
     * super(in) must run first because writeToParcel writes the Customer fields before these two.
     * The two extra strings then follow in the same order they were written.
     */
    protected EscapeCustomer(Parcel in) {
        super(in);
        this.applyTime = in.readString();
        this.escapeCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.applyTime);
        dest.writeString(this.escapeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This CREATOR hides Customer.CREATOR, so code that wants EscapeCustomer instances back must
     * read with this one.
     */
    public static final Creator<EscapeCustomer> CREATOR = new Creator<EscapeCustomer>() {
        @Override
        public EscapeCustomer createFromParcel(Parcel in) {
            return new EscapeCustomer(in);
        }

        @Override
        public EscapeCustomer[] newArray(int size) {
            return new EscapeCustomer[size];
        }
    };
}
