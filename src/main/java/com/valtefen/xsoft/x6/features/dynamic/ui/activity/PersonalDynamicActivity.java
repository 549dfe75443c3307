/*
 * Shows one user's dynamic list. newIntent packs the uid and username. onCreate titles the screen
 * with the username and hosts a personal DynamicListFragment for that uid. The options menu with a
 * notification entry appears only when that uid is the logged-in user. The remaining lifecycle and
 * key overrides wrap the superclass calls with tracing instrumentation calls.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * des:个人动态
 */
@NBSInstrumented
public class PersonalDynamicActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Uid of the user whose dynamics are shown. It is set in onCreate before the options menu is
     * built, and is 0 when no extra was passed.
     */
    private long mUid;

    /**
     * The keys "uid" and "username" must match the ones read back in onCreate.
     */
    public static Intent newIntent(Context context, String username, long uid) {
        Intent intent = new Intent(context, PersonalDynamicActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("username", username);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_fragment);

        String username = getIntent().getStringExtra("username");
        setTitle(getString(R.string.format_title_dynamic, username));
        // Defaults to 0 when the uid extra is absent, and this value then drives both the fragment
        // and the own-page menu check.
        mUid = getIntent().getLongExtra("uid", 0);

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so replacing again would throw it away and build a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    DynamicListFragment.newPersonal(mUid)).commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is offered only on one's own page. For example, logged-in uid 42 viewing uid 42
        // gets the notify item, but viewing uid 7 gets no menu.
        if (mUid == AppPreference.getInstance().getLoginUserId()) {
            getMenuInflater().inflate(R.menu.menu_personal_dynamic, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    //当某个菜单项被选中执行时触发此方法
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // The notify item opens the messages screen. The item is still passed to the superclass,
        // whose result becomes the return value.
        if (item.getItemId() == R.id.menu_notify) {
            startActivity(new Intent(PersonalDynamicActivity.this, DynamicMessagesActivity.class));
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
