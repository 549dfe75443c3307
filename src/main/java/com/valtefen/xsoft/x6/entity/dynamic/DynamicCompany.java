package com.valtefen.xsoft.x6.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.features.dynamic.DynamicTypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

/**
 * An article of a company web page shared to the feed: title, content, picture (img_url) and its
 * address (url). original holds the post it is published as.
 */
@JsonAdapter(DynamicTypeAdapter.class)
public class DynamicCompany extends BaseDynamic<Dynamic> {

    @Expose
    private String img_url;

    public DynamicCompany() {
    }

    public String getImg_url() {
        return img_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.img_url);
    }

    protected DynamicCompany(Parcel in) {
        super(in);
        this.img_url = in.readString();
    }

    public static final Parcelable.Creator<DynamicCompany> CREATOR = new Parcelable.Creator<DynamicCompany>() {
        @Override
        public DynamicCompany createFromParcel(Parcel source) {
            return new DynamicCompany(source);
        }

        @Override
        public DynamicCompany[] newArray(int size) {
            return new DynamicCompany[size];
        }
    };
}
