/*
 * Runs the change-phone flow as a chain of fragments swapped into one container. It starts on
 * MyPhoneFragment. startValidateOldPwdFragment pushes the old-password check, and its success
 * shows a confirmation dialog whose OK button pushes InputPhoneFragment with the logged-in user's
 * phone and the verified password. onInputPhoneSuccess then pushes InputCodeFragment, and
 * onInputCodeSuccess closes the activity. Every step after the first is added to the back stack,
 * so back returns to the previous step.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment;
import com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment;
import com.valtefen.xsoft.x6.features.my.ui.fragment.MyPhoneFragment;
import com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 修改手机号流程
 */
@NBSInstrumented
public class ChangePhoneActivity extends BaseActivity implements ValidateOldPwdFragment.OnValidateOldPwdListener
        , InputPhoneFragment.OnInputPhoneListener, InputCodeFragment.OnInputCodeListener {
    public NBSTraceUnit _nbs_trace;
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_fragment);
        // The first fragment is added only on a fresh start, because on recreation the fragment
        // manager restores the existing ones and adding it again would duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(new MyPhoneFragment(), false, null);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void startValidateOldPwdFragment() {
        // This step is pushed onto the back stack, so back returns to the phone screen.
        replaceFragment(new ValidateOldPwdFragment(), true, null);
    }

    @Override
    public void onValidateOldPwdSuccess(final String oldPwd) {
        // 验证成功
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_verification_results)
                .setMessage(R.string.alert_message_verify_success)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 开启绑定手机号界面
                        User loginUser = DaoHelper.getUserDao().getLoginUser();
                        replaceFragment(InputPhoneFragment.newInstance(loginUser.getPhone(), oldPwd,
                                259), true, null);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();

        // findViewById and getButton are only usable after show() has built the dialog, which is
        // why this styling follows show().
        TextView vMessage = (TextView) mAlertDialog.findViewById(android.R.id.message);
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.btn_alert_change_phone);
        vMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert_message_success, 0, 0);
    }

    @Override
    public void onInputCodeSuccess(User user, String pwd) {
        // The returned user and password are not used here; finishing closes the whole flow at
        // once.
        finish();
    }

    @Override
    public void onInputPhoneSuccess(String phone, int type, String pwd) {
        // 开启验证码界面
        replaceFragment(InputCodeFragment.newInstance(phone, type, pwd), true, null);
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

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }
}
