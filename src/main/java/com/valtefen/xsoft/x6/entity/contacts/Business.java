/*
 * Holds one company as Gson reads it, including the user's Employee record and a list of
 * AppBanners, and overrides id, name and logo so it can stand in the Contacts hierarchy. It
 * crosses Android component boundaries as a Parcelable, with the nested employee and banners
 * written inside the same Parcel.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A company the login user belongs to, with the user's own employee record in it and the banners
 * of the CRM page.
 */
public class Business extends Contacts {

    /**
     * Gson accepts either "id" or "businessid" for this field and writes it as "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = "businessid")
    private long id;

    @Expose
    private String name;

    @Expose
    @SerializedName("short_name")
    private String shortName;

    @Expose
    private String logo;

    @Expose
    private Employee employee;

    @Expose
    @SerializedName("app_banners")
    private ArrayList<AppBanners> appBannerses;

    public Business() {
    }

    /**
     * The id is a boxed Long that is unboxed into the long field, so passing null throws a
     * NullPointerException.
     */
    public Business(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Business(long id, String name, String shortName, String logo, ArrayList<AppBanners> appBannerses) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.logo = logo;
        this.appBannerses = appBannerses;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public ArrayList<AppBanners> getAppBannerses() {
        return appBannerses;
    }

    /**
     * A company always reports 0 children and icon 0, unlike UserGroup, which returns its member
     * count.
     */
    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.logo);
        // writeParcelable records the Employee's class name, so the matching readParcelable needs
        // a class loader that can find Employee; a null employee is written and read back as null.
        dest.writeParcelable(this.employee, flags);
        dest.writeTypedList(this.appBannerses);
    }

    protected Business(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.shortName = in.readString();
        this.logo = in.readString();
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        // The banner list is read with AppBanners.CREATOR, the counterpart of writeTypedList; a
        // null list comes back null.
        this.appBannerses = in.createTypedArrayList(AppBanners.CREATOR);
    }

    public static final Parcelable.Creator<Business> CREATOR = new Parcelable.Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel source) {
            return new Business(source);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };
}
