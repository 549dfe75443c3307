/*
 * Robolectric tests of dispatching against the stub server as the admin: the undispatched
 * customers, the dispatch form with its three pickers, and the worker picker for one trade. Each
 * picker is built by hand from the intent the form started, clicked, and its result code and
 * intent handed back to the form through receiveResult, because Robolectric only records started
 * activities. Outcomes are read on the server: teamUid reads a customer's team, and queryWorkers
 * the workers appointed to a customer.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.entity.crm.TeamResponse;
import com.valtefen.xsoft.x6.entity.crm.TeamMemberClass;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoiceWorkerAdapter;
import com.valtefen.xsoft.x6.features.crm.adapter.DispatchWorkersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 未派工项目: the customers missing a team class, dispatching a team member and a worker. */
@RunWith(RobolectricTestRunner.class)
public class DispatchWorkersTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
    }

    /**
     * Builds and sets up an activity and returns it; no controller is kept, so nothing tears these
     * down.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the uid of the first member of the first class with this name that has members, or 0
     * when none matches.
     */
    private static long teamUid(long customerId, String teamClass) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("customer_id", customerId);
        TeamResponse team = AppRetrofitFactory.getApiService().getTeamDetail(body).toBlocking().first().getData();
        for (TeamMemberClass memberClass : team.getMembers()) {
            if (memberClass.getTeamClass().equals(teamClass) && !memberClass.getMembers().isEmpty()) {
                return memberClass.getMembers().get(0).getUid();
            }
        }
        return 0;
    }

    @Test
    public void dispatchesADesignerToACustomerWithout() throws Exception {
        DispatchWorkersActivity undispatched = open(DispatchWorkersActivity.class, new Intent());
        RecyclerView list = undispatched.findViewById(R.id.list);
        // Six customers lack a team class; the loop walks rows until it reaches customer 313 and
        // assumes it is among them.
        AppTestSupport.await(() -> list.getAdapter() != null && ((DispatchWorkersAdapter) list.getAdapter()).getRealCount() == 6);
        int row = 0;
        while (((DispatchWorkersAdapter) list.getAdapter()).getItem(row).getCustomer_id() != 313) {
            row++;
        }
        DispatchingBean bean = ((DispatchWorkersAdapter) list.getAdapter()).getItem(row);
        // 313 still lacks a 设计类 member, which is what this test dispatches.
        assertTrue(bean.getUn_dispatching_list().contains("设计类"));

        Activity operate = open(DispatchOperateActivity.class, DispatchOperateActivity.newIntent(undispatched, bean));
        operate.findViewById(R.id.ll_dispatch_type).performClick();
        Intent typeIntent = shadowOf(operate).getNextStartedActivity();
        Activity types = open(DispatchTypeListActivity.class, typeIntent);
        // Picks the design type and passes the type list's result back to the form.
        types.findViewById(R.id.tv_type_desighn).performClick();
        shadowOf(operate).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        operate.findViewById(R.id.ll_service_job).performClick();
        Intent jobIntent = shadowOf(operate).getNextStartedActivity();
        Activity jobs = open(SelectServiceJobActivity.class, jobIntent);
        RecyclerView positions = jobs.findViewById(R.id.recycler_view);
        // Exactly one service job is offered for this type.
        AppTestSupport.await(() -> positions.getAdapter() != null && positions.getAdapter().getItemCount() == 1);
        positions.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(operate).receiveResult(jobIntent, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());

        operate.findViewById(R.id.ll_select_people).performClick();
        Intent peopleIntent = shadowOf(operate).getNextStartedActivity();
        Activity people = open(SelectServiceJobActivity.class, peopleIntent);
        RecyclerView members = people.findViewById(R.id.recycler_view);
        AppTestSupport.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() > 0);
        // The last member listed is picked; the server must then record uid 103 for 313's 设计类.
        members.findViewHolderForAdapterPosition(members.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(operate).receiveResult(peopleIntent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());

        shadowOf(operate).clickMenuItem(R.id.menu_ok);
        AppTestSupport.await(operate::isFinishing);
        assertEquals(103, teamUid(313, "设计类"));
    }

    @Test
    public void dispatchesAWorkerOnce() throws Exception {
        // The worker picker's intent carries only the trade, so the customer id is set in
        // AppPreference first.
        AppPreference.getInstance().setCustmerId(313);
        Activity workers = open(ChoiceWorkerActivity.class, ChoiceWorkerActivity.newIntent(RuntimeEnvironment.getApplication(), "水电工"));
        RecyclerView list = workers.findViewById(R.id.recycler_view);
        AppTestSupport.await(() -> list.getAdapter() != null);
        ChoiceWorkerAdapter adapter = (ChoiceWorkerAdapter) list.getAdapter();
        // Two 水电工 are listed, indexed under S and Z.
        assertEquals(2, adapter.getRealCount());
        assertEquals("S", adapter.getItem(0).getLetter());
        assertEquals("Z", adapter.getItem(1).getLetter());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(workers).clickMenuItem(R.id.menu_ok);
        AppTestSupport.await(workers::isFinishing);

        Map<String, Object> body = new HashMap<>();
        body.put("customer_id", 313L);
        ArrayList<DispatchingType> appointed = AppRetrofitFactory.getApiService().queryWorkers(body).execute().body().getData();
        // After this dispatch, queryWorkers for 313 returns two entries.
        assertEquals(2, appointed.size());

        // Picking the same first worker again must be refused with a toast containing 请勿重复指派.
        Activity again = open(ChoiceWorkerActivity.class, ChoiceWorkerActivity.newIntent(RuntimeEnvironment.getApplication(), "水电工"));
        RecyclerView listAgain = again.findViewById(R.id.recycler_view);
        AppTestSupport.await(() -> listAgain.getAdapter() != null);
        listAgain.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(again).clickMenuItem(R.id.menu_ok);
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("请勿重复指派"));
    }

    @Test
    public void workersWithoutANameAreIndexedUnderStar() throws Exception {
        AppPreference.getInstance().setCustmerId(313);
        Activity workers = open(ChoiceWorkerActivity.class, ChoiceWorkerActivity.newIntent(RuntimeEnvironment.getApplication(), "油漆工"));
        RecyclerView list = workers.findViewById(R.id.recycler_view);
        AppTestSupport.await(() -> list.getAdapter() != null);

        // The first 油漆工 listed has no name and is indexed under "*".
        WorkerBean nameless = ((ChoiceWorkerAdapter) list.getAdapter()).getItem(0);
        assertEquals("*", nameless.getLetter());
    }
}
