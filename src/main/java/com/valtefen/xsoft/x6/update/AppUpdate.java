/*
 * Parcelable record of one app update: version name and code, file name, download ID, status,
 * update time and local file path. Gson fills fileName, verName and verCode from the JSON keys
 * named in their annotations. The object travels between components in a Parcel, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.valtefen.xsoft.x6.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppUpdate implements Parcelable {
    /**
     * It has no annotation, so Gson matches it by its field name.
     */
    private long downloadID;
    /** 下载的文件名 */
    @SerializedName("FileName")
    private String fileName;

    @SerializedName("VersionName")
    private String verName;

    @SerializedName("VersionCode")
    private long verCode;

    /**
     * STATUS_IGNORE is the one value this class defines for it.
     */
    private int status;

    /**
     * 忽略更新
     */
    public static final int STATUS_IGNORE = 0x1001;

    /**
     * Stored and parcelled as given; this class places no meaning on the number.
     */
    private long updateTime;

    private String filePath;

    /**
     * Gson uses a no-argument constructor when one is present.
     */
    public AppUpdate() {
    }

    /**
     * filePath is not set here and stays null until setFilePath is called.
     */
    public AppUpdate(long verCode, long id, String fileName, String verName, int status, long update_time) {
        this.verCode = verCode;
        this.downloadID = id;
        this.fileName = fileName;
        this.verName = verName;
        this.status = status;
        this.updateTime = update_time;
    }

    public long getVerCode() {
        return verCode;
    }

    public void setVerCode(long verCode) {
        this.verCode = verCode;
    }

    public long getDownloadID() {
        return downloadID;
    }

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "AppUpdate{" +
                "downloadID=" + downloadID +
                ", fileName='" + fileName + '\'' +
                ", verName='" + verName + '\'' +
                ", verCode=" + verCode +
                ", status=" + status +
                ", updateTime=" + updateTime +
                ", filePath='" + filePath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, String, String, long, int, long, String; the Parcel constructor reads
        // in exactly this order.
        dest.writeLong(this.downloadID);
        dest.writeString(this.fileName);
        dest.writeString(this.verName);
        dest.writeLong(this.verCode);
        dest.writeInt(this.status);
        dest.writeLong(this.updateTime);
        dest.writeString(this.filePath);
    }

    /**
     * Reads must match writeToParcel one for one. Any field added to one method must be added to
     * the other at the same point.
     */
    protected AppUpdate(Parcel in) {
        this.downloadID = in.readLong();
        this.fileName = in.readString();
        this.verName = in.readString();
        this.verCode = in.readLong();
        this.status = in.readInt();
        this.updateTime = in.readLong();
        this.filePath = in.readString();
    }

    /**
     * Used by Parcel and Intent.getParcelableExtra to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AppUpdate> CREATOR = new Parcelable.Creator<AppUpdate>() {
        @Override
        public AppUpdate createFromParcel(Parcel source) {
            return new AppUpdate(source);
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };
}
