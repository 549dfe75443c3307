package com.valtefen.xsoft.x6.features.crm.ui;

import android.webkit.WebViewClient;

/**
 * WebView扩展类：页面加载按WebView的默认方式处理，需要拦截或监听的页面各自重写对应的方法。
 */
public class SimpleWebViewClient extends WebViewClient {
}
