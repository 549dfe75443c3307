package com.valtefen.xsoft.x6.features.file.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.android.common.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Opening and saving the files of a chat.
 */
public class FileUtil {

    /**
     * The extension of a file name or path without the dot, lower case; "" when there is none.
     */
    public static String getFileFormat(String fileName) {
        if (fileName == null) {
            return "";
        }
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Opens the file in an app that views its type, or toasts that none can.
     */
    public static void openFile(File file, Context context) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileFormat(file.getName()));
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast(context, "没有可以打开此文件的应用");
        }
    }

    /**
     * Writes the bitmap as a JPEG into the folder, tells the media scanner and toasts the outcome.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String dirPath) {
        File dir = new File(dirPath);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (bitmap != null && (dir.exists() || dir.mkdirs())) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                saved = false;
            }
        }
        if (saved) {
            FileManager.getInstance().scanFileAsync(context, file.getAbsolutePath());
        }
        ToastUtil.showShortToast(context, saved ? "图片已保存到" + dir.getAbsolutePath() : "图片保存失败");
    }
}
