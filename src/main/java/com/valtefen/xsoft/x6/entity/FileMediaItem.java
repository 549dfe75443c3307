/*
 * Extends MediaItem without adding state. It has its own CREATOR, so a parcelled item comes back
 * as a FileMediaItem. All field writing and reading is left to MediaItem.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;

public class FileMediaItem extends MediaItem{
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing beyond the superclass. Any field added here must be written after super's
        // data and read after super(in).
        super.writeToParcel(dest, flags);
    }

    public FileMediaItem() {
        super();
    }

    protected FileMediaItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.readParcelable looks up CREATOR on the concrete class. Without this field, the
     * inherited creator would be used and would not build a FileMediaItem.
     */
    public static final Parcelable.Creator<FileMediaItem> CREATOR = new Parcelable.Creator<FileMediaItem>() {
        @Override
        public FileMediaItem createFromParcel(Parcel source) {
            return new FileMediaItem(source);
        }

        @Override
        public FileMediaItem[] newArray(int size) {
            return new FileMediaItem[size];
        }
    };
}
