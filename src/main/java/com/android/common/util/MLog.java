/*
 * Wraps android.util.Log so that every level, from verbose to wtf, goes through one static isDebug
 * switch, and while the switch is false each call does nothing.
 */
package com.android.common.util;

import android.util.Log;

/**
 * log打印工具
 * */
public class MLog {
    /**
     * Starts true, so logging is on until setDebug(false) is called; the flag is shared by every
     * caller in the process.
     */
    private static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.e(tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug)
            Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log
                    .w(tag, msg, tr);
    }

    public static void wtf(String tag, String msg) {
        if (isDebug)
            Log.wtf(tag, msg);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }
}
