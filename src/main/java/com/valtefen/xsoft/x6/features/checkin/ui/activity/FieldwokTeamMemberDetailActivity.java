/*
 * Hosts FieldworkRecordsFragment to show one user's field-work records for a chosen date.
 * newIntent stores the user id and date in the intent. onCreate copies them under the same keys
 * into the fragment's arguments and places the fragment in R.id.v_content. The other lifecycle
 * overrides only report to the monitoring agent around their super calls.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Date;

@NBSInstrumented
public class FieldwokTeamMemberDetailActivity extends AppBaseActivity{
    /**
     * These keys serve both as intent extra keys and as fragment argument keys, so the fragment
     * receives the same names.
     */
    private static final String USER_ID="user_id";
    private static final String DATE="date";
    public NBSTraceUnit _nbs_trace;
    /**
     * -1 marks "no user given" and is also the fallback when the extra is missing.
     */
    private int userID=-1;
    private Date selectedDate;
    public static Intent newIntent(Context context,int userID,Date selectedDate){
        Intent intent = new Intent(context,FieldwokTeamMemberDetailActivity.class);
        intent.putExtra(USER_ID,userID);
        intent.putExtra(DATE,selectedDate);
        return intent;
    }
    private FieldworkRecordsFragment fragment = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_search_contacts);
        setTitle("外勤记录");
        userID=getIntent().getIntExtra(USER_ID,-1);
        // Date is Serializable, so it travels through putExtra(Serializable) and returns via a
        // cast; it is null when not supplied.
        selectedDate= (Date) getIntent().getSerializableExtra(DATE);
        fragment = new FieldworkRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(USER_ID,userID);
        bundle.putSerializable(DATE,selectedDate);
        fragment.setArguments(bundle);
        // replace, rather than add, means a re-created activity swaps in a fresh fragment instead
        // of stacking a second one. commitAllowingStateLoss avoids the exception a commit after
        // saved state would raise.
        getSupportFragmentManager().beginTransaction().replace(R.id.v_content,fragment,"fragment").commitAllowingStateLoss();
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
