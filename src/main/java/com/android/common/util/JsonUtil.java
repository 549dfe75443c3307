/*
 * Wraps one shared Gson instance. The read methods catch any RuntimeException Gson throws, such as
 * bad syntax or a type mismatch, log it as a warning and return null. The write methods call Gson
 * directly.
 */
package com.android.common.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON through a plain Gson (every field, no @Expose filter). A read of empty or malformed text
 * gives null; callers check for it.
 */
public class JsonUtil {

    private static final String TAG = "JsonUtil";

    /**
     * Gson instances are thread-safe, so this single instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        try {
            // Gson returns null for an empty string without throwing, so null here means either
            // empty input or a caught failure.
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            Log.w(TAG, "json2Bean " + clazz, e);
            return null;
        }
    }

    public static Object json2Bean(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "json2Bean " + type, e);
            return null;
        }
    }

    public static Object json2Bean(Reader json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "json2Bean " + type, e);
            return null;
        }
    }

    /**
     * The TypeToken carries the element type past erasure, so list items come back as the
     * requested beans rather than as maps.
     */
    public static <T> ArrayList<T> json2ArrayList(String json, TypeToken<ArrayList<T>> typeToken) {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (RuntimeException e) {
            Log.w(TAG, "json2ArrayList", e);
            return null;
        }
    }

    public static ArrayList<String> json2List(String json) {
        // The anonymous subclass captures ArrayList<String> as the full generic type.
        return json2ArrayList(json, new TypeToken<ArrayList<String>>() {
        });
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }

    public static String list2Json(List<?> list) {
        return GSON.toJson(list);
    }

    public static String map2Json(Map<?, ?> map) {
        return GSON.toJson(map);
    }
}
