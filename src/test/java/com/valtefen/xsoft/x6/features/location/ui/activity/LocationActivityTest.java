/*
 * Tests the place picker as a web page opens it. openForPage builds the page's WebLocation from a
 * parcel holding a latitude and a longitude, starts the picker with a callback name, and waits
 * until places are listed. result reads the returned WebLocationBean back through a parcel as
 * latitude, longitude and address strings. One test picks a nearby place and the other searches by
 * name, including the check on an empty search.
 */
package com.valtefen.xsoft.x6.features.location.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.intent;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.WebLocationBean;
import com.valtefen.xsoft.x6.entity.crm.WebLocation;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Before
    public void logIn() throws Exception {
        // Every test here starts from a logged-in session.
        CheckInTestSupport.logIn();
    }

    /** The picker as a web page opens it: the page's place and the name of its callback. */
    private static LocationActivity openForPage(double latitude, double longitude) {
        // Two doubles are written and the parcel is rewound to 0, so the creator reads latitude
        // then longitude.
        Parcel parcel = Parcel.obtain();
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.setDataPosition(0);
        WebLocation place = WebLocation.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Intent intent = intent(LocationActivity.class).putExtra("WebLocation", place).putExtra("callback", "onLocation");
        LocationActivity picker = show(intent);
        ListView places = picker.findViewById(R.id.list);
        // At least two rows are needed so row 1 can be picked.
        await(() -> places.getChildCount() > 1);
        return picker;
    }

    private static String[] result(Activity picker) {
        WebLocationBean bean = shadowOf(picker).getResultIntent().getParcelableExtra(LocationActivity.RESULT_DATA);
        Parcel parcel = Parcel.obtain();
        // Writing the bean to a parcel and reading it back in order yields two doubles and then
        // the address string, so index 2 is the address.
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        String[] values = {String.valueOf(parcel.readDouble()), String.valueOf(parcel.readDouble()), parcel.readString()};
        parcel.recycle();
        return values;
    }

    @Test
    public void returnsThePlaceChosenNearThePagesPlace() {
        LocationActivity picker = openForPage(31.197050, 121.441960);
        ListView places = picker.findViewById(R.id.list);
        assertEquals("港汇广场", text(places.getChildAt(0), R.id.tv_address));
        // Clicking row 1 selects it. Its detail address is what OK should return.
        places.getChildAt(1).findViewById(R.id.ll_address).performClick();
        String address = text(places.getChildAt(1), R.id.tv_detail_address);

        shadowOf(picker).clickMenuItem(R.id.menu_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(address, result(picker)[2]);
    }

    @Test
    public void searchesTheTypedPlaceButNotAnEmptyText() {
        // The coordinates do not matter here because the test only searches.
        LocationActivity picker = openForPage(0, 0);
        picker.findViewById(R.id.ll_search).performClick();
        EditText search = picker.findViewById(R.id.et_search);
        // Enter on an empty field shows a toast instead of searching.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        search.setText("上海市图书馆");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView found = picker.findViewById(R.id.lv_list);
        // Searching "上海市图书馆" yields a single result row, whose address is what OK returns.
        await(() -> found.getChildCount() == 1);
        assertEquals("徐汇区图书馆", text(found.getChildAt(0), R.id.tv_address));
        found.getChildAt(0).findViewById(R.id.ll_address).performClick();

        shadowOf(picker).clickMenuItem(R.id.menu_ok);
        assertEquals("上海市徐汇区南丹东路80号", result(picker)[2]);
    }
}
