/*
 * Describes one employee entry under a work type: phone, logo, name and type strings, four integer
 * ids and a creation time. Fields marked @Expose are the ones Gson maps when it is set to honor
 * that annotation. writeToParcel and the Parcel constructor are a pair that must list the fields
 * in exactly the same order and with the same types, because a Parcel carries no field names, so a
 * new field has to go at the same position in both.
 */
package com.valtefen.xsoft.x6.entity.dispatching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class Emp implements Parcelable {

    @Expose
    private Date creat_time;
    @Expose
    private String work_phone;
    @Expose
    private String work_logo;
    @Expose
    private int id;
    @Expose
    private int worker_id;
    @Expose
    private int customer_id;
    @Expose
    private int creat_id;
    @Expose
    private String work_name;
    @Expose
    private String work_type;

    public void setCreat_time(Date creat_time) {
        this.creat_time = creat_time;
    }

    public Date getCreat_time() {
        return creat_time;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public void setWork_logo(String work_logo) {
        this.work_logo = work_logo;
    }

    public String getWork_logo() {
        return work_logo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setWorker_id(int worker_id) {
        this.worker_id = worker_id;
    }

    public int getWorker_id() {
        return worker_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCreat_id(int creat_id) {
        this.creat_id = creat_id;
    }

    public int getCreat_id() {
        return creat_id;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type() {
        return work_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Date has no direct Parcel writer here, so it is stored as epoch milliseconds, with -1
        // standing in for a null time.
        dest.writeLong(this.creat_time != null ? this.creat_time.getTime() : -1);
        dest.writeString(this.work_phone);
        dest.writeString(this.work_logo);
        // The four ints go out in the order id, worker_id, customer_id, creat_id, and the
        // constructor reads them in that order; because all four are plain ints, swapping the
        // order on only one side mixes the ids up without any error.
        dest.writeInt(this.id);
        dest.writeInt(this.worker_id);
        dest.writeInt(this.customer_id);
        dest.writeInt(this.creat_id);
        dest.writeString(this.work_name);
        dest.writeString(this.work_type);
    }

    public Emp() {
    }

    protected Emp(Parcel in) {
        long tmpCreat_time = in.readLong();
        // Undoes the -1 marker: -1 gives null, and any other value, for example 0, gives new
        // Date(0), the epoch instant.
        this.creat_time = tmpCreat_time == -1 ? null : new Date(tmpCreat_time);
        this.work_phone = in.readString();
        this.work_logo = in.readString();
        this.id = in.readInt();
        this.worker_id = in.readInt();
        this.customer_id = in.readInt();
        this.creat_id = in.readInt();
        this.work_name = in.readString();
        this.work_type = in.readString();
    }

    public static final Creator<Emp> CREATOR = new Creator<Emp>() {
        @Override
        public Emp createFromParcel(Parcel source) {
            return new Emp(source);
        }

        @Override
        public Emp[] newArray(int size) {
            return new Emp[size];
        }
    };
}
