// Stand-in for the IM SDK's (com.hyphenate) text message body.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    EMTextMessageBody(Parcel in) {
        this(in.readString());
    }

    public String getMessage() {
        return message;
    }

    @Override
    void writeToParcel(Parcel out) {
        out.writeString(message);
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
