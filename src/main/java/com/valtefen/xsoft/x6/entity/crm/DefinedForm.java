/*
 * Carries one custom-form parameter, made of an id, a name and an image type, as a Gson-mapped
 * Parcelable.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 自定义表单参数 实体类
 */

public class DefinedForm implements Parcelable {

    /**
     * The -1 stays in place when the JSON has no imgs_type key, because Gson builds the object
     * through the no-argument constructor, which keeps this initializer.
     */
    @Expose
    private int imgs_type = -1; // 图片类型, 默认 -1
    @Expose
    private int id;
    @Expose
    private String name;

    public DefinedForm() {

    }

    /**
     * Reads id, name, then imgs_type, matching writeToParcel. This order differs from the order
     * the fields are declared in, so both sides must be changed together.
     */
    protected DefinedForm(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.imgs_type = in.readInt();
    }

    public static final Creator<DefinedForm> CREATOR = new Creator<DefinedForm>() {
        @Override
        public DefinedForm createFromParcel(Parcel in) {
            return new DefinedForm(in);
        }

        @Override
        public DefinedForm[] newArray(int size) {
            return new DefinedForm[size];
        }
    };

    public int getImgs_type() {
        return imgs_type;
    }

    public void setImgs_type(int imgs_type) {
        this.imgs_type = imgs_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.imgs_type);
    }
}
