// Stand-in for the IM SDK's (com.hyphenate) image message body.
package com.hyphenate.chat;

import android.os.Parcel;

import com.hyphenate.chat.adapter.message.EMAImageMessageBody;

import java.io.File;

/**
 * Keeps no thumbnail or image size, unlike the SDK's image body, which has both.
 */
public class EMImageMessageBody extends EMFileMessageBody {

    EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public EMImageMessageBody(EMAImageMessageBody body) {
        super(new File(body.localPath()).getName(), body.localPath(), body.remotePath());
    }

    EMImageMessageBody(Parcel in) {
        super(in);
    }

    @Override
    public String toString() {
        return "image:" + fileName + ",localUrl:" + localUrl + ",remoteUrl:" + remoteUrl;
    }
}
