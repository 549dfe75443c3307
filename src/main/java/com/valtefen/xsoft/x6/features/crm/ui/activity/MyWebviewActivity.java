/*
 * Shows a page from the launch intent in a WebView with JavaScript enabled and cached copies
 * preferred over the network, and keeps every link navigation inside the view. The title comes
 * from the title extra or, when that is empty, from the page title read two seconds after
 * creation. The back key and onBackPressed both step back through the WebView history, but close
 * the screen when there is no history or the current page is a fixed help address.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public class MyWebviewActivity extends AppBaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * The keys url and title must match the ones onCreate reads.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, MyWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    private WebView webView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_webview);
        setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.wv_my_webview);
        webView.getSettings().setJavaScriptEnabled(true);//支持javascript
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setFocusable(true);
        // Loading the URL in the same view and returning true marks the navigation as handled, so
        // links stay in this WebView instead of opening another app.
        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mUrl = getIntent().getStringExtra("url");
        // A missing url extra leaves the view blank.
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // The page title is read only once, two seconds after creation; titles that arrive or
            // change later are not picked up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String title = webView.getTitle();
                    setTitle(title);
                }
            }, 2000);
        } else {
            setTitle(title);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // When history exists and the page is not the help address, the view goes back and true
        // consumes the event. Otherwise finish is called and the event still passes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                String url = webView.getUrl();
                if (url != null && url.equals("https://docs.example/help/app")){
                    finish();
                }else {
                    webView.goBack();
                    return true;
                }
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same decision as onKeyDown, for back presses that arrive through onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            String url = webView.getUrl();
            if (url != null && url.equals("https://docs.example/help/app")){
                finish();
            }else {
                webView.goBack();
            }
        } else {
            finish();
        }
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
