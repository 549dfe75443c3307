/*
 * Lets the user pick a gender from a two-button radio group and saves it through the presenter.
 * The current value arrives as the "data" extra built by newIntent, preselects the matching
 * button, and only then is the change listener attached. A new choice, made either by tapping a
 * button or through the menu_ok item, goes to updateGender. The presenter answers through
 * showProgress and handleUpdateGender. On success the stored login user is updated and the new
 * value is returned to the caller as a RESULT_OK result under "data".
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ActivityEditGenderBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.my.presenter.IUserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.UserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.IUpdateGenderView;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Description 修改性别
 */

@NBSInstrumented
public class EditGenderActivity extends AppBaseActivity implements IUpdateGenderView, RadioGroup.OnCheckedChangeListener {

    public NBSTraceUnit _nbs_trace;

    private ActivityEditGenderBinding binding;
    private IUserDetailPresenter mPresenter;
    private ProgressDialog progressDialog;

    /**
     * Starting value from the intent; every save decision compares newGender against it.
     */
    private String gender;
    /**
     * Null until the user checks a button, because onCheckedChanged is the only place that assigns
     * it.
     */
    private String newGender;

    /**
     * Reloaded in onResume, so handleUpdateGender always edits the record as currently stored.
     */
    private User loginUser;

    /**
     * The gender goes under "data", the same key initData reads and the result in
     * handleUpdateGender uses.
     */
    public static Intent newIntent(Context context, String gender) {
        Intent intent = new Intent(context, EditGenderActivity.class);
        intent.putExtra("data", gender);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Re-read on every resume so changes saved by other screens are not overwritten with a
        // stale copy.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initView() {
        binding = bindContentView(R.layout.activity_edit_gender);
    }

    private void initData() {
        mPresenter = new UserDetailPresenter(this);

        gender = getIntent().getStringExtra("data");
        // Only 男 and 女 preselect a button; any other value, null included, leaves the group
        // unchecked.
        if ("男".equals(gender)) {
            binding.vChange.check(R.id.btn_male);
        } else if ("女".equals(gender)) {
            binding.vChange.check(R.id.btn_female);
        }
        // Attached after the preselection, because check() would otherwise call onCheckedChanged
        // and start a save for the unchanged value.
        binding.vChange.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        int id = item.getItemId();

        if (id == R.id.menu_ok) {
            // Saves only when a button was picked and it differs from the start value; otherwise
            // the screen just closes. Example: opened with 女 and 男 picked, so updateGender("男")
            // runs.
            if (newGender != null && !newGender.equals(gender)) {
                mPresenter.updateGender(newGender);
            } else {
                finish();
            }
        }

        // The base class still receives every item, whether or not it was handled above.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return onOptionsItemSelected;
    }

    @Override
    public void handleUpdateGender(boolean isSuccess, String message) {
        // The presenter can answer after the screen has begun closing; nothing is updated then.
        if (isFinishing()) {
            return;
        }
        if (isSuccess) {
            loginUser.setGender(newGender);

            String logo = loginUser.getLogo();
            // Only the two built-in default avatars are switched to match the new gender, and a
            // custom logo stays. Example: logo women.png with newGender 男 becomes men.png; any
            // value other than 男 maps to women.png.
            if ("women.png".equals(logo) || "men.png".equals(logo)) {
                loginUser.setLogo("男".equals(newGender) ? "men.png" : "women.png");
            }
            // Persisted so the profile screen shows the new gender when its onResume reloads the
            // user.
            DaoHelper.getUserDao().update(loginUser);

            Intent intent = new Intent();
            intent.putExtra("data", newGender);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showShortToast(message);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            // The dialog is created once and reused for later requests.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, getString(R.string.waiting));
            } else {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id without a case leaves newGender as it was.
        switch (checkedId) {
            case R.id.btn_male:
                newGender = "男";
                break;
            case R.id.btn_female:
                newGender = "女";
                break;
        }
        // Checking a button saves at once; checking the original value again closes the screen
        // without a request.
        if (!newGender.equals(gender)) {
            mPresenter.updateGender(newGender);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        // Dismissed here so the dialog is not left attached to the destroyed window.
        showProgress(false);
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
