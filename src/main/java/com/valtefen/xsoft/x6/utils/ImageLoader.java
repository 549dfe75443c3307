package com.valtefen.xsoft.x6.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Fetches one image off the calling thread and waits for it.
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * Downloads and decodes the image on an AsyncTask and waits up to 5 seconds for it. Null on
     * failure or timeout.
     */
    public Bitmap getImageByAsyncTask(String url) {
        try {
            return new LoadTask().execute(url).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.w(TAG, "load " + url, e);
            return null;
        }
    }

    private static class LoadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urls) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Log.w(TAG, "load " + urls[0], e);
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
