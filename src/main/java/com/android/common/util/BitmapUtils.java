/*
 * Decodes image files into bitmaps, either at full size or downsampled to roughly fit a target
 * pixel count, and checks the shared BitmapLruCache first. The sized path reads only the image
 * bounds, turns them into a sample size through computeInitialSampleSize and the rounding in
 * computeSampleSize, and then decodes again at that size.
 */
package com.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 将图片按比例缩放到目标宽高
 */
@NBSInstrumented
public class BitmapUtils {

    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(path)) return null;
        // The key joins the path and the size, for example "/a.jpg_200_100", so the same file at
        // different sizes gets separate entries.
        String key = path + "_" + reqWidth + "_" + reqHeight;
        BitmapLruCache bitmapLruCache = BitmapLruCache.getInstance();
        Bitmap bitmap = bitmapLruCache.get(key);
        if(bitmap == null) {
            bitmap = decodeBitmap(path, reqWidth, reqHeight);
        }

        return bitmap;
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels. The second
        // pass below needs these values to pick the sample size.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        // -1 means no minimum side, so the only limit is a budget of reqWidth*reqHeight pixels.
        options.inSampleSize = computeSampleSize(options, -1, reqWidth * reqHeight);
        Log.i("decodeBitmap", "decodeBitmap " + options.inSampleSize + " width " + options.outWidth + " height " + options.outHeight);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = false;
        return NBSBitmapFactoryInstrumentation.decodeFile(path, options);
    }

    public static Bitmap decodeBitmapFromFile(String path) {
        if(TextUtils.isEmpty(path)) return null;
        BitmapLruCache bitmapLruCache = BitmapLruCache.getInstance();
        // Full-size entries are keyed by the bare path, which keeps them apart from the sized
        // keys.
        Bitmap bitmap = bitmapLruCache.get(path);
        if(bitmap == null) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
            if(bitmap != null) bitmapLruCache.put(path, bitmap);
        }

        return bitmap;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            int widthRatio = Math.round((float) width / (float) reqWidth);
            int heightRatio = Math.round((float) height / (float) reqHeight);

            inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio;
        }

        return inSampleSize;
    }

    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int inSampleSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        // Values up to 8 round up to a power of two, so 5 gives 8. Values above 8 round up to a
        // multiple of 8, so 10 gives 16.
        if (inSampleSize <= 8) {
            roundedSize = 1;
            while (roundedSize < inSampleSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (inSampleSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize;
        double w = options.outWidth;
        double h = options.outHeight;

        // This is the smallest factor that keeps the pixel count within budget: 4000x3000 with a
        // budget of 750000 pixels gives sqrt(16)=4.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // Without a side limit the cap is 128. With minSideLength 1000 on a 4000x3000 image it is
        // min(4,3)=3.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the two bounds conflict, the pixel budget wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            initialSize = 1;
        } else if (minSideLength == -1) {
            initialSize = lowerBound;
        } else {
            initialSize = upperBound;
        }

        return initialSize;
    }

}
