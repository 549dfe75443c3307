// Stand-in for the runtime permission helper on RxJava 2 (com.tbruyelle.rxpermissions2). The app
// only creates one for its activity and asks it nothing, so the stand-in has only the constructor.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

public class RxPermissions {

    public RxPermissions(Activity activity) {
    }
}
