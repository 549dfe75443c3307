/*
 * Shows an update prompt and finishes. onCreate binds AppUpdateService, and once it connects,
 * showDialog builds a dialog for the AppUpdate passed in the "data" extra. The dialog offers to
 * ignore the update or to download it. Any dismissal or cancel finishes the activity, and
 * onDestroy closes the dialog and unbinds. The lifecycle overrides wrap their super calls with NBS
 * instrumentation begin and end calls.
 */
package com.valtefen.xsoft.x6.update;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.BaseActivity;
import com.android.common.util.AppDataFile;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

@NBSInstrumented
public class AppUpdateActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    private RxPermissions mRxPermissions;
    private AlertDialog mAlertDialog;
    private ServiceConnection mConnection;
    private AppUpdateService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once instead of showing the prompt again. mConnection
        // stays null in that case, so onDestroy does not unbind.
        if (savedInstanceState != null) {
            finish();
            // The create-end instrumentation call is made on this early return as well, so each
            // startTracing has its matching end.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        mRxPermissions = new RxPermissions(this);
        // The dialog is not built here; it waits until the service connection delivers the binder.
        bindService();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void bindService() {
        Intent intent = new Intent(this, AppUpdateService.class);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast requires AppUpdateService to return an AppUpdateBinder from its
                // binding.
                AppUpdateActivity.this.showDialog(((AppUpdateService.AppUpdateBinder) service).getService());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    private void showDialog(final AppUpdateService service) {
        this.mService = service;
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.title_update)
                .setMessage(R.string.alert_app_update)
                .setCancelable(true)
                .setNegativeButton(R.string.ignore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ignoring first calls cancel on the service, then passes the update from
                        // the "data" extra to ignore.
                        service.cancel();
                        service.ignore((AppUpdate) getIntent().getParcelableExtra("data"));
                    }
                }).setPositiveButton(R.string.download_and_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any earlier update.apk in the download directory is deleted before a new
                        // download starts.
                        File file = new File(AppDataFile.getDownloadFile(), "update.apk");
                        if (file.exists()) file.delete();
                        AppUpdate update = getIntent().getParcelableExtra("data");
                        // From Android O on, installing packages needs per-app user approval.
                        // Without it, the settings page for this package opens instead and no
                        // download starts. A button press dismisses the dialog and finishes the
                        // activity, so returning from settings does not resume the download.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (!getPackageManager().canRequestPackageInstalls()) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent settingIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivity(settingIntent);
                            } else {
                                mService.downloadUpdate(update);
                            }
                        } else {
                            mService.downloadUpdate(update);
                        }
                    }
                }).create();
        // Outside touches are ignored, but the back key can still cancel the dialog because it was
        // built as cancelable.
        mAlertDialog.setCanceledOnTouchOutside(false);
        // Button presses dismiss the dialog, so either choice leads here and finishes the
        // activity.
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppUpdateActivity.this.finish();
            }
        });
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUpdateActivity.this.finish();
            }
        });
        mAlertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still showing, so its window does not outlive the activity.
        if (mAlertDialog != null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        // Non-null only when bindService ran in onCreate, so the unbind always matches a bind.
        if (mConnection != null){
            unbindService(mConnection);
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
