/*
 * Holds one picture reference with its width and height, as Gson reads it from JSON, and carries
 * it through a Parcel. It is the element type of BaseDynamic's imgs list and the type of
 * DynamicMessageContent's img. writeToParcel writes img, w and h, and DynamicImage(Parcel) reads
 * them back in that order.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A picture of a dynamic: its file id on the picture server and its size in pixels.
 */
public class DynamicImage implements Parcelable {

    @Expose
    private String img;

    /**
     * Width in pixels; stays 0 when the JSON has no "w", as does h without "h".
     */
    @Expose
    private int w;

    @Expose
    private int h;

    public DynamicImage() {
    }

    public String getImg() {
        return img;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
    }

    protected DynamicImage(Parcel in) {
        this.img = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
    }

    /**
     * Used by createTypedArrayList in BaseDynamic and, through readParcelable, by
     * DynamicMessageContent to rebuild pictures.
     */
    public static final Parcelable.Creator<DynamicImage> CREATOR = new Parcelable.Creator<DynamicImage>() {
        @Override
        public DynamicImage createFromParcel(Parcel source) {
            return new DynamicImage(source);
        }

        @Override
        public DynamicImage[] newArray(int size) {
            return new DynamicImage[size];
        }
    };
}
