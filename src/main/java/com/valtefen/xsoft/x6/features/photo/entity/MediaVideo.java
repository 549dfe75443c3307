/*
 * A video entry that can pass between components as a Parcelable, built either through setters or
 * from a parcel.
 */
package com.valtefen.xsoft.x6.features.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video entry: MediaItem's fields plus the duration (ms) and the thumbnail path. Its parcel is
 * MediaItem's followed by those two.
 */
public class MediaVideo extends MediaItem implements Parcelable {
    private int duration;
    private String thumbnails;

    /**
     * Leaves duration at 0 and thumbnails null until they are set.
     */
    public MediaVideo() {
    }

    public MediaVideo(int type, String bucketDisplayName) {
        super(type, bucketDisplayName);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, because the parcel constructor reads them back first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.duration);
        dest.writeString(this.thumbnails);
    }

    protected MediaVideo(Parcel in) {
        super(in);
        // The reads must match the writes in writeToParcel in type and order, an int and then a
        // string; if one side changes, the other must change too.
        this.duration = in.readInt();
        this.thumbnails = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild a MediaVideo from a parcel.
     */
    public static final Creator<MediaVideo> CREATOR = new Creator<MediaVideo>() {
        @Override
        public MediaVideo createFromParcel(Parcel source) {
            return new MediaVideo(source);
        }

        @Override
        public MediaVideo[] newArray(int size) {
            return new MediaVideo[size];
        }
    };
}
