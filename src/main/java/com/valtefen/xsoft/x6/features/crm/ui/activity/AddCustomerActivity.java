/*
 * Shows a web form for adding or editing a CRM customer and drives it from native controls. The
 * static factories put customerId and type extras into the Intent, and initData turns them into
 * the window title and a hash-routed page URL. A customerId above zero selects edit mode
 * throughout. The submit menu item stays disabled until the page reaches full progress; a tap then
 * disables it again, shows a waiting dialog and calls the page's onSubmit(), and a JavaScript
 * alert from the page re-enables it and closes the dialog. The WebViewClient callbacks keep two
 * load flags that decide whether Back calls the page's onTurnBack() or leaves the screen normally.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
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

import okhttp3.HttpUrl;

/**
 * 前端传了两个参数 type：customer（列表中的客户，如：我的客户、线索管理、公共客户库）; sea（客户库中的客户）
 */
@NBSInstrumented
public class AddCustomerActivity extends WebViewActivity {
    private static final String TAG = "AddCustomerActivity";
    public NBSTraceUnit _nbs_trace;
    private WebView webView;
    /**
     * Zero, the default when the extra is missing, means add mode; any positive id means edit mode
     * and picks the title, the menu label and the URL parameters.
     */
    private long customerId;
    private ProgressDialog progressDialog;
    private MenuItem submitMenu;
    private LoadingView vLoading;
    /**
     * True only after a page finished without a load error; any later error callback clears it
     * again until the next successful finish.
     */
    private boolean isLoadFinish = false;
    /**
     * Set by onReceivedError and cleared at each onPageStarted, so onPageFinished can tell whether
     * the load it closes had failed.
     */
    private boolean isMainLoadFailed = false;
    /**
     * Sent to the page as customer_type; the edit factories set one of the OperateSource values,
     * while newAddIntent passes whatever string its caller gives.
     */
    private String mType;

    public interface OperateSource {
        String MY_CUSTOMER_LIST = "customer";
        String CUSTOMER_SEA = "sea";
    }

    /**
     * 客户列表添加/编辑客户
     */
    public static Intent newEditIntent(Context context, long customerId) {
        Intent intent = new Intent(context, AddCustomerActivity.class);
        // The key strings here must match those read in initData.
        intent.putExtra("customerId", customerId);
        intent.putExtra("type", OperateSource.MY_CUSTOMER_LIST);
        return intent;
    }

    /**
     * 客户库中编辑
     */
    public static Intent newEditSeaIntent(Context context, long customerId) {
        Intent intent = new Intent(context, AddCustomerActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("type", OperateSource.CUSTOMER_SEA);
        return intent;
    }

    /**
     * 添加客户
     */
    public static Intent newAddIntent(Context context, String type) {
        Intent intent = new Intent(context, AddCustomerActivity.class);
        // No customerId extra is put, so initData reads 0 and opens the form in add mode.
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_add_customer);
        // initView must run first, because initData loads the URL into the WebView that initView
        // looks up and configures.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.web_view);
        vLoading = (LoadingView) findViewById(R.id.v_loading);

        // Registers webViewClient through the monitoring helper; its callbacks are what update
        // isLoadFinish and isMainLoadFailed.
        NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        webView.setWebChromeClient(webChromeClient);

        // Passing true also drops cached files on disk, so the form is fetched afresh each time
        // the screen opens.
        webView.clearCache(true);

        setWebView(webView);

        //供js调用的本地接口
        webView.addJavascriptInterface(new SimpleJsListener(this), "app");

        // The loading indicator stays until onProgressChanged reports 100.
        vLoading.showProgress(true);
    }

