/*
 * Mutable holder for an image URL, a video URL and a width and height, which can be passed through
 * a Parcel and copied with clone. Parcelling writes the four fields in a fixed order that the
 * Parcel constructor reads back in the same order. Any new field must be added at the same point
 * in both methods.
 */
package com.valtefen.xsoft.x6.entity.video;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoToH5dBean implements Parcelable, Cloneable {

    private String imgsUrl;
    private String videoUrl;
    private int width;
    private int height;

    public void setImgsUrl(String imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    public String getImgsUrl() {
        return imgsUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is imgsUrl, videoUrl, width, height; the Parcel constructor reads in exactly this
        // order, and any mismatch would put a URL into the wrong field.
        dest.writeString(this.imgsUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public VideoToH5dBean() {
    }

    protected VideoToH5dBean(Parcel in) {
        this.imgsUrl = in.readString();
        this.videoUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Required by the Parcelable contract; the framework calls createFromParcel, which delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<VideoToH5dBean> CREATOR = new Parcelable.Creator<VideoToH5dBean>() {
        @Override
        public VideoToH5dBean createFromParcel(Parcel source) {
            return new VideoToH5dBean(source);
        }

        @Override
        public VideoToH5dBean[] newArray(int size) {
            return new VideoToH5dBean[size];
        }
    };

}
