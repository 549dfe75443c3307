/*
 * Lets the user pick one of five dispatch categories and returns it to the caller as an int code
 * plus a display name. Tapping any row finishes the screen at once with RESULT_OK; there is no
 * separate confirm step.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class DispatchTypeListActivity extends AppBaseActivity implements View.OnClickListener{
    /**
     * Field used by the tracing instrumentation.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_dispatch_type_list);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        // All five rows share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.tv_type_construction).setOnClickListener(this);
        findViewById(R.id.tv_type_desighn).setOnClickListener(this);
        findViewById(R.id.tv_type_logistics).setOnClickListener(this);
        findViewById(R.id.tv_type_marketing).setOnClickListener(this);
        findViewById(R.id.tv_type_meterial).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // These defaults remain when the id matches no case. The result still comes back as
        // RESULT_OK with type -1 and an empty name, and DispatchOperateActivity then leaves its
        // position and member choices untouched.
        String typeName = "";
        int type = -1;
        switch (v.getId()){
            // The codes are not in row order: marketing 0, design 1, construction 2, material 3,
            // logistics 4. For example, tapping tv_type_logistics returns type 4 with its name.
            case R.id.tv_type_construction:
                type = 2;
                typeName = "施工类";
                break;
            case R.id.tv_type_desighn:
                type = 1;
                typeName = "设计类";
                break;
            case R.id.tv_type_logistics:
                type = 4;
                typeName = "后勤类";
                break;
            case R.id.tv_type_marketing:
                type = 0;
                typeName = "营销类";
                break;
            case R.id.tv_type_meterial:
                type = 3;
                typeName = "材料类";
                break;
        }
        // The keys "type" and "typeName" must match what DispatchOperateActivity reads in its
        // REQUEST_DISPATCH_TYPE branch.
        Intent mIntent = new Intent();
        mIntent.putExtra("type", type);
        mIntent.putExtra("typeName", typeName);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This override and the lifecycle overrides below only add tracing hooks around the superclass
     * calls.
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
