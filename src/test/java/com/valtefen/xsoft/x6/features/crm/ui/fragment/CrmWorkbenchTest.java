package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyCustomersActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import x6server.StubServer;

/** The CRM tab of the main screen: counters, tiles checked against the cached role permissions. */
@RunWith(RobolectricTestRunner.class)
public class CrmWorkbenchTest {

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void openTab(String phone) {
        CrmTestSupport.login(phone);
        controller = AppTestSupport.launch(MainActivity.class);
        activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        TextView measure = activity.findViewById(R.id.tv_not_measure_house);
        AppTestSupport.await(() -> measure.getText().length() > 0);
        AppTestSupport.settle();
        // What the main screen started on its own (the runtime permission request) is done.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    @Test
    public void countersComeFromTheServerAndATileOpensItsScreen() throws Exception {
        openTab(AppTestSupport.ZHANG_WEI);
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_not_measure_house)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_waiting_audit)).getText().toString());

        activity.findViewById(R.id.ll_my_customers).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCustomersActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tileWithoutPermissionShowsTheRefusal() throws Exception {
        openTab("13800000002");
        activity.findViewById(R.id.ll_dispatch_worker).performClick();

        assertEquals("您没有权限执行此操作！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void webTileLoadsItsPageFromTheServer() throws Exception {
        openTab(AppTestSupport.ZHANG_WEI);
        activity.findViewById(R.id.ll_construction_manage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewBrowserActivity.class.getName(), next.getComponent().getClassName());

        WebViewBrowserActivity browser = Robolectric.buildActivity(WebViewBrowserActivity.class, next).setup().get();
        AppTestSupport.await(() -> browser.findViewById(R.id.content) != null && findWebView(browser) != null
                && shadowOf(findWebView(browser)).getLastLoadedUrl() != null);
        assertEquals(server.url() + "H5/#/construction-manage", shadowOf(findWebView(browser)).getLastLoadedUrl());
    }

    static WebView findWebView(android.app.Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
