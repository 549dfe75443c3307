/*
 * Opens sea lead 322 of business 1 inside WebViewBrowserActivity as a chosen account and drives
 * its claim, distribute and delete menu items. Each test checks the latest toast, the result code
 * and whether the activity finishes. The account passed to open decides whether the permission
 * checks let an action through. The distribute test builds the colleague picker separately and
 * hands the picker's result back to the lead screen with receiveResult.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.ui.activity.DispatchCustomerFromSeaListActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A lead of the sea: its actions go through the woven permission checks. */
@RunWith(RobolectricTestRunner.class)
public class SeaCustomerInfoTest {

    /**
     * Only the server starts here; each test logs in through open, because the account varies per
     * test.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    /**
     * Logs in before the intent is built, then runs setup() so the activity is created, started
     * and resumed. AppTestSupport.settle is called before the activity is returned, so menu clicks
     * act on a loaded screen.
     */
    private Activity open(String phone) throws Exception {
        CrmTestSupport.login(phone);
        Customer lead = new Customer();
        lead.setId(322);
        lead.setBusinessId(1);
        Activity activity = Robolectric.buildActivity(WebViewBrowserActivity.class,
                SeaCustomerInfoFragment.newIntent(RuntimeEnvironment.getApplication(), lead)).setup().get();
        AppTestSupport.settle();
        return activity;
    }

    /**
     * With ZHANG_WEI's account both checks pass. The claim finishes the activity with RESULT_OK
     * and the claim-success toast.
     */
    @Test
    public void claimRunsAfterBothChecks() throws Exception {
        Activity activity = open(AppTestSupport.ZHANG_WEI);
        shadowOf(activity).clickMenuItem(R.id.menu_claim);
        AppTestSupport.await(activity::isFinishing);

        assertEquals("从公海池领取线索线索成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void distributingHandsTheLeadToAPickedColleague() throws Exception {
        Activity activity = open(AppTestSupport.ZHANG_WEI);
        shadowOf(activity).clickMenuItem(R.id.menu_dis);
        // awaitStarted returns the intent the lead screen started, and show builds an activity
        // from it. The next assertion checks that this activity is the dispatch list.
        Intent business = AppTestSupport.awaitStarted();
        Activity businessLevel = AppTestSupport.show(business);
        assertEquals(DispatchCustomerFromSeaListActivity.class, businessLevel.getClass());

        // Taps the colleague's row by its shown text and confirms the dialog. The picker then
        // finishes, and its result is read below.
        AppTestSupport.tap(businessLevel, "李娜");
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.await(businessLevel::isFinishing);
        // The picker's result code and intent are passed to the lead screen by hand; only then
        // does it send the distribution and finish.
        shadowOf(activity).receiveResult(business, shadowOf(businessLevel).getResultCode(),
                shadowOf(businessLevel).getResultIntent());
        AppTestSupport.await(activity::isFinishing);

        assertEquals("从公海池分配线索成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * With LI_NA's account, delete stops at the permission check: it shows the no-permission
     * toast, opens no confirmation dialog, and leaves the activity open.
     */
    @Test
    public void deleteWithoutThePermissionIsRefused() throws Exception {
        Activity activity = open(AppTestSupport.LI_NA);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // Waits for any toast, because the refusal may arrive after the click returns.
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.dont_permission_perform_operation), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
