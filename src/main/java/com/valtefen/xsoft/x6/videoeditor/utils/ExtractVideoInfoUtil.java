/*
 * Reads a video file's size and first frame from its path with MediaMetadataRetriever. Each public
 * call opens its own retriever, queries it and releases it in finally, so calls are independent. A
 * read failure turns into null or 0 rather than an exception.
 */
package com.valtefen.xsoft.x6.videoeditor.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Reads a video file's size and first frame.
 */
public class ExtractVideoInfoUtil {
    private final String mPath;

    public ExtractVideoInfoUtil(String path) {
        mPath = path;
    }

    public int getVideoWidth() {
        return getIntMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return getIntMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /**
     * The first frame, or null when the file has none.
     */
    public Bitmap getFirstFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            // Time 0 is in microseconds; with this overload the retriever returns the sync frame
            // closest to that time.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private int getIntMetadata(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            String value = retriever.extractMetadata(key);
            // Metadata values come back as decimal strings. A missing key gives 0, and a
            // non-numeric value throws NumberFormatException, which the RuntimeException catch
            // also turns into 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // Errors while releasing are swallowed so they can't replace the value that try or
            // catch is already returning.
            retriever.release();
        } catch (Exception e) {
            // nothing left to free
        }
    }
}
