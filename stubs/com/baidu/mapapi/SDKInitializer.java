// Stands in for the Baidu map SDK's SDKInitializer (not available here): the stand-in map and search
// classes need no start, so initialize does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
