/*
 * Turns text into a QR bitmap with ZXing and stores a bitmap as a PNG file in the public Pictures
 * folder. The two methods share no state. A caller can pass the first one's result straight to the
 * second, whose null check then covers a failed encode.
 */
package com.valtefen.xsoft.x6.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes QR code bitmaps and saves bitmaps to the gallery.
 */
public class QRCodeUtil {

    /**
     * A black-on-white QR code of the given size in pixels, or null when the text can't be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Asks for a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The pixel buffer is row-major, so pixel (x, y) sits at y * width + x; in a 200-wide
            // code, (3, 2) is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Both exception types give null, so callers only need a null check; ZXing signals bad
            // input, such as empty text, with IllegalArgumentException.
            return null;
        }
    }

    /**
     * Writes the bitmap as a PNG into Pictures/x6 and tells the media scanner. False on any failure.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "x6");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The millisecond timestamp gives a new name to each save made in a different millisecond.
        File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure through its return value rather than an exception, so it is
            // checked apart from the IOException catch; the quality of 100 has no effect on
            // lossless PNG.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // The scan request is sent only after try-with-resources has closed the stream, so the
        // scanner sees the whole file and the picture can show up in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
