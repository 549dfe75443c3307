/*
 * Holds a named item with a count, filled by Gson from the JSON keys item_name and count or built
 * directly through the two-argument constructor, and Parcelable so it can be passed between
 * components.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 设计文件和客户知晓都用这个类
 */

public class CustomerFileBean  implements Parcelable {
    @Expose
    private String item_name;//要和接口同名
    @Expose
    private int count;//要和接口同名

    public CustomerFileBean(String item_name, int count) {
        this.item_name = item_name;
        this.count = count;
    }

    /**
     * The accessor pair is named getName and setName but reads and writes item_name. The JSON key
     * stays item_name because Gson uses the field name, not the accessor.
     */
    public String getName() {
        return item_name;
    }

    public void setName(String item_name) {
        this.item_name = item_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.item_name);
        dest.writeInt(this.count);
    }

    public CustomerFileBean() {
    }

    protected CustomerFileBean(Parcel in) {
        this.item_name = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<CustomerFileBean> CREATOR = new Creator<CustomerFileBean>() {
        @Override
        public CustomerFileBean createFromParcel(Parcel source) {
            return new CustomerFileBean(source);
        }

        @Override
        public CustomerFileBean[] newArray(int size) {
            return new CustomerFileBean[size];
        }
    };
}
