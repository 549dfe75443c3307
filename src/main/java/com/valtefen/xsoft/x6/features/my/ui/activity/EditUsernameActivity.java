/*
 * Lets the user change a username and submit it through a user-detail presenter, then returns the
 * accepted name to the calling screen as the activity result. newIntent stores the current name
 * under the "data" extra. initData reads that name back from the saved state when the activity is
 * recreated, or from the intent otherwise, and onSaveInstanceState writes it under the same key.
 * Submitting from the menu stores the typed text in newUsername before asking the presenter to
 * save it. handleEditUsername then returns newUsername with RESULT_OK, and showProgress and
 * handleEditUsernameFailed cover the waiting and error states.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.my.presenter.IUserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.UserDetailPresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.IEditUsernameView;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 修改用户名
 */
@NBSInstrumented
@SuppressWarnings("ALL") public class EditUsernameActivity extends AppBaseActivity implements IEditUsernameView {
    public NBSTraceUnit _nbs_trace;
    private EditText etUsername;
    private ProgressDialog progressDialog;

    /**
     * Name shown before editing: submit compares the typed text against it to skip unchanged
     * names, and it is saved across recreation.
     */
    private String username;

    private Bundle mSavedInstanceState;

    private IUserDetailPresenter mPresenter;
    /**
     * Name last sent to the presenter. handleEditUsername returns this value rather than
     * re-reading the field, so later typing does not change the result.
     */
    private String newUsername;

    /**
     * The "data" key must match the key initData reads and the key onSaveInstanceState writes.
     */
    public static Intent newIntent(Context context, String username) {
        Intent intent = new Intent(context, EditUsernameActivity.class);
        intent.putExtra("data", username);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // Kept so initData can choose between restored state and the launch intent.
        mSavedInstanceState = savedInstanceState;

        setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_edit_name);

        // initView must run first because initData writes into etUsername.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("data", username);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_name, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Unchanged text does nothing. Empty text shakes the field and shows a toast, with no
        // request made. For example, with an original name "abc", typing "" shakes the field,
        // while typing "abd" calls editUsername("abd").
        if (item.getItemId() == R.id.menu_submit) {
            String newUsername = etUsername.getText().toString();
            if (!newUsername.equals(username)) {
                if (newUsername.isEmpty()) {
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_error);
                    etUsername.startAnimation(shake);
                    showShortToast("\u6ca1\u6709\u8f93\u5165\u6635\u79f0\uff0c\u8bf7\u91cd\u65b0\u586b\u5199");
                } else {
                    this.newUsername = newUsername;

                    // The presenter is created lazily on the first real submit, so onDestroy tears
                    // it down only if it exists.
                    if (mPresenter == null) {
                        mPresenter = new UserDetailPresenter(this);
                    }
                    mPresenter.editUsername(newUsername);
                }
            }
        }

        // The super call runs for every item, including submit, so the base class still receives
        // the selection.
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }


    private void initView() {
        etUsername = (EditText) findViewById(R.id.et_name);
    }

    private void initData() {
        // Activity被系统杀死时被系统调用, 例如:设备配置改变时
        if (mSavedInstanceState == null) {
            username = getIntent().getStringExtra("data");
        } else {
            username = mSavedInstanceState.getString("data");
        }

        etUsername.setText(username);
        etUsername.requestFocus();
    }

    @Override
    public void showProgress(boolean show) {
        // A callback that arrives while the activity is finishing does not touch the dialog.
        if (isFinishing()) {
            return;
        }

        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.saving));
                // The back key can cancel the dialog, but a touch outside it cannot.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void handleEditUsername() {
        if (isFinishing()) {
            return;
        }

        // The result uses the same "data" key as the input.
        Intent data = new Intent();
        data.putExtra("data", newUsername);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void handleEditUsernameFailed(String error) {
        if (isFinishing()) {
            return;
        }

        showShortToast(error);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and dismisses a still-showing dialog before super.onDestroy, so
        // neither outlives this activity.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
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
