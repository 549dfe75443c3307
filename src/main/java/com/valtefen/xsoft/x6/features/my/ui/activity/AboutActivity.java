/*
 * Shows an about screen with the app name and version and underlines the service-agreement link.
 * Taps on the agreement or update-log entries open bundled H5 pages in a web view screen. The
 * praise entry opens the app's own store listing and shows a toast when no app market can handle
 * it. Every lifecycle and input override wraps its super call in the NBS instrumentation begin and
 * end calls.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityAboutBinding;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.AppInfoUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class AboutActivity extends AppBaseActivity implements ClickHandlers {
    private static final String LOG_TAG = "AboutActivity";
    public NBSTraceUnit _nbs_trace;

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns is the last statement, so
        // the whole setup is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        binding = bindContentView(R.layout.activity_about);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        // The layout's click bindings route the three entries to onClick below.
        binding.setOnClick(this);
        binding.tvServiceAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Builds the label as app name + " v" + version name, for example "<app name> v<version
        // name>".
        binding.tvVersion.setText(TextUtils.concat(getString(R.string.app_name), " v", AppInfoUtils.getVersionName(this)));
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole switch, and no case returns early, so the
        // exit call is reached for every click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_service_agreement:
                // The path is relative, and CrmWebViewFragment.newIntent resolves it. The
                // update-log case below works the same way with a different title and page.
                startActivity(CrmWebViewFragment.newIntent(this, getString(R.string.label_activity_service_agreement), "static/H5/service_agreement.html"));
                break;
            case R.id.tv_update_log:
                startActivity(CrmWebViewFragment.newIntent(this, getString(R.string.update_log), "static/H5/log.html"));
                break;
            case R.id.tv_praise:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Uses the running package name, so the link follows whatever application id
                    // the build has.
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(LOG_TAG, "", e);
                    showShortToast("没有安装应用市场");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation and then keeps the default key handling,
        // including back.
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
        // onStart and onStop report this activity's start and stop to the NBS application state
        // monitor around the super calls.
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
