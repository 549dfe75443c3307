/*
 * Forwards to the customer log H5 screen and closes itself. onCreate reads the customer id and an
 * optional OperationLog from the intent and wraps the id in a Customer. It then starts the intent
 * built by CrmWebViewFragment.newCustomerIntent, passing a page type derived from the log's type.
 * initView holds a WebView setup for the same route that finishes the activity on HTTP 403.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityWebBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.features.crm.ui.SimpleWebViewClient;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

@NBSInstrumented
public class CustomerRecordActivity extends BaseActivity {

    private static final String KEY_OPERATION_LOG = "operation_log";

    public NBSTraceUnit _nbs_trace;
    private ActivityWebBinding binding;

    private long customerId;
    private OperationLog operationLog;
    private Customer customer;

    /**
     * Extras written here are read back in onCreate under the same keys; the log may be null,
     * which getType turns into type 0.
     */
    public static Intent newIntent(Context context, long id, OperationLog operationLog) {
        Intent intent = new Intent(context, CustomerRecordActivity.class);
        intent.putExtra("customerId", id);
        intent.putExtra(KEY_OPERATION_LOG, operationLog);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns closes it after the last
        // step; keep new onCreate work between the two.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // A missing id reads as 0.
        customerId = getIntent().getLongExtra("customerId",0);
        operationLog = getIntent().getParcelableExtra(KEY_OPERATION_LOG);

        // Only the id is set on this Customer before it goes into the forwarded intent.
        customer = new Customer();
        customer.setId(customerId);

        // Starts the log page and finishes at once, so back from the started screen returns to the
        // caller.
        startActivity(getIntent("项目操作记录", "H5/#/crm/customer/log"));
        this.finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Overloads Activity.getIntent() by its parameters; the no-argument getIntent() calls in
     * onCreate still return the launching intent.
     */
    public Intent getIntent(String name, String url) {
        return CrmWebViewFragment.newCustomerIntent(this, name, url, this.customer, getType());
    }

    /**
     * Maps the log type to a page type: 17, 18 or 19 give 1, 0 or 39 give 2, and any other type or
     * a null log gives 0. For example, type 18 yields 1 and type 5 yields 0.
     */
    public int getType() {
        if (operationLog != null) {
            switch (operationLog.getType()) {
                case 17:
                case 18:
                case 19:
                    return 1;
                case 0:
                case 39:
                    return 2;
            }
        }
        return 0;
    }


    private void initView() {
        binding.refreshLayout.setEnabled(false);
        binding.webView.clearCache(true);
        binding.vLoading.showProgress(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the loading view once the page reports full progress.
                if (newProgress >= 100) {
                    binding.vLoading.showProgress(false);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts become short toasts and are confirmed at once so the page's alert()
                // returns.
                showShortToast(message);
                result.confirm();
                return true;
            }
        });


        NBSWebLoadInstrument.setWebViewClient(binding.webView, new SimpleWebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == 403) {
                    CustomerRecordActivity.this.finish();
                }
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP 403 for the page closes the activity.
                if (errorResponse.getStatusCode() == 403) {
                    CustomerRecordActivity.this.finish();
                }
            }
        });
        String url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments("H5/#/crm/customer/log")
                .addQueryParameter("customerId", String.valueOf(customerId))
                .build()
                .toString();
        // Restores the "#" that the builder percent-encoded, giving for example
        // ".../H5/#/crm/customer/log?customerId=7", with the query inside the fragment.
        url = url.replace("%23", "#");
        binding.webView.loadUrl(url);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
