/*
 * Adds a single picture to the shared post fields and carries both through JSON and Parcels. Gson
 * handles it through DynamicTypeAdapter, and its original holds another DynamicMessageContent.
 * Parcelling writes the BaseDynamic block first and the picture last, and
 * DynamicMessageContent(Parcel) reads them in that same order.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.features.dynamic.DynamicTypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

/**
 * The dynamic a dynamic notice (like, comment, mention) is about, with its first picture.
 */
@JsonAdapter(DynamicTypeAdapter.class)
public class DynamicMessageContent extends BaseDynamic<DynamicMessageContent> {

    @Expose
    private DynamicImage img;

    public DynamicMessageContent() {
    }

    public DynamicImage getImg() {
        return img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name ahead of the data, so a null img is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.img, flags);
    }

    protected DynamicMessageContent(Parcel in) {
        super(in);
        // DynamicImage's class loader lets readParcelable resolve the stored class name and find
        // DynamicImage.CREATOR.
        this.img = in.readParcelable(DynamicImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicMessageContent> CREATOR = new Parcelable.Creator<DynamicMessageContent>() {
        @Override
        public DynamicMessageContent createFromParcel(Parcel source) {
            return new DynamicMessageContent(source);
        }

        @Override
        public DynamicMessageContent[] newArray(int size) {
            return new DynamicMessageContent[size];
        }
    };
}
