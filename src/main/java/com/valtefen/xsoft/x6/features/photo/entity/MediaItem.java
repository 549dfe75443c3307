/*
 * Base record for one media-store entry, holding its id, a type code from Type, the folder name,
 * the original file path and the size. Identity rests on id and exact class alone, so two objects
 * of one subclass with the same id are equal whatever their other fields. Subclasses travel as
 * Parcelables by writing and reading the five fields in one fixed order.
 */
package com.valtefen.xsoft.x6.features.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 关键点：
 * 理论上id可以申明为long类型
 * 步骤：
 * 1,扩展：type标志Item类型
 * 2,Parcelable:为了能传递下去
 */
public abstract class MediaItem implements Parcelable {
    /**
     * Defaults to 0 when unset, so all unset items of one class compare equal.
     */
    private int id;//对应于ContentProvider中返回的_id
    private int type;//类型
    private String bucketDisplayName;//资源所在目录
    private String originalPath;//原始路径文件路径
    private long size;//原始大小

    public MediaItem(int type, String bucketDisplayName) {
        this.type = type;
        this.bucketDisplayName = bucketDisplayName;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public MediaItem() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof keeps a MediaImage and a MediaVideo
        // with the same id unequal.
        if (o == null || getClass() != o.getClass()) return false;

        MediaItem mediaItem = (MediaItem) o;

        return id == mediaItem.id;

    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so hash-based collections stay consistent with it.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, type, bucket name, path, size) must match the reads in the Parcel
        // constructor, or the fields come back shifted.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.bucketDisplayName);
        dest.writeString(this.originalPath);
        dest.writeLong(this.size);
    }

    protected MediaItem(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.bucketDisplayName = in.readString();
        this.originalPath = in.readString();
        this.size = in.readLong();
    }

    public interface Type {
        int DEFAULT = 0;//默认类型
        int VIDEO = 1;//视频
        int CAMERA = 2;//摄像头
    }
}
