/*
 * Robolectric tests that drive the customer detail screen against the stub server, logged in as
 * the seeded admin with the role's CRM permissions cached. Each test opens the screen for a
 * customer fetched from the server's own list, acts through the toolbar menu, a dialog or a click,
 * and then checks both what the screen reports and what the server now holds by fetching the list
 * again. The server start and login run before every test, and any controller a test left behind
 * is taken through pause, stop and destroy afterwards. Customer 311 is the one deleted or
 * returned; 312 is archived and shows the escape message.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x6server.StubServer;

/** A customer's detail and its records: stage, archive, delete, return to the sea, the log. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTest {

    /**
     * Kept so expected URLs can be built from server.url().
     */
    private StubServer server;
    /**
     * Set only by open, so it stays null in a test that never opens the screen, which is what the
     * tearDown guard checks.
     */
    private ActivityController<CustomerDetailActivity> controller;
    private CustomerDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** My customers as the list gets them from the server (all filters off). */
    private static List<Customer> myCustomers() throws Exception {
        // Every one of the seven filter fields gets -1, so no status narrows the list and
        // customers of any stage or archive state come back.
        Map<String, Object> body = new HashMap<>();
        for (String field : new String[]{"visit_status", "earnest_status", "measure_status", "design_status",
                "contract_status", "construct_status", "is_archive"}) {
            body.put(field, -1);
        }
        // A synchronous Retrofit call; the response body is unwrapped through two getData levels
        // to reach the customer list.
        return AppRetrofitFactory.getApiService().getCustomerList(body).execute().body().getData().getData();
    }

    /**
     * A linear search over a fresh server fetch; a null result is what the delete and return tests
     * use as proof that the customer left the list.
     */
    private static Customer customer(long id) throws Exception {
        for (Customer customer : myCustomers()) {
            if (customer.getId() == id) {
                return customer;
            }
        }
        return null;
    }

    private void open(long id) throws Exception {
        // The intent carries the customer as the server returns it, so customer(id) must find it
        // first or null is passed in.
        Intent intent = CustomerDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), customer(id));
        controller = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup();
        activity = controller.get();
        // The screen counts as ready once its customer permission has loaded; settle then lets the
        // remaining work finish before any assertion.
        AppTestSupport.await(() -> activity.getCustomerPermission() != null);
        AppTestSupport.settle();
    }

    /**
     * Fires the toolbar item by id directly, so no overflow menu needs to be opened.
     */
    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void showsTheCustomerAndChangesItsStage() throws Exception {
        open(311);
        assertEquals("项目详情", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("吴先生", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已量房", ((TextView) activity.findViewById(R.id.tv_stage)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_operation_log)).getText().toString().contains("约定下周出方案"));

        // Robolectric only records started activities, so the stage picker is built by hand from
        // the captured intent.
        activity.findViewById(R.id.tv_stage).performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonFragmentActivity.class.getName(), change.getComponent().getClassName());
        Activity stages = Robolectric.buildActivity(CommonFragmentActivity.class, change).setup().get();
        android.support.v7.widget.RecyclerView list = stages.findViewById(R.id.recycler_view);
        // The picker lists six stages; position 2 is the one expected back as 已出方案.
        AppTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(stages).clickMenuItem(R.id.menu_ok);
        AppTestSupport.await(stages::isFinishing);

        // The choice is checked in the picker's result intent and again on the server through
        // customer(311).
        assertEquals("已出方案", shadowOf(stages).getResultIntent().getStringExtra("data"));
        assertEquals("已出方案", customer(311).getStage());
    }

    @Test
    public void archivesWithThePermission() throws Exception {
        open(312);
        menu(R.id.menu_do_pigeonhole);
        // Confirms the archive dialog with its positive button.
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.await(() -> "归档成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, customer(312).getIs_archive());
    }

    @Test
    public void deletesAfterConfirming() throws Exception {
        open(311);
        menu(R.id.menu_delete);
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Deleting finishes the screen, whose result intent carries ACTION_DELETE_CUSTOMER; the
        // default 0 makes a missing extra fail the assertion.
        AppTestSupport.await(activity::isFinishing);

        assertEquals(CustomerDetailActivity.ACTION_DELETE_CUSTOMER,
                shadowOf(activity).getResultIntent().getIntExtra(CustomerDetailActivity.RESULT_ACTION, 0));
        assertEquals(null, customer(311));
    }

    @Test
    public void customerWithBusinessDataIsOfferedTheEscapeInstead() throws Exception {
        open(312);
        menu(R.id.menu_delete);

        // No button is pressed here; only the dialog's message is read, and the customer must
        // still be on the server.
        TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.toast_delete_customer_apply_escape), message.getText().toString());
        assertTrue(customer(312) != null);
    }

    @Test
    public void returnsToTheSeaWithAReason() throws Exception {
        open(311);
        menu(R.id.menu_return_customer_sea);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReturnCustomerActivity.class.getName(), intent.getComponent().getClassName());
        ReturnCustomerActivity returning = Robolectric.buildActivity(ReturnCustomerActivity.class, intent).setup().get();

        // The first submit has an empty reason, so it must be refused with a toast and leave the
        // screen open.
        shadowOf(returning).clickMenuItem(R.id.menu_submit);
        AppTestSupport.await(() -> "请填写退回原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(returning.isFinishing());

        ((EditText) returning.findViewById(R.id.et_content)).setText("客户暂不装修");
        shadowOf(returning).clickMenuItem(R.id.menu_submit);
        AppTestSupport.await(returning::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(returning).getResultCode());
        // Once returned to the sea, 311 is gone from the admin's list.
        assertEquals(null, customer(311));
    }

    @Test
    public void recordsOpenTheLogPageFromTheServer() throws Exception {
        open(311);
        activity.findViewById(R.id.ll_operation_log).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerRecordActivity.class.getName(), record.getComponent().getClassName());

        // CustomerRecordActivity starts the log page and finishes at once; the page URL carries
        // the path's '#' encoded as %23 and the customer id, and startsWith allows more parameters
        // after it.
        Activity trampoline = Robolectric.buildActivity(CustomerRecordActivity.class, record).setup().get();
        Intent page = shadowOf(trampoline).getNextStartedActivity();
        assertTrue(trampoline.isFinishing());
        assertTrue(page.getBundleExtra("fragment_arguments").getString("data")
                .startsWith(server.url() + "H5/%23/crm/customer/log?customerID=311"));
    }
}
