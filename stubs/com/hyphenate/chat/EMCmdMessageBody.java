// Stand-in for the IM SDK's (com.hyphenate) command message body: an action name that is passed on
// to the peer's command listener and never stored.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    EMCmdMessageBody(Parcel in) {
        this(in.readString());
    }

    public String action() {
        return action;
    }

    @Override
    void writeToParcel(Parcel out) {
        out.writeString(action);
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
