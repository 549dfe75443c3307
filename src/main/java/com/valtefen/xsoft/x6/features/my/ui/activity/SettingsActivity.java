/*
 * Settings hub that opens the account security, notification and about screens, clears the app
 * cache, and logs out through a logout presenter. onResume refreshes the cache size shown on the
 * clean-cache row and sets the protected flag from the logged-in user's device lock status. Cache
 * sizing and cache clearing both do their work on the computation scheduler and deliver to the
 * main thread for UI updates. Logout success and logout failure both end in
 * MainApplication.logout(true), and the logout callbacks do nothing once the activity is
 * finishing.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ActivitySettingsBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.my.presenter.ILogoutPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.LogoutPresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.ILogoutView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.CleanDataCacheUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 设置
 */
@NBSInstrumented
public class SettingsActivity extends AppBaseActivity implements ILogoutView, ClickHandlers {
    private static final String LOG_TAG = "SettingsActivity";
    public NBSTraceUnit _nbs_trace;

    private ActivitySettingsBinding binding;

    private ProgressDialog progressDialog;

    /**
     * Created in onCreate before any click can reach onClick, so the btn_login case calls it
     * without a null check.
     */
    private ILogoutPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setDisplayHomeAsUpEnabled(true);
        binding = (ActivitySettingsBinding) bindContentView(R.layout.activity_settings);
        mPresenter = new LogoutPresenter(this);
        // The bound layout routes its clicks to onClick through the ClickHandlers interface.
        binding.setOnClick(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // Recomputed every time the screen comes to the front, not only on creation.
        getCacheSize();

        User loginUser = DaoHelper.getUserDao().getLoginUser();
        // A device lock status of exactly 1 marks the account as protected; any other value,
        // including 0, does not.
        binding.setIsProtected(loginUser.getDeviceLockStatus() == 1);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void getCacheSize() {
        // The total size is computed off the main thread as a display string. The subscriber then
        // sets it as the clean-cache row's summary on the main thread.
        Observable.just(getApplicationContext())
                .map(new Func1<Context, String>() {
                    @Override
                    public String call(Context context) {
                        return CleanDataCacheUtils.getCacheTotalSize(context);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cacheSize) {
                        binding.vItemCleanCache.setSummary(cacheSize);
                    }
                });
    }

    private void cleanCache() {
        // map returns null because only completion matters here. The subscriber then shows a toast
        // and clears the summary rather than measuring the cache again.
        Observable.just(getApplicationContext())
                .map(new Func1<Context, Void>() {
                    @Override
                    public Void call(Context context) {
                        CleanDataCacheUtils.cleanAllCache(context);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showShortToast("\u5df2\u6e05\u7a7a");
                        binding.vItemCleanCache.setSummary("");
                    }
                });
    }

    @Override public void handleLogout() {
        if (isFinishing()) {
            return;
        }

        MainApplication.logout(true);
    }

    @Override public void handleLogoutEm() {

    }

    /**
     * A failed logout is followed by the same local logout as a successful one, so the user always
     * ends up logged out.
     */
    @Override public void handleLogoutFailed(String error) {
        if (isFinishing()) {
            return;
        }

        handleLogout();
    }


    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting_logout));
                // Unlike the username screen's dialog, this one cannot be dismissed with back, so
                // the user waits for the logout outcome.
                progressDialog.setCancelable(false);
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
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Ids not listed fall through with no action, and the instrumentation enter and exit calls
        // still bracket every click.
        switch (view.getId()) {
            case R.id.v_item_account_security:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.v_item_notification:
                startActivity(new Intent(this, SettingNotificationActivity.class));
                break;
            case R.id.v_item_clean_cache:
                cleanCache();
                break;
            case R.id.v_item_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_login:
                // The progress dialog and the outcome callbacks are driven through this activity's
                // ILogoutView methods.
                mPresenter.logout();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before destruction. If the dialog was never created, this call
        // does nothing.
        showProgress(false);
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
