/*
 * Edits the nickname in a text field and submits it through the presenter when the menu_submit
 * item is tapped. The starting value comes from the "data" extra on first creation, or from saved
 * state after recreation. That value decides whether the typed text counts as a change. The
 * presenter reports through showProgress and then either handleEditNickname or
 * handleEditNicknameFailed. Success returns the submitted nickname to the caller as a RESULT_OK
 * result under "data"; failure shows a toast and leaves the screen open.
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
import com.valtefen.xsoft.x6.features.my.ui.i.IEditNicknameView;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Description 修改昵称
 */

@NBSInstrumented
public class EditNicknameActivity extends AppBaseActivity implements IEditNicknameView {

    public NBSTraceUnit _nbs_trace;

    private IUserDetailPresenter mPresenter;

    private EditText etNickname;
    private ProgressDialog progressDialog;

    /**
     * Starting nickname, compared against the typed text on submit.
     */
    private String nickname;
    /**
     * Set only just before a request, so the success callback returns exactly what was submitted.
     */
    private String newNickname;

    private Bundle mSavedInstanceState;

    /**
     * The nickname goes under "data", the key initData reads on first creation.
     */
    public static Intent newIntent(Context context, String nickname) {
        Intent intent = new Intent(context, EditNicknameActivity.class);
        intent.putExtra("data", nickname);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_edit_name);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the starting value, not the typed text, so later comparisons still use the
        // original after recreation.
        outState.putString("data", nickname);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_name, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        int id = item.getItemId();

        if (id == R.id.menu_submit) {
            String s = etNickname.getText().toString();
            // Unchanged text does nothing. Changed but empty text shows a toast and shakes the
            // field. Anything else is submitted. Example: starting value "Tom" with "Tommy" typed
            // runs editNickname("Tommy").
            if (!s.equals(nickname)) {
                if (s.isEmpty()) {
                    showShortToast("昵称不能为空");
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_error);
                    etNickname.startAnimation(shake);
                } else {
                    newNickname = s;
                    mPresenter.editNickname(s);
                }
            }
        }

        // The base class still receives every item, including menu_submit.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return onOptionsItemSelected;
    }

    private void initView() {
        etNickname = (EditText) findViewById(R.id.et_name);
    }

    private void initData() {
        mPresenter = new UserDetailPresenter(this);

        // The intent extra is used only on first creation; after recreation the saved value is
        // used instead.
        if (mSavedInstanceState == null) {
            nickname = getIntent().getStringExtra("data");
        } else {
            nickname = mSavedInstanceState.getString("data");
        }
        etNickname.setText(nickname);
    }

    @Override
    public void handleEditNickname() {
        // The presenter can answer after the screen has begun closing; no result is set then.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", newNickname);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleEditNicknameFailed(String message) {
        if (isFinishing()) {
            return;
        }
        showShortToast(message);
    }

    @Override
    public void showProgress(boolean isShow) {
        // No dialog is shown on a window that is closing.
        if (isFinishing()) {
            return;
        }

        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.saving));
                // The back key can close the dialog, but a touch outside it cannot.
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
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Dismissed only while visible, so the window is not left holding the dialog after
        // destroy.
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
