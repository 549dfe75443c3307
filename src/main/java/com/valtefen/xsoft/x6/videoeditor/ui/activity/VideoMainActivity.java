/*
 * Short-lived activity with no layout. onCreate opens either the gallery picker or the camera's
 * video capture, and onActivityResult passes the returned content URI to toResult. toResult copies
 * that content into an MP4 file in the media folder, saves its first frame as a JPEG beside it and
 * reads the size with ExtractVideoInfoUtil. A failure at any step ends with RESULT_CANCELED and no
 * data. Callers build the intent with newIntent and read the extras after startActivityForResult.
 */
package com.valtefen.xsoft.x6.videoeditor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.valtefen.xsoft.x6.videoeditor.utils.ExtractVideoInfoUtil;
import com.android.common.util.AppDataFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a video for a post: records one with the camera app (or, with fromAlbum, picks one from
 * the gallery), copies it into the app's media folder, and returns "videoPath", "imagePath" (a
 * JPEG of its first frame), "width" and "height".
 */
public class VideoMainActivity extends Activity {
    private static final String EXTRA_FROM_ALBUM = "fromAlbum";
    private static final int REQUEST_VIDEO = 1;

    public static Intent newIntent(Context context, boolean fromAlbum) {
        Intent intent = new Intent(context, VideoMainActivity.class);
        intent.putExtra(EXTRA_FROM_ALBUM, fromAlbum);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the activity is recreated, for example by rotation while the camera is open, the
        // first request is still running; starting it again would open a second picker, and the
        // result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent().getBooleanExtra(EXTRA_FROM_ALBUM, false)
                ? new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                : new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (android.content.ActivityNotFoundException e) {
            // With no app to handle the intent, the activity closes at once; no result has been
            // set, so the caller gets RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO) {
            return;
        }
        Intent result = resultCode == RESULT_OK && data != null && data.getData() != null
                ? toResult(data.getData()) : null;
        setResult(result == null ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    private Intent toResult(Uri uri) {
        // One timestamp names both files, so the video and its thumbnail share a base name,
        // VID_<time>.mp4 and VID_<time>.jpg.
        long time = System.currentTimeMillis();
        File video = new File(AppDataFile.getMediaFile(), "VID_" + time + ".mp4");
        File thumb = new File(AppDataFile.getMediaFile(), "VID_" + time + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(video)) {
            // openInputStream may return null; try-with-resources skips closing a null resource,
            // so this check is what stops the copy.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        // The frame and size are read from the copied file, not from the source URI, so the copy
        // block must have closed its streams first.
        ExtractVideoInfoUtil info = new ExtractVideoInfoUtil(video.getAbsolutePath());
        Bitmap frame = info.getFirstFrame();
        if (frame == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(thumb)) {
            // The first frame is written as a JPEG at quality 80.
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        Intent result = new Intent();
        result.putExtra("videoPath", video.getAbsolutePath());
        result.putExtra("imagePath", thumb.getAbsolutePath());
        // The width and height each come from a separate retriever session and are 0 when the
        // metadata can't be read.
        result.putExtra("width", info.getVideoWidth());
        result.putExtra("height", info.getVideoHeight());
        return result;
    }
}
