package com.android.common.util;

import android.content.Context;

import com.android.common.BaseApplication;

import java.io.File;

/**
 * The app's folders for downloads, saved media and crash logs, under its external files folder
 * (its internal one when there is no external storage). Each is created when asked for.
 */
public class AppDataFile {

    public static File getDownloadFile() {
        return getDir("download");
    }

    public static File getMediaFile() {
        return getDir("media");
    }

    public static File getCrashLogFile() {
        return getDir("crash");
    }

    private static File getDir(String name) {
        Context context = BaseApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
