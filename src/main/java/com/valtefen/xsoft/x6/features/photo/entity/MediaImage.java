/*
 * Concrete MediaItem for images that adds no fields of its own. Its parcel holds exactly the five
 * fields MediaItem writes, and CREATOR rebuilds it through the protected Parcel constructor, so
 * instances can be passed in a Bundle or Intent.
 */
package com.valtefen.xsoft.x6.features.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaImage extends MediaItem implements Parcelable {


    /**
     * 无参构造
     */
    public MediaImage() {
    }

    public MediaImage(int type, String bucketDisplayName) {
        super(type, bucketDisplayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads the fields through the parent constructor, in the same order MediaItem.writeToParcel
     * wrote them.
     */
    protected MediaImage(Parcel in) {
        super(in);
    }

    public static final Creator<MediaImage> CREATOR = new Creator<MediaImage>() {
        /**
        * 从Parcel中读取数据
        **/
        @Override
        public MediaImage createFromParcel(Parcel source) {
            return new MediaImage(source);
        }

        /**
        * 创建一个类型为T，长度为size的数组，仅一句语句即可（return new T[size]）
        **/
        @Override
        public MediaImage[] newArray(int size) {
            return new MediaImage[size];
        }
    };
}
