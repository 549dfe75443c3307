/*
 * Holds one page of results: a page count and a list of items of type T. Through alternate JSON
 * keys, Gson can fill it from two response shapes. Parcelling writes the count and then the list.
 * The generic type is lost, so each element must be a value that Parcel.writeList can handle.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PageEntity<T> implements Parcelable {
	/**
	 * On reading JSON, Gson accepts either "pagecount" or "count". When writing JSON, it always
	 * uses "pagecount".
	 */
	@Expose
	@SerializedName(value = "pagecount",alternate = "count")
	private int pageCount;
	/**
	 * Accepts either a "list" or a "customers" array. Gson resolves T only if the PageEntity type
	 * it is given carries T, such as through a TypeToken.
	 */
	@Expose
	@SerializedName(value = "list",alternate = "customers")
	private ArrayList<T> mData;
	
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public ArrayList<T> getData() {
		return mData;
	}
	public void setData(ArrayList<T> mData) {
		this.mData = mData;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageCount);
        // writeList writes each element with writeValue. A T that is not a Parcelable, String,
        // boxed primitive or another type Parcel supports makes this call throw.
        dest.writeList(this.mData);
    }

    public PageEntity() {
    }

    protected PageEntity(Parcel in) {
        this.pageCount = in.readInt();
        // readList appends into an existing list, so a fresh list is made first.
        this.mData = new ArrayList<T>();
        // Elements are loaded with PageEntity's class loader. Parcelable element classes must be
        // reachable from it for their CREATOR lookup to succeed.
        in.readList(this.mData, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator is raw-typed, so an unparcelled page is a PageEntity with unchecked element
     * types. Callers cast at their own risk.
     */
    public static final Parcelable.Creator<PageEntity> CREATOR = new Parcelable.Creator<PageEntity>() {
        @Override
        public PageEntity createFromParcel(Parcel source) {
            return new PageEntity(source);
        }

        @Override
        public PageEntity[] newArray(int size) {
            return new PageEntity[size];
        }
    };
}
