/*
 * Maps one banner record from JSON with Gson and passes it between Android components as a
 * Parcelable. All nine fields travel through the Parcel in one fixed order. id and url have no
 * setters, so they come only from JSON or a Parcel.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A banner on the CRM page. name holds the picture address; when it is empty the picture is read
 * from the file server by id and secret. url is the page a tap opens.
 */
public class AppBanners implements Parcelable {

    @Expose
    private long id;

    @Expose
    private String name;

    @Expose
    private String path;

    @Expose
    private String permission;

    /**
     * Named clazz because class is a Java keyword; with no SerializedName, Gson's default naming
     * uses "clazz" as the JSON key.
     */
    @Expose
    private String clazz;

    @Expose
    private String host;

    @Expose
    private String rf;

    @Expose
    private String secret;

    @Expose
    private String url;

    public AppBanners() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields in declaration order; the Parcel constructor must read them in
     * exactly this order, and a field added to one method but not the other shifts every later
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.permission);
        dest.writeString(this.clazz);
        dest.writeString(this.host);
        dest.writeString(this.rf);
        dest.writeString(this.secret);
        dest.writeString(this.url);
    }

    /**
     * Mirrors writeToParcel: id first, then the eight strings, any of which may be null.
     */
    protected AppBanners(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.path = in.readString();
        this.permission = in.readString();
        this.clazz = in.readString();
        this.host = in.readString();
        this.rf = in.readString();
        this.secret = in.readString();
        this.url = in.readString();
    }

    /**
     * Business passes this CREATOR to createTypedArrayList to rebuild its banner list from a
     * Parcel.
     */
    public static final Parcelable.Creator<AppBanners> CREATOR = new Parcelable.Creator<AppBanners>() {
        @Override
        public AppBanners createFromParcel(Parcel source) {
            return new AppBanners(source);
        }

        @Override
        public AppBanners[] newArray(int size) {
            return new AppBanners[size];
        }
    };
}
