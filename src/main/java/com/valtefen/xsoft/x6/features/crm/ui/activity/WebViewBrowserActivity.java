/*
 * Hosts a fragment, named by class in the launching intent, under a custom toolbar. The toolbar
 * has a title, an optional subtitle and either a back or a cancel button. Both buttons call
 * onBackPressed, which lets the hosted WebViewFragment consume the press before the activity does.
 * Title changes are mirrored onto the toolbar text, and activity results are also forwarded to the
 * UMShare SDK. The remaining overrides only report lifecycle and key events to the NBS agent.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.socialize.UMShareAPI;

/**
 * WebViewFragment的提供类
 */
@NBSInstrumented
public class WebViewBrowserActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private Toolbar mToolbar;
    private TextView toolbarTitle;
    private TextView mCancelButtonView;
    private TextView vSubtitle;
    /**
     * The back arrow and the cancel label share one click listener; setCancel decides which of
     * them shows.
     */
    private ImageButton mNavButtonView;

    /**
     * Same as the three-argument form, with no fragment arguments.
     */
    public static Intent newIntent(Context packageContext,
                                   Class<? extends Fragment> fragmentClass) {
        return newIntent(packageContext, fragmentClass, null);
    }

    public static Intent newIntent(Context packageContext,
                                   Class<? extends Fragment> fragmentClass,
                                   Bundle fragmentArgs) {
        Intent intent = new Intent(packageContext, WebViewBrowserActivity.class);
        // The fragment class and its arguments go under BaseActivity's extra keys, alongside a
        // fixed action and the default category.
        intent.setAction("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(BaseActivity.EXTRA_ARGUMENTS, fragmentArgs);
        intent.putExtra(BaseActivity.EXTRA_CLASS, fragmentClass);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        // Called before initView; the override below ignores it.
        setDisplayHomeAsUpEnabled(true);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) (findViewById(R.id.toolbar_title));
        vSubtitle = (TextView) findViewById(R.id.toolbar_subtitle);
        mCancelButtonView = (TextView) findViewById(R.id.btn_cancel);
        mNavButtonView = (ImageButton) findViewById(R.id.btn_back);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        mNavButtonView.setOnClickListener(listener);
        mCancelButtonView.setOnClickListener(listener);

        setSupportActionBar(mToolbar);
        // Titles set before this point reached only the activity, because toolbarTitle was still
        // null; this copies the current title over.
        toolbarTitle.setText(getTitle());
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean hasHomeAsUp) {
        // 返回由工具栏上的自定义按钮处理
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Null until initView runs, so calls made earlier update only the activity title; the
        // resource-id overload below behaves the same way.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        super.setTitle(resId);
        if (toolbarTitle != null) {
            toolbarTitle.setText(resId);
        }
    }

    /**
     * A null or empty subtitle hides the view instead of leaving a blank line. Calls before
     * initView do nothing.
     */
    public void setSubtitle(CharSequence subtitle) {
        if (vSubtitle != null) {
            vSubtitle.setText(subtitle);
            vSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows exactly one of the two buttons; both lead to onBackPressed, so only the look changes.
     * Must run after initView, because the buttons are not null-checked.
     */
    public void setCancel(boolean cancel) {
        if (cancel) {
            mNavButtonView.setVisibility(View.GONE);
            mCancelButtonView.setVisibility(View.VISIBLE);
        } else {
            mCancelButtonView.setVisibility(View.GONE);
            mNavButtonView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The hosted fragment must be a WebViewFragment, or the cast throws. A true result from
        // the fragment consumes the press; with no fragment the activity handles it.
        WebViewFragment fragment = (WebViewFragment) getFragment();
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also go to the UMShare SDK, so share flows that return through this activity
        // reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These key and lifecycle overrides report to the NBS monitoring agent around the default
        // handling.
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
