/*
 * Runs version checks for the app and shows AppUpdateActivity when a newer build is found. Each
 * start command schedules a delayed check. Binding with ACTION_CHECK_UPDATE runs an immediate
 * check and enables failure toasts until unbind. A result found while the app is in the background
 * is held in mAppUpdate and shown on the next check instead of sending a new request. Once a
 * download has started or cancel() has been called, isDownload blocks further checks until the
 * service is destroyed.
 */
package com.valtefen.xsoft.x6.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.util.ToastUtil;

/**
 * 软件更新服务。
 *
 */

public class AppUpdateService extends Service {

    public static final String ACTION_CHECK_UPDATE = "com.valtefen.xsoft.x6.action.CHECK_UPDATE";

    private IBinder binder;
    private AppUpdatePresenter mPresenter;
    private boolean isShowToast = false;
    private boolean isDownload = false;
    private AppUpdate mAppUpdate;

    public static void startService(Context context) {
        context.startService(new Intent(context, AppUpdateService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, AppUpdateService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if(binder == null){
            // The binder is created once and reused for every bind.
            binder = new AppUpdateBinder(this);
        }
        String action = intent.getAction();
        if(AppUpdateService.ACTION_CHECK_UPDATE.equals(action)){
            isShowToast = true;
            checkUpdate(false);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new AppUpdatePresenter(this, new AppUpdaterListener() {
            @Override
            public void onLoadNewVersion(AppUpdate appUpdate) {
                // Dialogs are only started while the app is in the foreground; otherwise the
                // update waits for the next check.
                if(!AppUtils.isAppRunningForeground(getApplicationContext())){
                    mAppUpdate = appUpdate;
                    return;
                }
                startDialog(appUpdate);
            }

            @Override
            public void onLoadNewVersionFailed(String message) {
                if(isShowToast) {
                    ToastUtil.showShortToast(getApplicationContext(), message);
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started checks are delayed by five seconds, unlike the bind-triggered one.
        checkUpdate(true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isShowToast = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        isDownload = false;
        super.onDestroy();
    }

    public void cancel() {
        // Sets the same flag as downloadUpdate, so later checks in this service instance do
        // nothing.
        isDownload = true;
    }

    public void ignore(AppUpdate appUpdate) {
        appUpdate.setStatus(AppUpdate.STATUS_IGNORE);
        // The timestamp starts the seven-day window during which the presenter keeps this version
        // silent.
        appUpdate.setUpdateTime(System.currentTimeMillis());
        DaoHelper.getAppUpdateDao().insertOrReplace(appUpdate);
    }

    public void downloadUpdate(AppUpdate appUpdate) {
        isDownload = true;
        mPresenter.downloadNewApp(appUpdate);
    }

    private void checkUpdate(boolean isDelay) {
        if(isDownload){
            return;
        }
        if(mAppUpdate == null) {
            mPresenter.loadNewVersion(isDelay);
        } else{
            startDialog(mAppUpdate);
            // The held update is shown once and then cleared, so the following check asks the
            // server again.
            mAppUpdate = null;
        }
    }

    private void startDialog(AppUpdate appUpdate) {
        Intent intent = new Intent(getApplicationContext(), AppUpdateActivity.class);
        intent.putExtra("data", appUpdate);
        // NEW_TASK is required to start an activity from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static class AppUpdateBinder extends Binder {
        private AppUpdateService mService;

        public AppUpdateBinder(AppUpdateService mService){
            this.mService = mService;
        }

        public AppUpdateService getService(){
            return mService;
        }
    }

}
