// Stand-in for the IM SDK's (com.hyphenate) file message body, also the base of the image, voice
// and video bodies: a local path, and the remote URL and secret that sending gives it.
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {

    String fileName;
    String localUrl;
    String remoteUrl;
    String secret;

    EMFileMessageBody(File file) {
        this(file.getName(), file.getAbsolutePath(), null);
    }

    EMFileMessageBody(String fileName, String localUrl, String remoteUrl) {
        this.fileName = fileName;
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
    }

    EMFileMessageBody(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
        secret = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    void writeToParcel(Parcel out) {
        out.writeString(fileName);
        out.writeString(localUrl);
        out.writeString(remoteUrl);
        out.writeString(secret);
    }

    @Override
    public String toString() {
        return "file:" + fileName + ",localUrl:" + localUrl + ",remoteUrl:" + remoteUrl;
    }
}