    private WebViewClient webViewClient = new SimpleWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pages of the app's server stay inside this WebView, which carries window.app;
            // any other address opens outside the app. Returning true keeps the WebView from
            // loading the URL itself.
            if (!openOutside(view, url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset for each new load so a failure from an earlier page does not mark this one as
            // failed.
            isMainLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished " + url);
            // Unless the page failed to load, Back is routed through the page script from now on.
            isLoadFinish = !isMainLoadFailed;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only isLoadFinish is cleared here, not isMainLoadFailed, so an onPageFinished that
            // follows an HTTP error still sets isLoadFinish back to true.
            isLoadFinish = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Marking the failure keeps isLoadFinish false even through the onPageFinished that
            // follows, so Back then leaves the screen normally instead of calling onTurnBack on a
            // page that failed to load.
            isMainLoadFailed = true;
            isLoadFinish = false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // As with HTTP errors, a later onPageFinished can set isLoadFinish true again.
            isLoadFinish = false;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            // Every alert is handled as the end of a submit: its text becomes a long toast, the
            // submit item is usable again and the waiting dialog closes.
            showLongToast(message);
            if (submitMenu != null) {
                submitMenu.setEnabled(true);
            }
            showProgressDialog(false);
            // Confirming lets the page's alert() call return; returning true tells the WebView not
            // to show its own dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, final JsResult result) {
            // The OK path confirms and also closes the activity; the negative button and a cancel
            // by Back or outside touch both cancel, so the page's confirm() gets false. Every path
            // resolves the JsResult.
            new AlertDialog.Builder(AddCustomerActivity.this)
                    .setMessage(message)
                    .setTitle("提示")
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                    finish();
                                }
                            })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The submit item becomes usable only once loading reaches 100; submitMenu is still
            // null until onCreateOptionsMenu has run, hence the check.
            if (newProgress >= 100) {
                vLoading.showProgress(false);
                if (submitMenu != null) {
                    submitMenu.setEnabled(true);
                }
            }
        }
    };

    private void initData() {
        customerId = getIntent().getLongExtra("customerId", 0);
        mType       = getIntent().getStringExtra("type");
        setTitle(customerId > 0 ? R.string.title_activity_edit_customer
                : R.string.title_activity_add_customer);
        // addPathSegments encodes '#' as %23 and the replace turns it back so the page's hash
        // router sees its route, leaving the query string inside the fragment. For edit with
        // customerId 42 and type sea the URL ends in
        // /H5/#/crm/add?customer_id=42&operate_type=edit&customer_type=sea; in add mode
        // customer_id is empty and operate_type is add.
        webView.loadUrl(AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments("H5/#/crm/add")
                .addQueryParameter("customer_id", customerId > 0 ? String.valueOf(customerId) : "")
                .addQueryParameter("operate_type", customerId > 0 ? "edit" : "add")
                .addQueryParameter("customer_type", mType)
                .build().toString().replace("/H5/%23/", "/H5/#/"));
    }

    @Override
    public void onBackPressed() {
        if (isLoadFinish) {
            // The activity stays open here; closing is left to what the page does next, for
            // example reaching the OK path of onJsConfirm.
            webView.loadUrl("javascript:onTurnBack()");
        } else {
            // Before a successful load, or after a failed one, Back closes the screen as usual.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        // Kept in a field so the WebChromeClient callbacks can re-enable it; it starts disabled
        // and reads complete in edit mode, submit in add mode.
        submitMenu = menu.findItem(R.id.menu_submit);
        submitMenu.setTitle(customerId > 0 ? R.string.complete: R.string.submit);
        submitMenu.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        switch(item.getItemId()) {
            case R.id.menu_submit:
                // Disabled at once so a second tap cannot call onSubmit() again before the page
                // answers with an alert.
                item.setEnabled(false);
                showProgressDialog(true);
                //Android调用js方法
                webView.loadUrl("javascript:onSubmit()");
                break;
        }
        // Every item, including the one just handled, is still passed to the base class.
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    protected void onStart() {
        // Each lifecycle override here wraps the super call in the monitoring agent's hooks and
        // adds no behaviour of its own.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void showProgressDialog(boolean show) {
        // Nothing is shown once the activity is finishing; dismissing is still allowed.
        if (show && isFinishing()) return;

        if (show) {
            // The dialog is created once and reused; Back can cancel it but a touch outside
            // cannot.
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.waiting));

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
        // Closes a still-visible waiting dialog before the activity's window goes away.
        showProgressDialog(false);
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
