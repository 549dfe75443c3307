/*
 * A process-wide LRU cache of bitmaps keyed by string, created lazily once under a class lock and
 * limited by a byte budget rather than an entry count.
 */
package com.android.common.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap> {

    private static BitmapLruCache bitmapLruCache;
    /**
     * One eighth of the heap limit, in bytes: a 256 MB heap gives 33554432.
     */
    private static final int MAX_SIZE = (int) (Runtime.getRuntime().maxMemory() / 8);

    public static BitmapLruCache getInstance() {
        synchronized (BitmapLruCache.class) {
            if (bitmapLruCache == null) {
                bitmapLruCache = new BitmapLruCache(MAX_SIZE);
            }
        }
        return bitmapLruCache;
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Counting bytes makes the limit a memory budget: a 1080x1920 ARGB_8888 bitmap has 4320 row
     * bytes and so costs 8294400.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        // 每行的字节数 乘以 总行数
        return value.getRowBytes() * value.getHeight();
    }
}
