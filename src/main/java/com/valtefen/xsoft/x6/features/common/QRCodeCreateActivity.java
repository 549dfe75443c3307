/*
 * Renders the string passed in the url extra as a 480 by 480 QR code bitmap, shows it, and lets
 * the user save it or close the screen. Saving runs QRCodeUtil.saveBitmap on a new thread, which
 * reports the outcome through the handler as message 1 for success and 2 for failure. The handler
 * turns that message into a toast. The optional title extra replaces the screen title, and the
 * remaining lifecycle overrides only add tracing around the superclass calls.
 */
package com.valtefen.xsoft.x6.features.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.QRCodeUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 创建二维码Activity
 */
@NBSInstrumented
public class QRCodeCreateActivity extends AppBaseActivity implements View.OnClickListener{
    public NBSTraceUnit _nbs_trace;
    private Button btnCancel;
    private Button btnSave;
    private ImageView ivQRCode;
    /**
     * Stays null when the url extra is null or empty, and then the save button does nothing.
     */
    private Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_qr_code_create);

        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        ivQRCode = (ImageView) findViewById(R.id.iv_qr_code_bitmap);
        // Both extras are read by key string, so callers must use url and title exactly.
        String url = getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(url)){
            // Width and height are both 480 pixels, passed straight to the QR helper.
            bitmap = QRCodeUtil.createQRCodeBitmap(url, 480, 480);
            ivQRCode.setImageBitmap(bitmap);
        }
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_save:
                if(bitmap!=null){
                    // The bitmap write happens off the main thread; the worker thread only posts a
                    // message code and never touches views.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(QRCodeUtil.saveBitmap(QRCodeCreateActivity.this,bitmap)){
                                handler.sendEmptyMessage(1);
                            }else{
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }).start();
                }
                break;
            // Cancel and any other clicked view both finish the activity.
            case R.id.btn_cancel:
            default:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Created as a field on the main thread, so handleMessage runs on the main looper; any code
     * other than 1 is reported as a save failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 comes from a successful save; this toast goes through runOnUiThread, while
            // the failure toast is shown directly.
            if (msg.what == 1) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtil.showLongToast(getApplicationContext(), "保存成功");
                    }
                });
            } else {
                ToastUtil.showLongToast(getApplicationContext(), "保存失败");
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
