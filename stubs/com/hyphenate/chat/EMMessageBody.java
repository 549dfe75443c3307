// Stand-in for the IM SDK's (com.hyphenate) message body base class. Each body writes its fields to
// a Parcel so that a message can travel in an Intent.
package com.hyphenate.chat;

import android.os.Parcel;

public abstract class EMMessageBody {

    abstract void writeToParcel(Parcel out);
}
