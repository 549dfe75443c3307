// Stand-in for the IM SDK's (com.hyphenate) video message body: a file with a thumbnail and a
// length in seconds.
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {

    String localThumb;
    String thumbnailUrl;
    private final int length;

    EMVideoMessageBody(File videoFile, String localThumb, int length) {
        super(videoFile);
        this.localThumb = localThumb;
        this.length = length;
    }

    EMVideoMessageBody(Parcel in) {
        super(in);
        localThumb = in.readString();
        thumbnailUrl = in.readString();
        length = in.readInt();
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    void writeToParcel(Parcel out) {
        super.writeToParcel(out);
        out.writeString(localThumb);
        out.writeString(thumbnailUrl);
        out.writeInt(length);
    }

    @Override
    public String toString() {
        return "video:" + fileName + ",localUrl:" + localUrl + ",remoteUrl:" + remoteUrl + ",thumbnail:" + thumbnailUrl + ",length:" + length;
    }
}
