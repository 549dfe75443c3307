/*
 * Robolectric test of the stage list screen opened from a 量房 tile, against the stub server as the
 * admin. The screen's lists sit under a container, and shownList finds the one on screen by
 * walking the views; the test waits for it to hold three customers, then opens the first, whose
 * page URL is built from the tile's path and the customer's id.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.features.crm.CrmTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import x6server.StubServer;

/** The stage lists of the workbench counters (here 量房): not done and done. */
@RunWith(RobolectricTestRunner.class)
public class CustomersStageTest {

    /**
     * Used to build the expected page URL.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        CrmTestSupport.login(AppTestSupport.ZHANG_WEI);
    }

    /**
     * Depth-first in child order, returning the first RecyclerView that is shown, which needs
     * every ancestor visible too; null when none is.
     */
    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void notDoneListOpensTheStagePage() {
        CrmItem tile = new CrmItem();
        tile.setClazz(CustomersStageActivity.class);
        tile.setName("量房");
        // The '#' in this path appears as %23 in the opened URL, followed by customerID of the
        // first row, 303.
        tile.setPath("H5/#/house-survey");
        tile.setPermission("/m/customer/application/house-survey");
        Activity activity = Robolectric.buildActivity(CustomersStageActivity.class, new Intent().putExtra("data", tile)).setup().get();
        View root = activity.findViewById(R.id.v_container);
        // shownList is evaluated again on every check rather than kept, so a list that is not yet
        // shown is never held.
        AppTestSupport.await(() -> shownList(root) != null && shownList(root).getAdapter() != null
                && shownList(root).getAdapter().getItemCount() == 3);
        assertTrue(AppTestSupport.shows(root, "周先生"));

        shownList(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row opens the web browser activity with the survey page of that customer.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "H5/%23/house-survey?customerID=303", page.getBundleExtra("fragment_arguments").getString("data"));
    }
}
