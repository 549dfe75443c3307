/*
 * Shows the account security menu and whether device protection is on for the logged-in user. The
 * menu routes to three screens: protected devices, phone change and password setting. The
 * protection flag is read from the user DAO on every resume, so changes saved on the
 * protected-devices screen show up when the user returns. The lifecycle and input overrides wrap
 * their super calls in the NBS instrumentation calls.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ActivityAccountSecurityBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class AccountSecurityActivity extends AppBaseActivity implements ClickHandlers {
    public NBSTraceUnit _nbs_trace;

    private ActivityAccountSecurityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        binding = bindContentView(R.layout.activity_account_security);
        // The layout's click bindings send each menu item's id to onClick.
        binding.setOnClick(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The status is re-read each time the screen becomes visible instead of once in onCreate.
        // This picks up the lock status that AccountProtectedActivity saves through the same DAO.
        User loginUser = DaoHelper.getUserDao().getLoginUser();
        // Only a device lock status of 1 counts as protected; every other value shows as
        // unprotected.
        binding.setIsProtected(loginUser.getDeviceLockStatus() == 1);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each known item id opens its own screen. Any other view id falls through, so only the
        // instrumentation calls run.
        switch (view.getId()) {
            case R.id.v_item_account_security:
                startActivity(new Intent(this, AccountProtectedActivity.class));
                break;
            case R.id.v_item_change_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.v_item_set_pwd:
                startActivity(new Intent(this, SettingPwdActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation and then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, start and stop report to the NBS instrumentation and the app state monitor
        // around the super calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
