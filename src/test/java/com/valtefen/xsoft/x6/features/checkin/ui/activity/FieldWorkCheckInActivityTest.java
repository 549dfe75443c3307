/*
 * Tests a field-work check-in on a stub server. openFieldWork() shows the check-in screen, selects
 * its second tab and waits for the device's address; the other site test reuses it. The test then
 * submits the form with a remark and checks both the toast and the record stored on the server.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.intent;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import x6server.Checkin;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FieldWorkCheckInActivityTest {

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = CheckInTestSupport.logIn();
    }

    /** The field-work tab of the check-in screen, once it shows where the device is. */
    static CheckInActivity openFieldWork() {
        CheckInActivity activity = show(intent(CheckInActivity.class));
        // Tab index 1 is the field-work tab.
        activity.<android.support.design.widget.TabLayout>findViewById(R.id.tabs).getTabAt(1).select();
        View root = activity.getWindow().getDecorView();
        // The location view is checked for null first because the tab's content may not be
        // inflated yet; polling continues until the known address appears.
        await(() -> root.findViewById(R.id.tv_location) != null
                && text(root, R.id.tv_location).startsWith("上海市徐汇区漕溪北路88号"));
        return activity;
    }

    @Test
    public void aFieldCheckInIsRecordedWithTheRemarkWhereTheDeviceIs() {
        CheckInActivity checkIn = openFieldWork();
        checkIn.findViewById(R.id.btn_check_in).performClick();
        Activity form = next();
        assertEquals(FieldWorkCheckInActivity.class, form.getClass());
        assertTrue(text(form.getWindow().getDecorView(), R.id.tv_location).startsWith("上海市徐汇区漕溪北路88号"));

        ((EditText) form.findViewById(R.id.et_remark)).setText("量房");
        form.findViewById(R.id.btn_ok).performClick();
        // The submit finishes the form only after the server answers, so the test polls
        // isFinishing.
        await(form::isFinishing);

        assertEquals("外勤签到成功", ShadowToast.getTextOfLatestToast());
        // Records are read from the server's "fieldworks" store for id 101; the newest one is last
        // in the list.
        List<JsonObject> records = Checkin.recordsOf(server, "fieldworks", 101);
        JsonObject record = records.get(records.size() - 1);
        assertEquals("量房", record.get("comments").getAsString());
        // Latitude is compared as a double within 1e-6.
        assertEquals(31.1939, record.get("latitude").getAsDouble(), 1e-6);
    }
}
