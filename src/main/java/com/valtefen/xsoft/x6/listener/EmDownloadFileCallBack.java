/*
 * Tracks one file message download. A horizontal progress dialog is shown as soon as the object is
 * built. The "downloadStatus" attribute on the message is set to 2 on success or 0 on failure. The
 * result is posted to a weakly held Handler keyed by list position, and the dialog is then closed.
 * On failure, any file already at the body's local path is deleted.
 */
package com.valtefen.xsoft.x6.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatFragment;

import java.io.File;
import java.lang.ref.WeakReference;

public class EmDownloadFileCallBack implements EMCallBack {
    private static final String TAG = "EmDownloadFileCallBack";
    private WeakReference<Handler> reference;
    private int position;
    private EMMessage emMessage;
    private ProgressDialog progressDialog;

    /**
     * The dialog appears here, in the constructor, before the download has started, so context
     * must be one that can show a dialog.
     */
    public EmDownloadFileCallBack(Handler handler, EMMessage emMessage, int position, Context context) {
        reference = new WeakReference<>(handler);
        this.position = position;
        this.emMessage = emMessage;
        progressDialog = new ProgressDialog(context);
        setProgress();
    }

    public EmDownloadFileCallBack(Handler handler) {
        reference = new WeakReference<>(handler);
    }

    /**
     * Fixes the range at 0 to 100 so onProgress values map straight onto the bar. Touches outside
     * the dialog do not close it.
     */
    private void setProgress() {
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载文件……");
        progressDialog.show();
    }

    @Override
    public void onSuccess() {
        Handler handler = reference.get();
        // 2 is the value this class writes for a finished download; onError writes 0 to the same
        // attribute.
        emMessage.setAttribute("downloadStatus", 2);
        if (handler != null) {
            // The position goes in as the message object, whereas onError passes it as arg1 with
            // the error code as arg2.
            handler.obtainMessage(ChatFragment.WHAT_DOWNLOAD_FILE_SUCCESS, position).sendToTarget();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onError(int code, String error) {
        Log.i(TAG, "OnEMSendMessageListener onError " + error);
        emMessage.setAttribute("downloadStatus", 0);
        Handler handler = reference.get();
        if (handler != null) {
            handler.obtainMessage(ChatFragment.WHAT_DOWNLOAD_FILE_FAILED, position, code).sendToTarget();
        }
        // Casting requires the message body to be a file body. Removing the file at its local path
        // keeps a truncated download from being mistaken for a complete one.
        EMFileMessageBody body = (EMFileMessageBody) emMessage.getBody();
        File file = new File(body.getLocalUrl());
        if (file.exists()) {
            file.delete();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.i(TAG, "progress " + progress);
        // Values below 100 move the bar; 100 or more closes the dialog, which onSuccess also
        // closes.
        if (progress < 100)
            progressDialog.setProgress(progress);
        else
            progressDialog.dismiss();
    }
}
