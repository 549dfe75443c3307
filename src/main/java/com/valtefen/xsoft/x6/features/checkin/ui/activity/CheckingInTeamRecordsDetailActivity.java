/*
 * Shows one person's attendance records, opened from the team view, by hosting a single
 * CheckingInRecordsFragment. Callers build the launch intent with newIntent. onCreate reads the
 * user and date back and copies them into the fragment's arguments. The other lifecycle overrides
 * only add NBS monitoring hooks around the base calls.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CheckingInEntity;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Date;

/**
 * 团队考勤记录详情
 */

@NBSInstrumented
public class CheckingInTeamRecordsDetailActivity extends AppBaseActivity {
    public NBSTraceUnit _nbs_trace;
    private CheckingInRecordsFragment fragment = null;

    private static final String SELECTED_DATE = "DATE";
    private static final String USER = "user";
    private CheckingInEntity user;
    private Date selectedDate;

    /**
     * The user travels as a Parcelable and the date as a Serializable; onCreate reads them back
     * with the matching getters.
     */
    public static Intent newIntent(Context context, CheckingInEntity user, Date selectedDate) {
        Intent intent = new Intent(context, CheckingInTeamRecordsDetailActivity.class);
        intent.putExtra(USER, user);
        intent.putExtra(SELECTED_DATE, selectedDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_search_contacts);
        setTitle("考勤记录");
        user = (CheckingInEntity) getIntent().getParcelableExtra(USER);
        selectedDate = (Date) getIntent().getSerializableExtra(SELECTED_DATE);
        // A new fragment is created on every onCreate, including recreation, and replace puts it
        // in place of whatever v_content holds.
        fragment = new CheckingInRecordsFragment();
        Bundle bundle = new Bundle();
        // These argument keys repeat the values of USER and SELECTED_DATE, "user" and "DATE".
        bundle.putParcelable("user", user);
        bundle.putSerializable("DATE", selectedDate);
        fragment.setArguments(bundle);
        // Tagged "fragment" and committed even if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.v_content, fragment, "fragment").commitAllowingStateLoss();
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
