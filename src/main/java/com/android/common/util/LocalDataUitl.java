/*
 * Loads JSON, bitmaps and drawables bundled in the app's assets, plus bitmaps from resources, and
 * turns JSON into typed objects with Gson. Both JSON readers follow the same steps: open the
 * asset, join its lines into one string, then pass it to Gson. getListData builds a List<T> type
 * through the private type helper so that the elements come back as T. The bitmap readers first
 * ask the shared BitmapLruCache, keyed by the path or by the resource id as text, and decode only
 * on a miss. Every loader returns null when the context is null, except getListData, which returns
 * an empty list.
 */
package com.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取本地数据
 * */
@NBSInstrumented
public class LocalDataUitl {
    /**
     * Every exception is swallowed, so a missing asset or malformed JSON yields the initial empty
     * list. Gson returns null for empty text, so an empty file gives null rather than an empty
     * list.
     */
    public static <T>List<T> getListData(Context context,Class<T> n,String fileName){
        List<T> listT = new ArrayList<T>(0);

        try {
            if(context != null)
            {
                InputStream in = context.getAssets().open(fileName);
                BufferedReader reader =new BufferedReader(new InputStreamReader(in));
                StringBuffer buffer = new StringBuffer();
                String line =null;
                try {
                    // Lines are joined without separators, which JSON tolerates because line
                    // breaks between tokens are only whitespace.
                    while((line = reader.readLine()) != null){
                        buffer.append(line);
                    }
                } finally {
                    // Closing the reader also closes the asset stream underneath it.
                    reader.close();
                }
                // Passing List<n> rather than the bare List.class makes Gson build n instances;
                // for example, n = Foo.class gives a List<Foo> instead of a list of maps.
                Type type = type(List.class, n);
                Gson gson = new Gson();
                listT = NBSGsonInstrumentation.fromJson(gson, buffer.toString(), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listT;
    }

    /**
     * Unlike getListData, a missing or unreadable asset reaches the caller as an IOException,
     * while a null context returns null.
     */
    public static <T>  T getData(Context context,Class<T> n,String fileName) throws IOException {
        if(context != null){
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader =new BufferedReader(new InputStreamReader(in));
            StringBuffer buffer = new StringBuffer();
            String line =null;
            try {
                while((line = reader.readLine()) != null){
                    buffer.append(line);
                }
            } finally {
                reader.close();
            }
            Gson gson = new Gson();
            return NBSGsonInstrumentation.fromJson(gson, buffer.toString(), n);
        }
        return null;
    }

    public static Bitmap getBitmap(Context context,String imagePath){
        Bitmap bitmap;
        if(context != null && !TextUtils.isEmpty(imagePath)){
            // A cached bitmap is returned at once; on a miss it is decoded from the asset, and
            // this method only reads from the cache.
            bitmap  =BitmapLruCache.getInstance().get(imagePath);
            if(bitmap == null){
                // Any failure to open or decode leaves bitmap null, and that null is returned
                // silently.
                try {
                    InputStream in = context.getAssets().open(imagePath);
                    try {
                        bitmap =  NBSBitmapFactoryInstrumentation.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {

                }
            }
            return bitmap;
        }
        return null;
    }
    public static Bitmap getBitmap(Context context,int drawableId){
        Bitmap bitmap;
        if(context != null && !TextUtils.isEmpty(String.valueOf(drawableId))){
            // The same cache serves both overloads, keyed here by the id's decimal text instead of
            // by an asset path.
            bitmap  = BitmapLruCache.getInstance().get(String.valueOf(drawableId));
            if(bitmap == null){
                try {
                    bitmap =  NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), drawableId);
                } catch (Exception e) {

                }
            }
            return bitmap;
        }
        return null;
    }

    /**
     * No cache is used; a failed open or read is printed, and null is returned.
     */
    public static Drawable getDrawable(Context context,String imagePath){
        Drawable drawable = null;
        if(context != null && !TextUtils.isEmpty(imagePath)){
            try {
                InputStream in = context.getAssets().open(imagePath);
                try {
                    drawable = Drawable.createFromStream(in, null);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    /**
     * Builds the generic type raw<args...> by hand for Gson; the owner is null because the raw
     * type is top-level.
     */
    private static ParameterizedType type(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

}
