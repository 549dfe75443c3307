/*
 * Checks that the claim intent built by the customer info fragment opens the in-app browser on the
 * server's customer detail page in claim mode. After the server starts and a user logs in, the
 * test builds the browser from that intent, waits for a WebView with a loaded URL and compares the
 * whole address, whose query carries the customer id, the business id and the claim operation.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x6server.StubServer;

/** Claiming a customer from a chat: the customer's page opens from the server in claim mode. */
@RunWith(RobolectricTestRunner.class)
public class CustomerClaimFromChatTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
    }

    @Test
    public void claimPageLoadsFromTheServer() {
        // Only the id and the business id are set, and both appear in the expected query: 321 as
        // customer_id and 1 as businessid.
        Customer customer = new Customer();
        customer.setId(321);
        customer.setBusinessId(1);
        WebViewBrowserActivity browser = Robolectric.buildActivity(WebViewBrowserActivity.class,
                CustomerInfoFragment.newClaimIntent(RuntimeEnvironment.getApplication(), customer)).setup().get();
        // findWebView comes from the workbench test, and waiting for a loaded URL keeps the check
        // from running before the page request.
        AppTestSupport.await(() -> CrmWorkbenchTest.findWebView(browser) != null
                && shadowOf(CrmWorkbenchTest.findWebView(browser)).getLastLoadedUrl() != null);

        WebView page = CrmWorkbenchTest.findWebView(browser);
        assertEquals(server.url() + "static/H5/crm_customer_detail.html?customer_id=321&businessid=1&operate_type=claim",
                shadowOf(page).getLastLoadedUrl());
    }
}
