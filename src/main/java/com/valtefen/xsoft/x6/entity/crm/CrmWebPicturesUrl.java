/*
 * Carries a list of image URL strings and a selected position, parsed by Gson and passed between
 * components as a Parcelable.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 浏览大图得实体类
 */
public class CrmWebPicturesUrl implements Parcelable {
    @Expose
    private ArrayList<String> urlList;
    /**
     * The JSON key is currentIndex while the Java field is index. Nothing here checks that the
     * value falls within urlList, so any number is stored as given.
     */
    @Expose
    @SerializedName("currentIndex")
    private int index;

    public ArrayList<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(ArrayList<String> urlList) {
        this.urlList = urlList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList and createStringArrayList keep the strings in order, and a null list
        // reads back as null. index follows the list in both directions.
        dest.writeStringList(this.urlList);
        dest.writeInt(this.index);
    }

    public CrmWebPicturesUrl() {
    }

    protected CrmWebPicturesUrl(Parcel in) {
        this.urlList = in.createStringArrayList();
        this.index = in.readInt();
    }

    public static final Creator<CrmWebPicturesUrl> CREATOR = new Creator<CrmWebPicturesUrl>() {
        @Override
        public CrmWebPicturesUrl createFromParcel(Parcel source) {
            return new CrmWebPicturesUrl(source);
        }

        @Override
        public CrmWebPicturesUrl[] newArray(int size) {
            return new CrmWebPicturesUrl[size];
        }
    };
}
