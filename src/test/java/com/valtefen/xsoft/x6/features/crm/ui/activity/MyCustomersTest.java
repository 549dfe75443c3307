package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;
import com.valtefen.xsoft.x6.features.login.LoginTestSupport;
import com.valtefen.xsoft.x6.features.crm.adapter.MyCustomersAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.CustomerStatusView;
import com.valtefen.xsoft.x6.widget.CustomSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import x6server.StubServer;

/** 我的项目: the list, its search and its filter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTestSupport.TextToast.class)
public class MyCustomersTest {

    private StubServer server;
    private ActivityController<MyCustomersActivity> controller;
    private MyCustomersActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        CrmTestSupport.login(CrmTestSupport.ADMIN);
        controller = Robolectric.buildActivity(MyCustomersActivity.class, new Intent()).setup();
        activity = controller.get();
        CrmTestSupport.await(() -> rows() == 6);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        CrmTestSupport.tearDown(server);
    }

    private RecyclerView list() {
        View content = activity.findViewById(R.id.fragment_container);
        return find(content);
    }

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
        return list == null || list.getAdapter() == null ? -1 : ((MyCustomersAdapter) list.getAdapter()).getRealCount();
    }

    @Test
    public void listsMyCustomersAndOpensOne() {
        MyCustomersAdapter adapter = (MyCustomersAdapter) list().getAdapter();
        assertEquals("冯先生", adapter.getData().get(0).getName());
        assertTrue(CrmTestSupport.shows(list(), "冯先生"));

        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(313, ((Customer) next.getParcelableExtra("data")).getId());
    }

    @Test
    public void searchFindsByName() {
        activity.findViewById(R.id.v_search).performClick();
        CrmTestSupport.await(() -> activity.findViewById(R.id.v_search) instanceof CustomSearchView);
        ((CustomSearchView) activity.findViewById(R.id.v_search)).setQuery("吴", true);
        CrmTestSupport.await(() -> rows() == 1);

        assertEquals("吴先生", ((MyCustomersAdapter) list().getAdapter()).getData().get(0).getName());
    }

    @Test
    public void filterKeepsTheChosenStage() {
        activity.findViewById(R.id.v_spinner).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CrmTestSupport.await(() -> ((android.view.ViewGroup) popup.findViewById(R.id.v_stages)).getChildCount() == 6);
        CustomerStatusView measured = (CustomerStatusView) ((android.view.ViewGroup) popup.findViewById(R.id.v_stages)).getChildAt(1);
        assertEquals("已量房", measured.getText().toString().replaceAll("\\(.*", "").trim());
        measured.performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        CrmTestSupport.await(() -> rows() == 2);

        for (Customer customer : ((MyCustomersAdapter) list().getAdapter()).getData()) {
            assertEquals("已量房", customer.getStage());
        }
        assertFalse(activity.isFinishing());
    }
}
