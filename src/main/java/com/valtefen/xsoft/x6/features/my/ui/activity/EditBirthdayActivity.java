/*
 * Shows the logged-in user's birthday and lets the user change it with a date picker. Picking a
 * date sends it to the server at once. Choosing an options menu item submits the date text
 * currently shown. A successful reply stores the new birthday in the local user record and closes
 * the screen. Only one request is kept in flight: each new request cancels the one before, and
 * onDestroy cancels any pending one.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dialog.DatePickerDialogFragment;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 编辑生日
 */
@NBSInstrumented
public class EditBirthdayActivity extends AppBaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private TextView tvBirthday;
    private ProgressDialog progressDialog;
    /**
     * The pending update request. It is cancelled before a new one starts and in onDestroy.
     */
    private Subscription httpCall;

    /**
     * Reloaded from the local database on every resume, and updated and written back after a
     * successful save.
     */
    private User loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_edit_birthday);
        intView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void intView() {
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        tvBirthday.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reading in onResume keeps the shown text in line with the stored user each time the
        // screen returns. A logged-in user must exist.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        tvBirthday.setText(loginUser.getBirthday());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Submits whatever date text the view holds at this moment.
        updateBirthday(tvBirthday.getText().toString());
        boolean result = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return result;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The picker opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialogFragment.show(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar1 = Calendar.getInstance();
                // The month from DatePicker is zero-based, as Calendar.set expects, so it is
                // passed through unchanged. For example, picking 5 March gives month 2.
                calendar1.set(year, month, dayOfMonth);
                String birthday = DateUtil.getDateYMD(calendar1.getTime());
                tvBirthday.setText(birthday);
                // A picked date is saved right away, without waiting for the menu item.
                updateBirthday(birthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void updateBirthday(final String birth) {
        // Cancelling the previous request means only the latest reply can toast, save or finish.
        if (httpCall != null) httpCall.unsubscribe();
        Map<String, Object> params = new HashMap<>(1);
        params.put("birth", birth);

        httpCall = AppRetrofitFactory.getApiService().updateBirthday(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object response, String msg) {
                        showProgressDialog(false);
                        showShortToast("修改成功");
                        // The saved value is read back from the text view, which a picked date has
                        // already updated.
                        loginUser.setBirthday(tvBirthday.getText().toString());
                        // Writing the user locally means the next onResume, on this or another
                        // screen that reads the user, shows the new birthday.
                        DaoHelper.getUserDao().insertOrReplace(loginUser);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                        // On failure the screen stays open and the local user record is left
                        // unchanged.
                        showProgressDialog(false);
                        showShortToast(msg);
                    }
                });
    }

    /**
     * The dialog is created lazily on first show and reused after that.
     */
    private void showProgressDialog(boolean isShow) {
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕处对话框不消失
                progressDialog.setMessage(getString(R.string.waiting));
            }

            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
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

    @Override
    protected void onDestroy() {
        // The request is cancelled before teardown so no reply reaches a destroyed activity, and
        // the dialog is dismissed so its window is not left attached.
        if (httpCall != null) httpCall.unsubscribe();
        showProgressDialog(false);
        super.onDestroy();
    }
}
