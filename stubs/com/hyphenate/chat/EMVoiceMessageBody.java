// Stand-in for the IM SDK's (com.hyphenate) voice message body: a file with a length in seconds.
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    EMVoiceMessageBody(Parcel in) {
        super(in);
        length = in.readInt();
    }

    public int getLength() {
        return length;
    }

    @Override
    void writeToParcel(Parcel out) {
        super.writeToParcel(out);
        out.writeInt(length);
    }

    @Override
    public String toString() {
        return "voice:" + fileName + ",localUrl:" + localUrl + ",remoteUrl:" + remoteUrl + ",length:" + length;
    }
}
