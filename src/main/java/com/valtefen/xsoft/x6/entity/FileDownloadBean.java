/*
 * Pairs a file URL with a file name so the pair can be handed between Android components as a
 * Parcelable. Both strings are written and read in the same order, URL first.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FileDownloadBean implements Parcelable {

    /**
     * The capitalised field names are the keys used by Gson's default naming if this bean is
     * serialized with it.
     */
    private String FileUrl;

    private String FileName;

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileName() {
        return FileName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URL is written first, then the name. The Parcel constructor reads them back in that
        // order.
        dest.writeString(this.FileUrl);
        dest.writeString(this.FileName);
    }

    public FileDownloadBean() {
    }

    protected FileDownloadBean(Parcel in) {
        this.FileUrl = in.readString();
        this.FileName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileDownloadBean> CREATOR = new Creator<FileDownloadBean>() {
        @Override
        public FileDownloadBean createFromParcel(Parcel source) {
            return new FileDownloadBean(source);
        }

        @Override
        public FileDownloadBean[] newArray(int size) {
            return new FileDownloadBean[size];
        }
    };
}
