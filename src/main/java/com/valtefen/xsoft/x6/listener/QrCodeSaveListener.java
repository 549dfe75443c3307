/*
 * Dialog click handler that reads a base64 image from a JSON string, then decodes and saves it on
 * a worker thread while a loading dialog shows. The outcome reaches the owner's generateHandler as
 * a Boolean.
 */
package com.valtefen.xsoft.x6.listener;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.utils.QRCodeUtil;
import com.valtefen.xsoft.x6.videoeditor.view.NormalProgressDialog;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
class QrCodeSaveListener implements DialogInterface.OnClickListener {
    final SimpleJsListener outer;
    final String json;

    QrCodeSaveListener(SimpleJsListener listener, String json) {
        outer = listener;
        this.json = json;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            // The "base64" field may carry a PNG data-URL prefix, which is stripped below so only
            // the encoded data reaches base64ToBitmap.
            String base64 = outer.getJsonString(jsonObject, "base64");
            // Loading starts before the emptiness check, so the empty branch and the outer catch
            // both stop it again; the worker path does not stop it here.
            NormalProgressDialog.showLoading(outer.getActivity());
            if (!TextUtils.isEmpty(base64)) {
                if (base64.contains("data:image/png;base64,")) {
                    base64 = base64.replace("data:image/png;base64,", "");
                }
                // A separate local is needed because the lambda can capture only effectively final
                // variables, and base64 may have been reassigned.
                String finalBase = base64;
                new Thread(() -> {
                    try {
                        Bitmap bitmap = outer.base64ToBitmap(finalBase.trim());
                        boolean isSuccess = QRCodeUtil.saveBitmap(outer.getActivity(), bitmap);
                        Message msg = new Message();
                        msg.obj = isSuccess;
                        // msg.obj holds the Boolean from saveBitmap, true only when the save
                        // reported success.
                        Looper.prepare();
                        outer.generateHandler.handleMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.obj = false;
                        // Looper.prepare throws if the thread already has a looper, and the try
                        // block may have prepared one before failing, so the call is guarded here.
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                        }
                        outer.generateHandler.handleMessage(msg);
                    }
                }).start();
            } else {
                NormalProgressDialog.stopLoading();
                ToastUtil.showLongToast(outer.getActivity(), "二维码下载失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLongToast(outer.getActivity(), "二维码下载失败");
            NormalProgressDialog.stopLoading();
        }
    }
}
