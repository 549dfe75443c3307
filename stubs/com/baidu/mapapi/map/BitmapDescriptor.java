// Stands in for the Baidu map SDK's BitmapDescriptor (not available here): an icon for the map.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Lets go of the icon's bitmap. */
    public void recycle() {
        bitmap = null;
    }
}
