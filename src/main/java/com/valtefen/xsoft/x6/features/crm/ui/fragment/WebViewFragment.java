package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentWebBinding;
import com.valtefen.xsoft.x6.features.crm.ui.SimpleWebChromeClient;
import com.valtefen.xsoft.x6.features.crm.ui.SimpleWebViewClient;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.valtefen.xsoft.x6.listener.OnJsListener;
import com.valtefen.xsoft.x6.utils.BASE64Encoder;
import com.valtefen.xsoft.x6.widget.MWebView;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@NBSInstrumented
public class WebViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Built once in onCreateView and kept when the view is recreated, so later onCreateView calls
     * reuse the same root and the same WebView.
     */
    private FragmentWebBinding mBinding;

    /**
     * Created in initWebView rather than taken from the layout, and set to null in onDestroy;
     * every method that uses it assumes onCreateView has already run.
     */
    private WebView webView;


    /**
     * Stores the customer id under the key customerId and passes it, with the given fragment
     * class, to WebViewBrowserActivity.newIntent.
     */
    public static Intent newIntent(Context context, Class<? extends WebViewFragment> cla, long customerId) {
        Bundle b = new Bundle();
        b.putLong("customerId", customerId);
        return WebViewBrowserActivity.newIntent(context, cla, b);
    }

    /**
     * 创建打开WebViewBrowserActivity的Intent
     */
    public static Intent newIntent(Context context, Class<? extends WebViewFragment> cla, Bundle b) {
        return WebViewBrowserActivity.newIntent(context, cla, b);
    }

    /**
     * Always targets this base class, with the string stored under the key data.
     */
    public static Intent newIntent(Context context, String data) {
        Bundle b = new Bundle();
        b.putString("data", data);
        return WebViewBrowserActivity.newIntent(context, WebViewFragment.class, b);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @TargetApi(16)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call builds the view. The order matters: setupView is a subclass hook and
        // runs only after the binding, the WebView and its clients exist.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
            initView();
            initWebView();
            setupView();
        }
        View view = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment");
        return view;
    }

    /**
     * Empty hook for subclasses, called once after initView and initWebView, so getWebView is
     * already non-null here.
     */
    public void setupView() {

    }

    private void initView() {
        // The loading view stays up until onPageFinished or onRefresh hides it.
        mBinding.vLoading.showProgress(true);
        // Registers this fragment for pull-to-refresh, but initWebView then disables the layout,
        // so swiping does nothing until setRefreshEnabled(true) is called.
        mBinding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化webView相关内容 (Initialize WebView related content)
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initWebView() {
        webView = new MWebView(getContext());
        mBinding.refreshLayout.setEnabled(false);
        mBinding.refreshLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();

        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // From KitKat on, images load automatically; older versions take the else branch, which
        // also caps the app cache size and raises the render priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
            // 开启 Application Caches 功能
            webSettings.setAppCacheMaxSize(20971520L);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        //支持https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启dom storage API功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        //开启数据库存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);//选项允许或者禁止JavaScript运行在file://方式加载的网页
        webSettings.setAllowUniversalAccessFromFileURLs(true);//通过file url 加载的Javascript 是否可以访问其他的源,包括其他的文件和http,https等其他的源
        webSettings.setDomStorageEnabled(true);
        // Appends a space and AndroidAPP to the platform's default user agent instead of replacing
        // it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " AndroidAPP");
        // App cache files go under a private directory named cache, obtained from the application
        // context.
        webSettings.setAppCachePath(getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());

        //设置自定义的 WebChromeClient (Set custom WebChromeClient)
        webView.setWebChromeClient(new SimpleWebChromeClient(getContext()));

        //设置自定义的 WebViewClient (Set custom WebViewClient)
        SimpleWebViewClient webViewClient = new SimpleWebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                if (url.startsWith("tel:")) {

                    url = url.replace("tel:", "tel://");
                    Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    getActivity().startActivity(it);
                } else if (url.startsWith("image://")) {
                    Uri uri = Uri.parse(url);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        // Decoded through BitmapUtils with 240 and 240 as arguments, then
                        // re-encoded as JPEG at quality 100. If decoding throws or yields null,
                        // the exception is caught and the default handling below runs.
                        Bitmap bitmap = BitmapUtils.decodeBitmap(uri.getPath(), 240, 240);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        // The input stream wraps the copy returned by toByteArray, so closing the
                        // output stream and recycling the bitmap before returning leave the
                        // response intact.
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray(), 0, baos.size());
                        baos.close();
                        bitmap.recycle();
                        return new WebResourceResponse("image/png", "UTF-8", inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only links to the app's server stay in this WebView, which carries window.app.
                if (openOutside(view, url)) {
                    // When openOutside takes the URL, the navigation counts as handled and none of
                    // the rewriting below runs.
                    return true;
                }
                if (url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") || url.endsWith(".xlsx") ||
                        url.endsWith(".ppt") || url.endsWith(".pptx")) {
                    //使用微软在线预览文件
                    url = "https://view.officeapps.live.com/op/view.aspx?src=" + url;
                } else if (url.endsWith(".pdf")) {
                    // PDFs open in the bundled pdfjs viewer asset, whose file parameter carries
                    // the Base64 of the URL's UTF-8 bytes; for example, a.pdf encodes to YS5wZGY=.
                    // If the bytes cannot be produced, the raw URL is passed instead.
                    String pdfUrl = url;
                    if (!"".equals(pdfUrl)) {
                        byte[] pdfUrlByte = null;//把pdf路径转成字节
                        try {
                            pdfUrlByte = pdfUrl.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (pdfUrlByte != null) {
                            BASE64Encoder encoder = new BASE64Encoder();
                            pdfUrl = encoder.encode(pdfUrlByte); //用base64把路径字节流转成字符串过去给js解密获取pdf
                        }
                    }
                    url = "file:///android_asset/pdfjs/web/viewer.html?file=" + pdfUrl;
                }
                // Every URL, rewritten or not, goes to the overridable hook, whose default loads
                // it in this view.
                return onShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops both the swipe spinner and the initial loading view, whichever is showing,
                // before subclasses are notified.
                if (mBinding != null) {
                    mBinding.refreshLayout.setRefreshing(false);
                    mBinding.vLoading.hide();
                }
                // Passes the fragment's webView field to the hook, not the view argument.
                onLoadFinished(webView, url);
            }
        };


        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }

        //触摸时获取焦点
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focuses the WebView on touch so page inputs can take keyboard focus. Returning
                // false leaves the event to the WebView's normal handling.
                v.requestFocus();
                return false;
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Empty hook, called after each page finishes and the loading indicators are cleared.
     */
    public void onLoadFinished(WebView view, String url) {
    }

    /**
     * The default loads the URL into the same view and returns true so the WebView does not load
     * it a second time. Subclasses can override this to send URLs elsewhere.
     */
    public boolean onShouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /**
     * 提供与JavaScript中的App对象交互的接口 (Provides an interface for interacting with the App object in JavaScript)
     */
    public void addJavascriptInterface(OnJsListener onJsInterface) {
        // The name app must match removeJavascriptInterface in onDestroy and the window.app
        // fallback in onBackPressed. Call this only after onCreateView, because webView is null
        // before that.
        webView.addJavascriptInterface(onJsInterface, "app");
    }

    /**
     * 解码并加载url (Decode and load the url)
     */
    public void loadUrl(String url) {
        try {
            webView.loadUrl(URLDecoder.decode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重载当前页面 (Reloading the current page)
     */
    public void reload() {
        webView.reload();
    }

    public void executeJavascript(String methodName) {
        // Calls the function with no arguments, e.g. refresh becomes javascript:refresh().
        executeJavascript(methodName, "");
    }

    /**
     * 执行javascript方法 (Execute javascript method)
     */
    public void executeJavascript(String methodName, String data) {
        // Returns without doing anything once the fragment has no context, e.g. after it is
        // detached.
        if (getContext() == null) {
            return;
        }
        // data is inserted as raw script, so string arguments must carry their own quotes; for
        // example, show with 'x',1 runs show('x',1).
        webView.loadUrl(TextUtils.concat("javascript:", methodName, "(", data, ")").toString());
    }


    public void setRefreshEnabled(boolean refreshEnabled) {
        // Uses mBinding, so this works only after onCreateView.
        mBinding.refreshLayout.setEnabled(refreshEnabled);
    }

    @Override
    public boolean onBackPressed() {
        // Hides the keyboard and lets the page decide: it calls the page's onTurnBack, and if that
        // is undefined or throws, calls onAppCancel on the bridge registered as app. Returns true
        // whatever the page does.
        getBaseActivity().hideSoftInput();
        webView.loadUrl("javascript:(function(){\n" +
                "try{\n" +
                "onTurnBack();\n" +
                "}catch(err){\n" +
                "window.app.onAppCancel();\n" +
                "}\n" +
                "})()");
        return true;
    }

    @Override
    public void onRefresh() {
        // During a manual refresh the swipe spinner shows progress, so the loading view is hidden;
        // onPageFinished stops the spinner.
        mBinding.vLoading.hide();
        webView.reload();
    }

    @Override
    public void onDestroy() {
        // webView is non-null only after onCreateView has built mBinding, so the binding can be
        // used here. The WebView is detached from the layout before its cache, bridge and loading
        // are cleared and it is destroyed.
        if (webView != null) {
            mBinding.refreshLayout.removeAllViews();
            webView.clearCache(true);
            webView.removeJavascriptInterface("app");
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The pause, resume and start overrides only add tracing calls around their super calls.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.WebViewFragment");
    }
}
