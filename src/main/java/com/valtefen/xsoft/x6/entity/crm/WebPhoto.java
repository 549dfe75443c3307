/*
 * WebPhoto only holds the nested PhotoItem, which records one picture's server name, device file,
 * display address and size, and moves them through a Parcel. The setters fill an item piece by
 * piece, and getImgUrl is the getter for url. writeToParcel and PhotoItem(Parcel) handle the four
 * fields in one order: three strings, then the size as a long.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pictures uploaded for web pages and check-ins.
 */
public class WebPhoto {

    /**
     * One picture: service is its name on the file server, local the file on the device and url
     * the address it is shown from.
     */
    public static class PhotoItem implements Parcelable {

        private String service;

        private String local;

        private String url;

        private long size;

        public PhotoItem() {
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getLocal() {
            return local;
        }

        public void setLocal(String local) {
            this.local = local;
        }

        /**
         * Returns the url field; there is no getUrl, so a caller reads the address through this
         * name.
         */
        public String getImgUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSize(long size) {
            this.size = size;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.service);
            dest.writeString(this.local);
            dest.writeString(this.url);
            // The size goes last as a long, matching the final readLong in PhotoItem(Parcel).
            dest.writeLong(this.size);
        }

        protected PhotoItem(Parcel in) {
            this.service = in.readString();
            this.local = in.readString();
            this.url = in.readString();
            this.size = in.readLong();
        }

        /**
         * Android needs this static field to rebuild PhotoItem objects, for example from lists
         * written with writeTypedList.
         */
        public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
            @Override
            public PhotoItem createFromParcel(Parcel source) {
                return new PhotoItem(source);
            }

            @Override
            public PhotoItem[] newArray(int size) {
                return new PhotoItem[size];
            }
        };
    }
}
