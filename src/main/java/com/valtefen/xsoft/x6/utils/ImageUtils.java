package com.valtefen.xsoft.x6.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.valtefen.xsoft.x6.AppConstants;
import com.android.common.util.AppDataFile;
import com.android.common.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Cropping, saving and downloading of pictures.
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * Opens the system crop screen on the picture at path, asking for a square 400x400 JPEG, and
     * returns the path the cropped picture is written to.
     */
    public static String startCropActivity(Activity activity, String path, int requestCode) {
        File output = new File(AppDataFile.getMediaFile(), "crop_" + System.currentTimeMillis() + ".jpg");
        Uri input = AppUtils.getFileUri(activity, new File(path));
        Uri outputUri = AppUtils.getFileUri(activity, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return output.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG named fileName into the folder filePath, creating the folder.
     */
    public static boolean saveImageToFile(Bitmap bitmap, String filePath, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "save " + fileName, e);
            return false;
        }
    }

    /**
     * Downloads url with the app's HTTP client (so session cookies go along) into dir/fileName
     * off the main thread, adds it to the gallery and toasts the outcome.
     */
    public static void downloadAndSaveImageFile(final Context context, final File dir, final String fileName, final String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = download(appContext, dir, fileName, url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(appContext, saved ? "图片已保存到" + dir.getAbsolutePath() : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    private static boolean download(Context context, File dir, String fileName, String url) {
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        Request request = new Request.Builder().url(url).build();
        try (Response response = AppConstants.HttpConfig.OK_HTTP_CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "download " + url, e);
            file.delete();
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
