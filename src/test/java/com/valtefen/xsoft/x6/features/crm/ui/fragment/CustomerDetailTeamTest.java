/*
 * Exercises the team tab of a customer's detail screen against the stub server. open logs in,
 * builds the detail activity for customer 312, moves the pager to page 1 and waits until the team
 * fragment's list has more than eight items; rowOf then finds a member's adapter position by the
 * name shown. Results are checked by asking the server directly through the app's Retrofit service
 * with blocking calls, so removal, refusal and the change of lord are confirmed on the server and
 * not only in the list. One test drives the adapter on its own to check how setting the first lord
 * is reported.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.TeamMemberClass;
import com.valtefen.xsoft.x6.entity.crm.TeamResponse;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerDetailTeamAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.AddTeamMemberActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerDetailActivity;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The team tab of a customer: members by class, removing one, adding one, the team lord. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailTeamTest {

    /**
     * Set by open, so every test that uses it or the team list must call open first.
     */
    private CustomerDetailActivity activity;
    private RecyclerView team;

    @Before
    public void setUp() throws Exception {
        // Only the server starts here; each test logs in as the user it needs through open.
        AppTestSupport.startServer();
    }

    private void open(String phone) throws Exception {
        CrmTestSupport.login(phone);
        Customer customer = new Customer();
        // 312 is also the customer_id that the server checks below ask about, so screen and checks
        // refer to the same team.
        customer.setId(312);
        customer.setCustomerName("郑女士");
        activity = Robolectric.buildActivity(CustomerDetailActivity.class,
                CustomerDetailActivity.newIntent(RuntimeEnvironment.getApplication(), customer)).setup().get();
        ((ViewPager) activity.findViewById(R.id.v_pager)).setCurrentItem(1);
        // teamList returns null until the fragment has a view, which the wait allows; more than
        // eight items means the team has loaded.
        AppTestSupport.await(() -> teamList() != null && teamList().getAdapter().getItemCount() > 8);
        team = teamList();
        // Settling after the wait lets the list lay out its rows before positions are used.
        AppTestSupport.settle();
    }

    private RecyclerView teamList() {
        CustomerDetailTeamFragment fragment = null;
        // If several fragments match, the last one wins; a null view means the fragment is not
        // created yet.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerDetailTeamFragment) {
                fragment = (CustomerDetailTeamFragment) f;
            }
        }
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
    }

    private int rowOf(String name) {
        CustomerDetailTeamAdapter adapter = (CustomerDetailTeamAdapter) team.getAdapter();
        // Starts at 1 because position 0 holds the add-member button, and returns the first
        // TeamMember whose name or nickname matches, or -1.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            Parcelable item = adapter.getItem(i);
            if (item instanceof TeamMember && name.equals(((TeamMember) item).getNameOrNickname())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean inTeam(long uid) {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_id", 312L);
        // toBlocking().first() waits on the test thread for the single response, so the check sees
        // the server's current team rather than the screen's copy.
        TeamResponse response = AppRetrofitFactory.getApiService().getTeamDetail(body).toBlocking().first().getData();
        for (TeamMemberClass memberClass : response.getMembers()) {
            // The app's response parser turns an empty list into null.
            for (TeamMember member : memberClass.getMembers() == null ? new java.util.ArrayList<TeamMember>() : memberClass.getMembers()) {
                if (member.getUid() == uid) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheTeamAndRemovesAMember() throws Exception {
        open(AppTestSupport.ZHANG_WEI);
        assertTrue(AppTestSupport.shows(team, "李娜"));
        // The member found by this name is the one with uid 103, as the server check at the end
        // shows.
        int designer = rowOf("王强");
        assertTrue(designer > 0);

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and settled first.
        team.scrollToPosition(designer);
        AppTestSupport.settle();
        android.view.View name = team.findViewHolderForAdapterPosition(designer).itemView.findViewById(R.id.tv_name);
        // The row must be drawn with a visible name before its delete button is clicked.
        assertTrue("name not drawn", name.getLeft() >= 0 && name.getWidth() > 0);
        team.findViewHolderForAdapterPosition(designer).itemView.findViewById(R.id.btn_delete).performClick();
        // Confirming the dialog sends the removal, and the wait covers the server reply and the
        // update of the list.
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.await(() -> rowOf("王强") == -1);

        // The server no longer lists uid 103 in any class.
        assertFalse(inTeam(103));
    }

    private static long lord() {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_id", 312L);
        // Returns the uid of the lord as the server has it now.
        return AppRetrofitFactory.getApiService().getTeamDetail(body).toBlocking().first().getData().getTeamLord().getUid();
    }

    @Test
    public void addingOpensTheWizardAndTheLordChanges() throws Exception {
        open(AppTestSupport.ZHANG_WEI);
        team.scrollToPosition(0);
        AppTestSupport.settle();
        // Position 0 holds the add button, which starts the wizard with the customer id as a long
        // extra.
        team.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_add_team_member).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTeamMemberActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(312, add.getLongExtra("customerId", 0));

        // The last adapter position is the lord row, and clicking it starts the common fragment
        // host with ChangeTeamLordFragment as its class.
        int lord = team.getAdapter().getItemCount() - 1;
        team.scrollToPosition(lord);
        AppTestSupport.settle();
        team.findViewHolderForAdapterPosition(lord).itemView.performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeTeamLordFragment.class, change.getSerializableExtra("fragment_class"));
        // The host is built from that intent, so the change screen really runs.
        android.app.Activity lords = Robolectric.buildActivity(CommonFragmentActivity.class, change).setup().get();
        RecyclerView members = lords.findViewById(R.id.recycler_view);
        // The four candidates must be loaded before the search for uid 103.
        AppTestSupport.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 4);
        int wang = 0;
        // Walks forward from position 0 to the candidate whose uid is 103.
        while (((com.valtefen.xsoft.x6.features.crm.adapter.ChangeTeamLordAdapter) members.getAdapter()).getItem(wang).getUid() != 103) {
            wang++;
        }
        members.scrollToPosition(wang);
        AppTestSupport.settle();
        members.findViewHolderForAdapterPosition(wang).itemView.performClick();
        AppTestSupport.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The screen finishes once the change is done, and only then is the server asked.
        AppTestSupport.await(lords::isFinishing);

        assertEquals(103, lord());
    }

    @Test
    public void theFirstLordIsReportedAsANewRow() {
        // Built with no screen around it, so that only the adapter's notifications are checked.
        CustomerDetailTeamAdapter adapter = new CustomerDetailTeamAdapter(RuntimeEnvironment.getApplication(), null);
        // An array so the anonymous observer can add to it.
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        adapter.setGroupLord(new TeamMember());
        // Setting a lord where there was none must be reported as exactly one inserted item.
        assertEquals(1, inserted[0]);
    }

    @Test
    public void removingWithoutThePermissionIsRefused() throws Exception {
        // The second fixture user lacks the removal permission.
        open(AppTestSupport.LI_NA);
        int designer = rowOf("王强");
        team.scrollToPosition(designer);
        AppTestSupport.settle();
        team.findViewHolderForAdapterPosition(designer).itemView.findViewById(R.id.btn_delete).performClick();

        // The refusal text comes from the app's resources, and the server still lists uid 103.
        assertEquals(activity.getString(R.string.dont_permission_perform_operation), ShadowToast.getTextOfLatestToast());
        assertTrue(inTeam(103));
    }
}
