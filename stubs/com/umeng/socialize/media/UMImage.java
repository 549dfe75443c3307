// Stand-in for the social share service's (com.umeng.socialize) image media: an image URL or path
// used as a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
