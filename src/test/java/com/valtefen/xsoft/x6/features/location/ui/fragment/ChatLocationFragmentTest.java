/*
 * Tests the location picker opened from a chat. openPicker starts it through
 * ChatLocationFragment.newIntent and waits until the device's own position and nearby places are
 * listed. One test picks a nearby place and sends it back as a LatLngAddress result. The other
 * searches in a second activity, feeds that result back to the picker with receiveResult, and
 * checks that the list recentres on the found place.
 */
package com.valtefen.xsoft.x6.features.location.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;

import com.baidu.mapapi.search.core.PoiInfo;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;
import com.valtefen.xsoft.x6.widget.CustomSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatLocationFragmentTest {

    @Before
    public void logIn() throws Exception {
        CheckInTestSupport.logIn();
    }

    /** The picker the chat's location button opens, once it lists where the device is. */
    private static Activity openPicker() {
        Activity picker = show(ChatLocationFragment.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView places = picker.findViewById(R.id.recycler_view);
        // More than two rows are needed so row 2 exists to be picked.
        await(() -> places.getChildCount() > 2);
        return picker;
    }

    @Test
    public void sendsTheChosenNearbyPlace() {
        Activity picker = openPicker();
        RecyclerView places = picker.findViewById(R.id.recycler_view);
        // Row 0 is the device's own position, labelled "我的位置", and it starts checked.
        assertEquals("我的位置", text(places.getChildAt(0), R.id.tv_address));
        assertTrue(((CheckBox) places.getChildAt(0).findViewById(R.id.btn_checked)).isChecked());
        String name = text(places.getChildAt(2), R.id.tv_address);
        String address = text(places.getChildAt(2), R.id.tv_summary_address);

        // The click moves the check to row 2, and the wait covers the rebind that shows it.
        places.getChildAt(2).performClick();
        await(() -> ((CheckBox) places.getChildAt(2).findViewById(R.id.btn_checked)).isChecked());
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        // Sending finishes the picker with RESULT_OK and the chosen place in "resultData". A
        // latitude above 31 shows a real nearby place was sent.
        toolbar.getMenu().performIdentifierAction(R.id.menu_send, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        LatLngAddress sent = shadowOf(picker).getResultIntent().getParcelableExtra("resultData");
        assertEquals(address, sent.getAddress());
        assertTrue(name.length() > 0 && sent.getLatitude() > 31);
    }

    @Test
    public void aPlaceFoundInTheCityBecomesTheCentre() {
        Activity picker = openPicker();
        picker.findViewById(R.id.search_view).performClick();
        // The search opens as its own activity, which Robolectric does not start by itself, so the
        // intent is taken and shown here.
        Intent searchIntent = shadowOf(picker).getNextStartedActivity();
        Activity search = show(searchIntent);
        CustomSearchView searchView = search.findViewById(R.id.v_search);
        searchView.setQuery("港汇", true);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        await(() -> found.getChildCount() == 1);
        assertEquals("港汇广场", text(found.getChildAt(0), R.id.tv_address));
        found.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        PoiInfo place = shadowOf(search).getResultIntent().getParcelableExtra("resultData");
        assertEquals("港汇广场", place.name);

        // receiveResult hands the search's result intent back to the picker. The picker then shows
        // the found place's address in the summary of row 0.
        shadowOf(picker).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RecyclerView places = picker.findViewById(R.id.recycler_view);
        await(() -> text(places.getChildAt(0), R.id.tv_summary_address).equals(place.address));
    }
}
