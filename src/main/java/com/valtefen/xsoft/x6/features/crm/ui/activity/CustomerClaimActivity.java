/*
 * Shows one public-pool customer's detail page in claim mode inside a WebView. The CustomerSea
 * comes from the intent extra "data" on first launch, or from saved state after recreation, and is
 * saved under the same key. initView builds the page URL from the customer id, sets up the WebView
 * through the WebViewActivity base with a SimpleJsListener, loads the URL, and hides the loading
 * view when the page finishes.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.features.crm.ui.SimpleWebViewClient;
import com.valtefen.xsoft.x6.features.main.WebViewActivity;
import com.valtefen.xsoft.x6.listener.SimpleJsListener;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

/**
 * 类描述：客户领取
 */
@NBSInstrumented
public class CustomerClaimActivity extends WebViewActivity {

    public NBSTraceUnit _nbs_trace;
    private WebView webView;
    private LoadingView vLoading;
    private CustomerSea customerSea;
    /**
     * Kept so initData can tell a first launch from a recreation.
     */
    private Bundle mSavedInstanceState;

    public static Intent newIntent(Context context, CustomerSea customerSea) {
        Intent intent = new Intent(context, CustomerClaimActivity.class);
        intent.putExtra("data", customerSea);
        return intent;
    }

    /**
     * Saves the customer under the same "data" key the intent uses, so the customer survives
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", customerSea);
    }

    /**
     * initData must run before initView, which reads the customer id to build the URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_claim);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setTitle("领取");
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        // On first launch the saved state is null, so the intent is read; after recreation the
        // saved copy is used.
        if (mSavedInstanceState == null) {
            customerSea = getIntent().getParcelableExtra("data");
        } else {
            customerSea = mSavedInstanceState.getParcelable("data");
        }
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.web_view);
        vLoading = (LoadingView) findViewById(R.id.v_loading);

        // The spinner stays up until onPageFinished of the client set below.
        vLoading.showProgress(true);
        // With id 42 this gives the base URL plus
        // static/H5/crm_customer_detail.html?customer_id=42&operate_type=claim; addPathSegments
        // splits the path on '/'.
        String url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments("static/H5/crm_customer_detail.html")
                .addQueryParameter("customer_id", String.valueOf(customerSea.getId()))
                .addQueryParameter("operate_type", "claim")
                .build().toString();
        Log.i("CustomerClaimActivity", "" + url);
        setWebView(webView, new SimpleJsListener(CustomerClaimActivity.this));
        webView.loadUrl(url);
        // The client is installed through NBSWebLoadInstrument so the page load is also traced.
        NBSWebLoadInstrument.setWebViewClient(webView, new SimpleWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only pages of the app's server load in this WebView, which carries window.app.
                return openOutside(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                vLoading.showProgress(false);
            }
        });

    }

    /**
     * This and the lifecycle overrides below only report to NBS instrumentation around the base
     * call.
     */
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
