/*
 * Robolectric tests of the customer sea screen, opened as from a tile named 公海池, against a stub
 * server whose sea holds three leads. Unlike the other CRM tests, login happens inside open, so
 * each test picks its user: the admin for claiming, opening a lead and its record, the salesperson
 * where a delete must be refused for lack of permission. Actions work on checked rows, and the
 * server side is checked by reading the sea's total count directly rather than trusting the list.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import x6server.StubServer;

/** The customer sea (公海池) as the workbench tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSeaTest {

    private StubServer server;
    private ActivityController<CustomerSeaActivity> controller;
    private CustomerSeaActivity activity;
    /**
     * The sea's RecyclerView, found once the screen is set up and shared by the helpers and tests.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // Only the server starts here; login is left to open because the user differs between
        // tests.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Logs in before building the activity, so the cached permissions belong to the chosen user
     * when the screen starts.
     */
    private void open(String phone) throws Exception {
        CrmTestSupport.login(phone);
        CrmItem tile = new CrmItem();
        tile.setName("公海池");
        controller = Robolectric.buildActivity(CustomerSeaActivity.class,
                new Intent().putExtra("data", tile)).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_view);
        // All three leads must be listed before a test acts.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
    }

    /**
     * Asks for page 1 of size 20 and reads the total "count", which comes back as a Number and is
     * narrowed with intValue.
     */
    private int seaCount() throws Exception {
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("size", 20);
        return ((Number) AppRetrofitFactory.getApiService().getCustomerSea(page).execute().body()
                .getData().get("count")).intValue();
    }

    @Test
    public void claimsTheCheckedLead() throws Exception {
        open(AppTestSupport.ZHANG_WEI);
        // The first row is the lead 杨女士.
        assertEquals("杨女士", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_username)).getText().toString());

        // Checking the first row and claiming it shrinks the list to two, and the server's count
        // drops to 2 with it.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_check).performClick();
        activity.findViewById(R.id.btn_claim).performClick();
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, seaCount());
    }

    @Test
    public void rowOpensTheLeadAfterThePermissionCheck() throws Exception {
        open(AppTestSupport.ZHANG_WEI);
        // The row's start happens only after the permission check, so peek waits for it without
        // consuming it; getNextStartedActivity then takes it.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.gridlayout).performClick();
        AppTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SeaCustomerInfoFragment.class, next.getSerializableExtra("fragment_class"));
        assertTrue(next.getBundleExtra("fragment_arguments").getString("data").startsWith(server.url() + "static/H5/crm_customer_detail.html"));
    }

    @Test
    public void theRecordOfTheCheckedLeadLoadsFromTheServer() throws Exception {
        open(AppTestSupport.ZHANG_WEI);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_check).performClick();
        // The record button starts its page straight away, so no wait is needed before reading the
        // intent.
        activity.findViewById(R.id.btn_record).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerSeaRecordActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity record = Robolectric.buildActivity(CustomerSeaRecordActivity.class, next).setup().get();
        android.webkit.WebView page = record.findViewById(R.id.web_view);
        AppTestSupport.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The record page loads a URL built from the customer id the intent carries as its long
        // "data".
        assertEquals(server.url() + "static/H5/customerPoolRecord.html?customer_id=" + next.getLongExtra("data", 0),
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void deleteWithoutThePermissionIsRefused() throws Exception {
        open(AppTestSupport.LI_NA);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_check).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        // This condition already holds, so the wait adds no condition of its own before the toast
        // is read.
        AppTestSupport.await(() -> true);

        assertEquals(activity.getString(R.string.dont_permission_perform_operation), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The refused delete leaves all three leads on the server.
        assertEquals(3, seaCount());
    }

    @Test
    public void actionWithoutACheckedLeadAsksForOne() throws Exception {
        open(AppTestSupport.ZHANG_WEI);
        // No row is checked, so claiming only asks for a selection and the count stays at 3.
        activity.findViewById(R.id.btn_claim).performClick();

        assertEquals(activity.getString(R.string.toast_select_sea_customer), ShadowToast.getTextOfLatestToast());
        assertEquals(3, seaCount());
    }
}
