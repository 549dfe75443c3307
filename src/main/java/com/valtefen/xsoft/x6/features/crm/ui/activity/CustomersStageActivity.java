/*
 * Hosts the CRM customer-list fragment for a single CrmItem. newIntent stores the item as the
 * "data" extra, and onCreate hands the whole extras bundle to CrmCustomersFragment as its
 * arguments, so the fragment sees exactly the extras the caller supplied. The remaining lifecycle
 * overrides only wrap their super calls with tracing hooks and add no behaviour of their own.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 各阶段客户列表
 */
@NBSInstrumented
public class CustomersStageActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * The CrmItem goes under the "data" key. The fragment receives this bundle unchanged, so the
     * key must match what the fragment reads from its arguments.
     */
    public static Intent newIntent(Context context, CrmItem crmItem){
        Intent intent = new Intent(context, CustomersStageActivity.class);
        intent.putExtra("data", crmItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing has to start before super.onCreate so the measured span covers the whole
        // creation. The matching end call comes after the fragment transaction.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);

        // The fragment is added only on the first creation. After recreation the fragment manager
        // restores the existing fragment itself, so replacing it again would throw away its
        // restored state. commitAllowingStateLoss avoids the exception that commit() raises once
        // state has already been saved.
        if(savedInstanceState == null){
            CrmCustomersFragment customersFragment = new CrmCustomersFragment();
            customersFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_container, customersFragment)
                    .commitAllowingStateLoss();
        }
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
