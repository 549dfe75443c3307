package com.valtefen.xsoft.x6.features.main;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.listener.SimpleJsListener;
import com.android.common.activity.BaseActivity;

/**
 * An activity around one H5 page of the server. The subclass finds its WebView, hands it to
 * setWebView (with the "app" bridge, if the page talks to the app) and loads the page; the page's
 * requests for pictures, files and the like come back through onActivityResult.
 */
public abstract class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private SimpleJsListener mJsListener;

    public void setWebView(WebView webView) {
        setWebView(webView, null);
    }

    public void setWebView(WebView webView, SimpleJsListener jsListener) {
        mWebView = webView;
        mJsListener = jsListener;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (jsListener != null) {
            webView.addJavascriptInterface(jsListener, "app");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mJsListener != null) {
            mJsListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mJsListener != null) {
            mJsListener.onDestory();
            mJsListener = null;
        }
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("app");
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
