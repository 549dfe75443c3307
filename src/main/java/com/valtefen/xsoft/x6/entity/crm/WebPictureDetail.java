/*
 * Describes a picture stored on a server by host, id, rf and secret, filled by Gson and parceled
 * in that field order. The static getUri turns these fields plus a type string into a download
 * address. It starts from the app's base HTTP URL, swaps in the picture's host and the
 * picture-server port, and appends a file/read path. Any https in the result is rewritten to http.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.MainApplication;
import com.google.gson.annotations.Expose;

public class WebPictureDetail implements Parcelable {

    /**
     * The positional arguments are 1 = id, 2 = secret, 3 = type, for example id 42, secret "abc",
     * type "t" gives "file/read/42,abc,t".
     */
    private static final String FORMAT_PATH = "file/read/%1$s,%2$s,%3$s";

    public static Uri getUri(WebPictureDetail pictureDetail, String type) {
        // Copies the base URL through its builder and overrides its host and port. addPathSegments
        // splits the formatted text on "/" and appends the segments after any path the base URL
        // already has.
        String uriStr = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .host(pictureDetail.getHost())
                .port(MainApplication.getPictureServerPort())
                .addPathSegments(String.format(FORMAT_PATH, pictureDetail.getId(), pictureDetail.getSecret(), type))
                .build()
                .toString();
        if (uriStr.contains("https")) {
            uriStr = uriStr.replace("https", "http");
        }
        return Uri.parse(uriStr);
    }

    /**
     * There are no setters. The four fields are set only by Gson or by the Parcel constructor.
     */
    @Expose
    private String host;
    @Expose
    private int id;
    @Expose
    private String rf;
    @Expose
    private String secret;

    public String getHost() {
        return host;
    }

    public int getId() {
        return id;
    }

    public String getRf() {
        return rf;
    }

    public String getSecret() {
        return secret;
    }

    public WebPictureDetail() {
    }

    @Override
    public String toString() {
        return "WebPictureDetail{" +
                "host='" + host + '\'' +
                ", id='" + id + '\'' +
                ", rf='" + rf + '\'' +
                ", secret='" + secret + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as host, id, rf, secret. The Parcel constructor reads them back in exactly this
        // order.
        dest.writeString(this.host);
        dest.writeInt(this.id);
        dest.writeString(this.rf);
        dest.writeString(this.secret);
    }

    protected WebPictureDetail(Parcel in) {
        this.host = in.readString();
        this.id = in.readInt();
        this.rf = in.readString();
        this.secret = in.readString();
    }

    public static final Parcelable.Creator<WebPictureDetail> CREATOR = new Parcelable.Creator<WebPictureDetail>() {
        @Override
        public WebPictureDetail createFromParcel(Parcel source) {
            return new WebPictureDetail(source);
        }

        @Override
        public WebPictureDetail[] newArray(int size) {
            return new WebPictureDetail[size];
        }
    };
}
