package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtefen.xsoft.x6.AppConstants;

import okhttp3.HttpUrl;

/**
 * WebView扩展类：页面加载按WebView的默认方式处理，需要拦截或监听的页面各自重写对应的方法。
 */
public class SimpleWebViewClient extends WebViewClient {

    /**
     * Opens an address that is not of the app's server (scheme, host and port of BASE_HTTP_URL)
     * outside the app and answers true, so that no other site gets a page's window.app; answers
     * false for an address of the server, which stays in the web view.
     */
    protected boolean openOutside(WebView view, String url) {
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl own = AppConstants.HttpConfig.BASE_HTTP_URL;
        if (target != null && target.scheme().equals(own.scheme()) && target.host().equals(own.host())
                && target.port() == own.port()) {
            return false;
        }
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
