// Stands in for the Baidu map SDK's BitmapDescriptorFactory (not available here): icons from a
// resource or a bitmap; the stand-in renderer draws no icons, so a resource is not loaded.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
