/*
 * Hosts the login screens in one fragment container and starts with LoginFragment. On creation it
 * clears any logged-in session and asks BusinessPresenter for the business list, which
 * handleBusiness stores as JSON in shared preferences. A completed code login opens
 * ChoiceBusinessDialog, and a business picked in that dialog opens MainActivity and closes this
 * activity. Back pops pushed fragments first; once none are left, it leaves the screen and ends
 * the process.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.CustomerServiceBean;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.my.presenter.BusinessPresenter;
import com.valtefen.xsoft.x6.utils.SharePreferenceUtil;
import com.android.common.activity.BaseActivity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class LoginActivity extends BaseActivity implements ChoiceBusinessDialog.OnSetBusinessSuccessListener, InputCodeFragment.OnInputCodeListener,BusinessPresenter.IBusinessView {
    public NBSTraceUnit _nbs_trace;
    /**
     * Lives for the whole activity; its results come back through the IBusinessView callbacks
     * below.
     */
    private BusinessPresenter businessPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_fragment);
        // Added only on first creation; after recreation the fragment manager restores the
        // fragments it already holds.
        if (savedInstanceState == null)
            replaceFragment(new LoginFragment(), false, "login");
        // Reaching this screen while a session exists logs that session out first.
        if (AppPreference.getInstance().isLogin()) {
            MainApplication.logout(false);
        }

        businessPresenter = new BusinessPresenter(this);
        businessPresenter.getBusiness();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The action bar is hidden on every resume, even though home-as-up was enabled in
        // onCreate.
        getSupportActionBar().hide();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void startExperienceLoginFragment() {
        replaceFragment(ExperienceLoginFragment.newInstance(), true, "experience");
    }

    public void startCodeLoginFragment(String phone) {
        // Opens code login for the given phone with type 260 and no password.
        replaceFragment(InputCodeFragment.newInstance(phone, 260, null), true, "code");
    }

    @Override
    public void onSuccess(Business business) {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes the login screen, so back from the main screen does not return to
        // it.
        finish();
    }

    @Override
    public void onInputCodeSuccess(User user, String verificationCode) {
        // The businesses of the verified user fill the choice dialog, whose success callback is
        // onSuccess above.
        ChoiceBusinessDialog.newInstance(user.getBusinesses()).show(getSupportFragmentManager(), "ChoiceBusinessDialog");
    }

    @Override
    public void onBackPressed() {
        // Pops one pushed fragment when there is one. Otherwise the default back runs, and 500 ms
        // later the process is ended.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 500);
        }
    }

    /**
     * These callbacks do nothing on this screen.
     */
    @Override
    public void showProgress(boolean b) {

    }

    @Override
    public void handleCustomerServiceSuccess(CustomerServiceBean customerServiceBean) {

    }

    @Override
    public void handleCustomerServiceFailed(String message) {

    }

    @Override
    public void handleBusiness(ArrayList<Business> list) {
        // A null list leaves the stored value untouched.
        if (list == null) return;
        Gson gson = new Gson();
        // gson is a freshly made Gson, so the check is always true and the instrumented toJson
        // branch runs.
        String businessData = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson,list) : gson.toJson(list);
        new SharePreferenceUtil(this,"shared_data").setBusinsessList(businessData);
    }

    @Override
    public void handleBusinessFailed(String message) {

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
