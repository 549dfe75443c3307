/*
 * Shows a customer pool record page in a WebView, running the screen's setup through a permission
 * check. onCreate builds an AspectJ join point for itself, wraps it in an OnCreateClosure, and
 * hands it to PermissionActivityAspect together with the PermissionActivityCheck annotation. When
 * the aspect proceeds, the closure calls onCreateBody, which runs the base onCreate, sets the
 * layout and calls initView. initView loads customerPoolRecord.html with the id from the "data"
 * extra and keeps all navigation inside the WebView.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.PermissionActivityAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionActivityCheck;
import com.valtefen.xsoft.x6.features.crm.ui.SimpleWebViewClient;
import com.valtefen.xsoft.x6.features.main.WebViewActivity;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 公海客户操作记录
 */

@NBSInstrumented
public class CustomerSeaRecordActivity extends WebViewActivity {

    /**
     * Filled on the first onCreate and reused afterwards.
     */
    private static Annotation onCreateAnnotation;
    /**
     * Built once in preClinit and reused for every join point created in onCreate.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    public NBSTraceUnit _nbs_trace;
    private LoadingView vLoading;

    static {
        preClinit();
    }

    /**
     * Describes onCreate's execution signature for the join point; runs once from the static
     * initializer, before any instance exists.
     */
    private static void preClinit() {
        Factory factory = new Factory("CustomerSeaRecordActivity.java", CustomerSeaRecordActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerSeaRecordActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 33);
    }

    /**
     * The pool id goes under "data"; initView reads it back with -1 as the default when it is
     * absent.
     */
    public static Intent newIntent(Context context, long poolId) {
        Intent intent = new Intent(context, CustomerSeaRecordActivity.class);
        intent.putExtra("data", poolId);
        return intent;
    }

    /**
     * Static so the closure can call it; it receives the activity explicitly and reaches the base
     * onCreate through superOnCreate.
     */
    static final void onCreateBody(CustomerSeaRecordActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_customer_sea_record);
        activity.setDisplayHomeAsUpEnabled(true);
        activity.initView();
    }

    @Override
    @PermissionActivityCheck("/m/customer_sea/record")
    protected void onCreate(Bundle savedInstanceState) {
        try {
            NBSTraceEngine.startTracing(getClass().getName());
            // the permission aspect decides whether the actual onCreate body runs
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            PermissionActivityAspect aspect = PermissionActivityAspect.aspectOf();
            // Order matters, because OnCreateClosure.run casts entries 0, 1 and 2 back to the
            // activity, the Bundle and the JoinPoint.
            Object[] state = {this, savedInstanceState, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OnCreateClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onCreateAnnotation;
            // The first call looks the annotation up on this method by reflection; the static
            // cache spares later creations that lookup.
            if (annotation == null) {
                annotation = CustomerSeaRecordActivity.class.getDeclaredMethod("onCreate", Bundle.class)
                        .getAnnotation(PermissionActivityCheck.class);
                onCreateAnnotation = annotation;
            }
            // If the aspect proceeds, onCreateBody runs inside this call; otherwise none of the
            // setup, including the base onCreate, runs.
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionActivityCheck) annotation);
            NBSAppInstrumentation.activityCreateEndIns();
        } catch (Throwable throwable) {
            // Any throwable, including a checked NoSuchMethodException from the lookup above,
            // leaves unwrapped.
            throw rethrow(throwable);
        }
    }

    private void initView() {
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        WebView webView = (WebView) findViewById(R.id.web_view);

        // Without a web_view in the layout, nothing is loaded and no client is attached.
        if (webView != null) {
            setWebView(webView);
            webView.clearCache(true);
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
            // For example, a pool id of 12 gives
            // ".../static/H5/customerPoolRecord.html?customer_id=12", and a missing extra gives
            // customer_id=-1.
            String url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                    .addPathSegments( "static/H5/customerPoolRecord.html")
                    .addEncodedQueryParameter("customer_id", getIntent().getLongExtra("data", -1) + "")
                    .build()
                    .toString();
            webView.loadUrl(url);
        }
    }


    private WebViewClient webViewClient = new SimpleWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用WebView加载显示url
            view.loadUrl(url);
            //返回true
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading view shows at each page start, including links followed inside the
            // WebView, and hides when that page finishes.
            vLoading.showProgress(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            vLoading.showProgress(false);
        }
    };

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

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach the base class onCreate, which only an instance method of
     * this class can call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
