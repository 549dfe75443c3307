/*
 * Displays text content, passed in through the key_content extra, in a single TextView under a
 * title bar with back navigation enabled. Callers should build the launch intent with newIntent so
 * that the extra key matches what onCreate reads. The remaining overrides only wrap the superclass
 * lifecycle and key calls with tracing hooks.
 */
package com.valtefen.xsoft.x6.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 二维码详情
 */
@NBSInstrumented
public class QRCodeDetailActivity extends AppBaseActivity {
    /**
     * Shared by newIntent and onCreate; changing it on only one side leaves the text blank.
     */
    private static final String KEY_CONTENT="key_content";
    public NBSTraceUnit _nbs_trace;
    private TextView tvContent;

    /**
     * 创建一个Intent
     *
     * @param packageContext 启动该Activity的Context
     * @param content        需要显示的内容
     * @return 启动该Activity的Intent
     */
    public static Intent newIntent(Context packageContext, String content) {
        // The content is stored as a String extra, so it travels inside the intent's Bundle to the
        // new activity.
        Intent intent = new Intent(packageContext, QRCodeDetailActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns as the last
        // step, so the timing covers layout inflation and view binding.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_detail);
        setDisplayHomeAsUpEnabled(true);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // A missing extra yields null here, which the TextView shows as empty text instead of
        // failing.
        String content = getIntent().getStringExtra(KEY_CONTENT);
        tvContent.setText(content);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
