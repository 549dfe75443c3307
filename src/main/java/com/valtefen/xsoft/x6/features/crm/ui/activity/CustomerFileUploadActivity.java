/*
 * Opens the upload screen for one customer file type and titles it "<type>-上传" from the intent
 * extra. The lifecycle overrides wrap the base calls with NBS instrumentation.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 类描述：客户文件上传
 */

@NBSInstrumented
public class CustomerFileUploadActivity extends AppBaseActivity {

    /**
     * The intent extra holding the file type name.
     */
    private static final String KEY_FILE_TYPE = "file_type";

    public NBSTraceUnit _nbs_trace;
    private String mFileType;


    /**
     * Returns a launch intent, not an activity instance, carrying the file type.
     */
    public static Intent newInstance(Context context, String fileType) {
        Intent intent = new Intent(context, CustomerFileUploadActivity.class);
        intent.putExtra(KEY_FILE_TYPE, fileType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_file_upload);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A null or empty type leaves the default title in place.
     */
    private void initData() {
        mFileType = getIntent().getStringExtra(KEY_FILE_TYPE);
        if (!TextUtils.isEmpty(mFileType)) {
            setTitle(mFileType + "-上传");
        }
    }

    private void initView() {

    }

    /**
     * This and the lifecycle overrides below only report to NBS instrumentation around the base
     * call.
     */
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
