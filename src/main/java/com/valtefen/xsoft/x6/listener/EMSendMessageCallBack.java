/*
 * Relays the outcome of one chat message send to a Handler, tagged with the list position given to
 * setValue. Success posts WHAT_SEND_MESSAGE_SUCCESS with the position boxed as the message object.
 * Failure posts WHAT_SEND_MESSAGE_FAILED with the position as arg1 and the error code as arg2.
 * Progress is only logged.
 */
package com.valtefen.xsoft.x6.listener;

import android.os.Handler;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatFragment;

import java.lang.ref.WeakReference;

public class EMSendMessageCallBack implements EMCallBack {
    private static final String TAG = "EMSendMessageCallBack";
    /**
     * Held weakly so a pending send does not keep the handler, and what it references, alive; once
     * it is collected, results are dropped.
     */
    private WeakReference<Handler> reference;
    public int position;
    /**
     * The position is read when the callback fires, not when the send starts, and stays 0 if this
     * is never called.
     */
    public void setValue( int position){
        this.position=position;
    }

    public EMSendMessageCallBack(Handler handler) {
        reference = new WeakReference<>(handler);
    }

    @Override
    public void onSuccess() {
        Handler handler = reference.get();
        if (handler != null) {
            handler.obtainMessage(ChatFragment.WHAT_SEND_MESSAGE_SUCCESS, position).sendToTarget();
        }
    }

    @Override
    public void onError(int code, String error) {
        Log.i(TAG, "OnEMSendMessageListener onError " + error);
        Handler handler = reference.get();
        if (handler != null) {
            handler.obtainMessage(ChatFragment.WHAT_SEND_MESSAGE_FAILED, position, code).sendToTarget();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.i(TAG, "progress " + progress);
    }
}
