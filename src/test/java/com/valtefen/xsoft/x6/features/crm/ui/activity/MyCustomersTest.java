/*
 * Drives the customer list screen under Robolectric against the stub server. Each test logs in as
 * one fixture user, builds the activity and waits until the list adapter reports six real rows
 * before acting. The helpers find the visible RecyclerView under the fragment container and read
 * the adapter's real count, giving -1 while no list or adapter exists so that waits keep polling
 * instead of failing. The tests cover opening a row, searching by name, the guide shown on a
 * one-result search and the stage filter, and they read results from the adapter data rather than
 * from drawn views.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.crm.adapter.MyCustomersAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.CustomerStatusView;
import com.valtefen.xsoft.x6.widget.CustomSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** 我的项目: the list, its search and its filter. */
@RunWith(RobolectricTestRunner.class)
public class MyCustomersTest {

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if
     * setUp threw before building it.
     */
    private ActivityController<MyCustomersActivity> controller;
    private MyCustomersActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
        // setup() carries the activity through create, start and resume, so its views exist before
        // the first lookup.
        controller = Robolectric.buildActivity(MyCustomersActivity.class, new Intent()).setup();
        activity = controller.get();
        // Every test starts from the unfiltered list, which must hold six rows for this user
        // before anything is clicked.
        AppTestSupport.await(() -> rows() == 6);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The calls follow the lifecycle order, and the null check covers a setUp that failed
            // before the controller was set.
            controller.pause().stop().destroy();
        }
    }

    private RecyclerView list() {
        // Starting from the fragment container keeps the search inside the fragment's views rather
        // than the whole window.
        View content = activity.findViewById(R.id.fragment_container);
        return find(content);
    }

    /**
     * Depth-first search that returns the first RecyclerView that is shown; a hidden RecyclerView
     * is not returned, but as a ViewGroup its children are still searched.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int rows() {
        RecyclerView list = list();
        // -1 marks "no list yet", so it is never confused with an empty list of 0 rows and no wait
        // for a real count can match it.
        return list == null || list.getAdapter() == null ? -1 : ((MyCustomersAdapter) list.getAdapter()).getRealCount();
    }

    @Test
    public void listsMyCustomersAndOpensOne() {
        MyCustomersAdapter adapter = (MyCustomersAdapter) list().getAdapter();
        // The first item in the adapter data must be this customer, and the next assertion checks
        // that it is also drawn.
        assertEquals("冯先生", adapter.getData().get(0).getName());
        assertTrue(AppTestSupport.shows(list(), "冯先生"));

        // Position 1 is clicked, so the id 313 expected below belongs to the second customer, not
        // the one checked above.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The customer reaches the detail screen as a Parcelable under the "data" extra.
        assertEquals(313, ((Customer) next.getParcelableExtra("data")).getId());
    }

    @Test
    public void searchFindsByName() {
        // Clicking the search placeholder puts a search view under the same id, so the wait checks
        // the type before the cast below.
        activity.findViewById(R.id.v_search).performClick();
        AppTestSupport.await(() -> activity.findViewById(R.id.v_search) instanceof CustomSearchView);
        ((CustomSearchView) activity.findViewById(R.id.v_search)).setQuery("吴", true);
        // setQuery with submit set to true takes the submit path, and the wait for a single row
        // covers the server round trip.
        AppTestSupport.await(() -> rows() == 1);

        assertEquals("吴先生", ((MyCustomersAdapter) list().getAdapter()).getData().get(0).getName());
    }

    @Test
    public void customerGuideOnASearchWithOneResultOpensThatCustomer() {
        // The guide preference is set before the search so that the guide is shown on the
        // one-result list.
        AppPreference.getInstance().setKeyGuide("[\"A\"]");
        activity.findViewById(R.id.v_search).performClick();
        AppTestSupport.await(() -> activity.findViewById(R.id.v_search) instanceof CustomSearchView);
        ((CustomSearchView) activity.findViewById(R.id.v_search)).setQuery("吴", true);
        // The guide's button is looked up from the decor view, so it is found even when it sits
        // outside the fragment container.
        AppTestSupport.await(() -> rows() == 1 && activity.getWindow().getDecorView().findViewById(R.id.iv_i_know) != null);

        // Tapping the guide's button must open the single customer found, and not only close the
        // guide.
        activity.getWindow().getDecorView().findViewById(R.id.iv_i_know).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("吴先生", ((Customer) next.getParcelableExtra("data")).getName());
    }

    @Test
    public void filterKeepsTheChosenStage() {
        // The stage filter opens as a popup window, which is reached through the application
        // shadow rather than through the activity's views.
        activity.findViewById(R.id.v_spinner).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // All six stage views must be present before the one at index 1 is read.
        AppTestSupport.await(() -> ((android.view.ViewGroup) popup.findViewById(R.id.v_stages)).getChildCount() == 6);
        CustomerStatusView measured = (CustomerStatusView) ((android.view.ViewGroup) popup.findViewById(R.id.v_stages)).getChildAt(1);
        // The label may end in a count in brackets; the regex drops everything from the first "(",
        // so a label such as X(2) compares as X.
        assertEquals("已量房", measured.getText().toString().replaceAll("\\(.*", "").trim());
        measured.performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        // Two rows remain after filtering on that stage.
        AppTestSupport.await(() -> rows() == 2);

        // Every remaining row must have the chosen stage, not just the right number of rows.
        for (Customer customer : ((MyCustomersAdapter) list().getAdapter()).getData()) {
            assertEquals("已量房", customer.getStage());
        }
        // Confirming the filter closes only the popup, not the screen.
        assertFalse(activity.isFinishing());
    }
}
