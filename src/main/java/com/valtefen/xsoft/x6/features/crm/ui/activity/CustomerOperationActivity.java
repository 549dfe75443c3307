/*
 * Shows one customer operation record as an H5 page in a WebView and lets the page drive submit,
 * confirm and back. The launching intent, or the saved state after recreation, supplies the
 * CustomerOperation under the key "data", and its id goes into the page URL. A JavaScript
 * interface named "app" and two clients connect the page to the activity. The submit menu item
 * calls the page's onSubmit() and then waits for an alert, and a page confirm() can close the
 * activity. isLoadFinish, set by the page-load callbacks, decides whether back goes to the page or
 * to the default handling.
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
import android.view.KeyEvent;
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
import com.valtefen.xsoft.x6.entity.contacts.CustomerOperation;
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

@NBSInstrumented
public class CustomerOperationActivity extends WebViewActivity {

    public NBSTraceUnit _nbs_trace;
    private Bundle mSavedInstanceState;
    /**
     * Record shown by the page; written to the saved state under "data" so a recreated activity
     * builds the same URL.
     */
    private CustomerOperation customerOperation;
    private ProgressDialog progressDialog;
    /**
     * Remembered on submit so onJsAlert can re-enable it; stays null until the submit item is
     * first selected.
     */
    private MenuItem submitItem;

    private LoadingView vLoading;
    private WebView webView;
    /**
     * True after a page finishes loading and false again after a load error; onBackPressed uses it
     * to choose who handles back.
     */
    private boolean isLoadFinish = false;

    /**
     * Puts the operation under "data", the key initData reads when there is no saved state.
     */
    public static Intent newAddIntent(Context context, CustomerOperation operation) {
        Intent intent = new Intent(context, CustomerOperationActivity.class);
        intent.putExtra("data", operation);
        return intent;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", customerOperation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_operation);
        setDisplayHomeAsUpEnabled(true);
        // Kept only so initData, which runs after initView, can choose between the saved state and
        // the launching intent.
        mSavedInstanceState = savedInstanceState;
        // initView must run first, because initData calls webView.loadUrl, which needs the view
        // found and its clients and "app" interface attached before the first load.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.web_view);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.clearCache(true);
        setWebView(webView);
        // The name "app" must match the window.app used by the back script in onBackPressed.
        webView.addJavascriptInterface(new SimpleJsListener(this), "app"); //添加JavaScript 调用接口
        // Progress stays visible until webChromeClient reports 100.
        vLoading.showProgress(true);
    }

    private void initData() {
        if (mSavedInstanceState == null) {
            customerOperation = getIntent().getParcelableExtra("data");
        } else {
            customerOperation = mSavedInstanceState.getParcelable("data");
        }

        if (customerOperation != null) {
            setTitle(customerOperation.getTitle());
        }
        // The builder percent-encodes the "#" in the path as %23, and the replace restores it so
        // the query lands inside the fragment the page's router reads: for id 42 this gives
        // ".../H5/#/tell/message?id=42".
        String url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments("H5/#/tell/message")
                .addQueryParameter("id", customerOperation.getId() + "")
                .build().toString().replace("%23", "#");
        webView.loadUrl(url);
    }

    // 重写返回按钮
    @Override
    public void onBackPressed() {
        // Once loaded, back goes to the page: its onTurnBack() runs, and if that throws, for
        // example because the page does not define it, the script calls window.app.onAppCancel()
        // instead. The activity does not finish itself on this path.
        if (isLoadFinish) {
            String jsCode = "javascript:(function(){\n" +
                    "try{\n" +
                    "onTurnBack();\n" +
                    "}catch(err){\n" +
                    "window.app.onAppCancel();\n" +
                    "}\n" +
                    "})()";
            webView.loadUrl(jsCode);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_submit) {
            submitItem = item;
            // The item is disabled and the wait dialog shown before the page's onSubmit() runs; in
            // this class only onJsAlert re-enables the item, so the page reports its outcome with
            // alert().
            item.setEnabled(false);
            showProgressDialog(true);
            webView.loadUrl("javascript:onSubmit()");
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    /**
     * Shows or hides a single wait dialog that is created lazily and then reused. Does not show
     * it once the activity is finishing.
     */
    private void showProgressDialog(boolean show) {
        if (show && isFinishing()) {
            return;
        }
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                // Back can cancel the dialog, but a touch outside it cannot.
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
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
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

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert text becomes a long toast instead of a blocking dialog, and the submit
            // wait state set in onOptionsItemSelected is undone.
            showLongToast(message);
            showProgressDialog(false);
            if (submitItem != null) {
                submitItem.setEnabled(true);
            }
            // Confirming at once lets the page's alert() return; returning true tells the WebView
            // not to show its own dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // A page confirm() becomes a native dialog: OK resolves it as true and closes the
            // activity, and Cancel or dismissing with back resolves it as false, so each way out
            // answers the waiting script.
            AlertDialog.Builder builder = new AlertDialog.Builder(CustomerOperationActivity.this);
            builder.setMessage(message)
                    .setTitle("提示")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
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
            if (newProgress >= 100) {
                vLoading.showProgress(false);
            }
        }
    };

    private WebViewClient webViewClient = new SimpleWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps pages of the app's server inside this WebView, which carries window.app; any
            // other address opens outside the app.
            if (!openOutside(view, url)) {
                view.loadUrl(url);
            }
            // Returning true stops the WebView from loading the address itself, so only the
            // loadUrl call above or openOutside decides what happens.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Enables page-handled back; a later error callback clears it again.
            isLoadFinish = true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // After a failed load, back uses the default activity behaviour again.
            isLoadFinish = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isLoadFinish = false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            isLoadFinish = false;
        }
    };
}
