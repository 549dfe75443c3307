/*
 * Drives a multi-step registration or code-login flow inside one activity by swapping fragments
 * into R.id.content. Entry starts with InputPhoneFragment, which gets the launch intent's "data"
 * and "type" extras as its arguments. The fragment callbacks implemented here advance the flow:
 * phone accepted leads to InputCodeFragment, code accepted leads to RegisterPwdFragment tagged
 * "password", and a business chosen in ChoiceBusinessDialog opens MainActivity and closes this
 * screen. The remaining lifecycle overrides wrap the superclass calls with tracing
 * instrumentation.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 注册.
 */
@NBSInstrumented
public class RegisterActivity extends BaseActivity implements InputPhoneFragment.OnInputPhoneListener
        , InputCodeFragment.OnInputCodeListener
        , ChoiceBusinessDialog.OnSetBusinessSuccessListener {

    /**
     * The activity never reads these itself; they travel as the "type" extra into
     * InputPhoneFragment's arguments so that fragment can tell registration from code login.
     */
    private static final int TYPE_REGISTER = 0x0101;
    private static final int TYPE_CODE_LOGIN = 0x0102;

    public NBSTraceUnit _nbs_trace;

    /**
     * 注册.
     *
     * @param context 上下文
     * @param data    送参数
     * @return 返回Intent
     */
    public static Intent newRegisterIntent(Context context, String data) {
        return newIntent(context, data, TYPE_REGISTER);
    }

    /**
     * 使用手机验证码登录.
     *
     * @param context 上下文
     * @param data    送参数
     * @return 返回Intent
     */
    public static Intent newCodeLoginIntent(Context context, String data) {
        return newIntent(context, data, TYPE_CODE_LOGIN);
    }

    /**
     * Both public factories share this, so every launch carries both "data" and "type" extras.
     */
    private static Intent newIntent(Context context, String data, int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_fragment);
        // On recreation the fragment manager restores the existing fragments, so adding
        // InputPhoneFragment again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();

            InputPhoneFragment inputPhoneFragment = new InputPhoneFragment();
            inputPhoneFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().replace(R.id.content, inputPhoneFragment, "phone")
                    .commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Once the password step is showing, Back does nothing, so the user cannot return to the
        // code step and must finish or skip from that fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("password");
        if (fragment == null) {
            super.onBackPressed();
        }
    }

    @Override
    public void onInputPhoneSuccess(String phone, int type, String password) {
        replaceFragment(InputCodeFragment.newInstance(phone, type, password), true, "code");
    }

    @Override
    public void onInputCodeSuccess(User user, String verificationCode) {
        // The verification code becomes RegisterPwdFragment's "data" argument, which it later
        // forwards to its presenter.
        replaceFragment(RegisterPwdFragment.newInstance(user, verificationCode), false, "password");
    }

    @Override
    public void onSuccess(Business business) {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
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
