/*
 * Handles the end of a video message download. It records 2 on success or 0 on failure in the
 * message's "downloadStatus" attribute. It then posts the matching success or failure code, with
 * the list position, to a weakly held Handler. On failure it also deletes any partial file at the
 * video body's local path. Progress is only logged, and no UI is shown.
 */
package com.valtefen.xsoft.x6.listener;

import android.os.Handler;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatFragment;

import java.io.File;
import java.lang.ref.WeakReference;

public class EmDownloadVideoCallBack implements EMCallBack {
    private static final String TAG = "EmDownloadVideoCallBack";
    private WeakReference<Handler> reference;
    private int position;
    private EMMessage emMessage;
    public EmDownloadVideoCallBack(Handler handler, EMMessage emMessage, int position) {
        reference = new WeakReference<>(handler);
        this.position = position;
        this.emMessage = emMessage;
    }

    public EmDownloadVideoCallBack(Handler handler) {
        reference = new WeakReference<>(handler);
    }

    @Override
    public void onSuccess() {
        Handler handler = reference.get();
        // Set before the handler message is posted, whether or not the handler is still alive, so
        // the message itself always carries the result.
        emMessage.setAttribute("downloadStatus",2);
        if (handler != null) {
            handler.obtainMessage(ChatFragment.WHAT_DOWNLOAD_VIDEO_SUCCESS, position).sendToTarget();
        }
    }

    @Override
    public void onError(int code, String error) {
        Log.i(TAG, "OnEMSendMessageListener onError " + error);
        emMessage.setAttribute("downloadStatus", 0);
        Handler handler = reference.get();
        if (handler != null) {
            // The position goes in as arg1 and the error code as arg2, while the success message
            // carries the position as its object.
            handler.obtainMessage(ChatFragment.WHAT_DOWNLOAD_VIDEO_FAILED, position, code).sendToTarget();
        }
        // The cast requires a video message body; the partially written file at its local path is
        // removed.
        EMVideoMessageBody body = (EMVideoMessageBody) emMessage.getBody();
        File file = new File(body.getLocalUrl());
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.i(TAG, "progress " + progress);
    }
}
