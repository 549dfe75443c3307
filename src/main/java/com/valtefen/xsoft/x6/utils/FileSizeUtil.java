/*
 * Measures a file, or a directory tree by recursively summing file lengths, and reports the total
 * either as a number in a chosen unit or as a string with an automatically chosen unit. Both
 * public methods follow the same path: measure recursively or as a single file, treat any
 * exception as 0 bytes, then pass the byte count to one of the two FormetFileSize overloads. Units
 * step by powers of 1024.
 */
package com.valtefen.xsoft.x6.utils;

import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小工具
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值

    /*
     *获取文件指定文件的指定单位的大小
     *@param filePath 文件路径
     *@param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
     *@return double值的大小
     * */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            // Any exception stops the whole measurement, so the result is 0 rather than a partial
            // total.
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        // An unknown sizeType yields 0.0.
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 自动获取文件大小
     *
     * @param filePath 文件路径
     * @return 带单位的文件大小字符串
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;

        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 获取指定文件大小
     * B=8b; KB=1024B; MB=1024KB; GB=1024MB
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            // The size comes from length(), which returns a long.
            size = file.length();
        } else {
            // A missing path is counted as 0 bytes.
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹大小
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // Subdirectories recurse; if listFiles returns null, the exception reaches the public
        // caller and the whole tree reports 0.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小【自动分析文件大小】
     */
    private static String FormetFileSize(long fileSize) {
        // Uses the default locale's decimal symbols, and #.00 always prints two decimals: 512
        // gives 512.00B and 1536 gives 1.50KB.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";

        // Exactly 0 is special-cased to 0B, since #.00 would print .00.
        if (fileSize == 0) {
            fileSizeString = "0B";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小【指定文件大小类型】
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // US symbols keep the decimal point a dot, so Double.valueOf can read back the rounded
        // text whatever the default locale.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSize = 0;

        switch (sizeType) {
            case SIZETYPE_B:
                fileSize = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                // Rounding to two decimals happens through the formatted string: 1536 bytes gives
                // 1.50, read back as 1.5.
                fileSize = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSize = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSize = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            default:
                break;
        }
        return fileSize;
    }
}
