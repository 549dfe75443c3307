/*
 * Tests the attendance tab of the check-in screen against the server's attendance records for user
 * 101. Each test logs in with location permissions. It then sets the head office's work days and
 * times through punchTimes or by editing the point, and optionally moves the device, all before
 * opening the screen. A single button punches to work and then off work. The tests compare toasts,
 * the state labels and the record list before and after a punch. Late and early punches go through
 * a remark dialog, and a punch refused for place or day must leave the records unchanged.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.intent;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.shown;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport.punchTimes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import x6server.Checkin;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    /**
     * Set by login and used both to shape the head office point and to read back attendance
     * records.
     */
    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = CheckInTestSupport.logIn();
    }

    /** The attendance tab once the points and today's record are shown. */
    private CheckInActivity openAttendance() {
        CheckInActivity activity = show(intent(CheckInActivity.class));
        // The punch button only appears once the points and today's record have loaded, so this
        // wait comes before any spinner check.
        await(() -> shown(activity.getWindow().getDecorView(), R.id.btn_sign_up_out));
        Spinner points = activity.findViewById(R.id.sp_location);
        // Two selectable points are expected for the logged-in company.
        assertEquals(2, points.getCount());
        return activity;
    }

    private List<JsonObject> records() {
        return Checkin.recordsOf(server, "attendances", 101);
    }

    @Test
    public void punchesToWorkThenOffWorkAtTheNearestPoint() {
        // Passing false for both flags sets work_time to 23:59:59 and off_work_time to 00:00:00. A
        // punch now is then neither late nor early, so both should read 正常.
        punchTimes(server, false, false);
        CheckInActivity activity = openAttendance();
        assertEquals("青松装饰工程有限公司", text(activity.getWindow().getDecorView(), R.id.tv_current_business));
        int before = records().size();

        activity.findViewById(R.id.btn_sign_up_out).performClick();
        await(() -> shown(activity.getWindow().getDecorView(), R.id.ll_sign_up));
        assertEquals("上班打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("正常", text(activity.findViewById(R.id.ll_sign_up), R.id.tv_sign_up_state));
        // The first tap punches to work and adds exactly one record. The second tap, on the same
        // button, punches off work and updates that record.
        assertEquals(before + 1, records().size());
        JsonObject today = records().get(records().size() - 1);
        assertEquals(CheckInTestSupport.HEAD_OFFICE, today.get("point_id").getAsLong());
        assertTrue(today.get("go_work_card_addr").getAsString().startsWith("上海市徐汇区漕溪北路88号"));

        activity.findViewById(R.id.btn_sign_up_out).performClick();
        await(() -> shown(activity.getWindow().getDecorView(), R.id.ll_sigh_out));
        assertEquals("下班打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("正常", text(activity.findViewById(R.id.ll_sigh_out), R.id.tv_sign_out_state));
        assertEquals("0", today.get("off_work_card_status").getAsString());
    }

    @Test
    public void aLatePunchAsksForARemarkAndIsRecordedLate() {
        // A work_time of 00:00:00 puts every moment of the day after it, so the to-work punch
        // counts as late.
        punchTimes(server, true, false);
        CheckInActivity activity = openAttendance();

        activity.findViewById(R.id.btn_sign_up_out).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_remark)).setText(" 堵车 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> shown(activity.getWindow().getDecorView(), R.id.ll_sign_up));
        assertEquals("迟到", text(activity.findViewById(R.id.ll_sign_up), R.id.tv_sign_up_state));
        JsonObject today = records().get(records().size() - 1);
        // The late punch is expected to store a status of "1".
        assertEquals("1", today.get("go_work_card_status").getAsString());
        assertEquals("堵车", today.get("go_work_card_comments").getAsString());
    }

    @Test
    public void noPunchIsSentFromOutsideThePointsRadius() {
        punchTimes(server, false, false);
        // This sets the device latitude 0.0161° north of the 31.1939 used in punchAtHeadOffice,
        // about 1.8 km. The test expects that to be outside the point's radius.
        CheckInTestSupport.moveDevice(31.2100, 121.4370);
        CheckInActivity activity = openAttendance();
        int before = records().size();

        activity.findViewById(R.id.btn_sign_up_out).performClick();
        await(() -> "您不在考勤范围内".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, records().size());
        // A refused punch shows only a toast; the to-work block stays hidden and no record is
        // added.
        assertTrue(!shown(activity.getWindow().getDecorView(), R.id.ll_sign_up));
    }

    @Test
    public void noPunchIsSentOnADayThatIsNoWorkDayOfThePoint() {
        punchTimes(server, false, false);
        // This maps Calendar's Sunday=1…Saturday=7 to Monday=1…Sunday=7. For Wednesday (4):
        // (4+5)%7+1 = 3. For Sunday (1): (1+5)%7+1 = 7.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // Dropping today's digit leaves a work-day string without today. On a Wednesday, "1234567"
        // becomes "124567".
        Checkin.point(server, CheckInTestSupport.HEAD_OFFICE).addProperty("work_days", "1234567".replace(String.valueOf(today), ""));
        CheckInActivity activity = openAttendance();
        int before = records().size();

        activity.findViewById(R.id.btn_sign_up_out).performClick();
        await(() -> "当前不在打卡时间范围内".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, records().size());
    }

    @Test
    public void aPunchGoesOnAWorkDayWhereTheWeekStartsOnMonday() {
        Locale locale = Locale.getDefault();
        // Under the UK locale the week starts on Monday, while DAY_OF_WEEK numbering stays the
        // same. The punch must still be accepted on today's Monday-based number.
        Locale.setDefault(Locale.UK);
        try {
            punchTimes(server, false, false);
            int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            // Only today is a work day here, so the punch goes through only if today's number is
            // worked out correctly.
            Checkin.point(server, CheckInTestSupport.HEAD_OFFICE).addProperty("work_days", String.valueOf(today));
            CheckInActivity activity = openAttendance();
            int before = records().size();

            activity.findViewById(R.id.btn_sign_up_out).performClick();
            await(() -> shown(activity.getWindow().getDecorView(), R.id.ll_sign_up));
            assertEquals("上班打卡成功", ShadowToast.getTextOfLatestToast());
            assertEquals(before + 1, records().size());
        } finally {
            // The default locale is shared by the whole JVM, so it is restored even if the test
            // fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theLeaveEarlyDialogStartsWithoutTheLatePunchsRemark() {
        // Both flags are true, so the to-work punch is late and the off-work punch is early, and
        // each one opens the remark dialog.
        punchTimes(server, true, true);
        CheckInActivity activity = openAttendance();
        activity.findViewById(R.id.btn_sign_up_out).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("堵车");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown(activity.getWindow().getDecorView(), R.id.ll_sign_up));

        activity.findViewById(R.id.btn_sign_up_out).performClick();
        // The same dialog instance is shown again for the off-work punch, so its field must have
        // been cleared after the late punch.
        assertTrue(dialog.isShowing());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_remark)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown(activity.getWindow().getDecorView(), R.id.ll_sigh_out));
        JsonObject today = records().get(records().size() - 1);
        // The leave-early punch is expected to store a status of "2" and carry none of the late
        // punch's remark.
        assertEquals("2", today.get("off_work_card_status").getAsString());
        assertFalse(today.get("off_work_card_comments").toString().contains("堵车"));
    }
}
