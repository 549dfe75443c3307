/*
 * Robolectric tests of the attendance records screen, run against a stub server that the setup
 * logs into and gives one check-in for today. The first test reads the personal month page. It
 * waits for today's punch count and a non-zero late count, then picks a date in another month
 * through the date dialog and waits for the late count to reload as zero. The second test moves
 * the pager to the team page and finds that page's fragment with team(). It checks the single
 * department row and opens that employee's month.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.intent;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport.punchAtHeadOffice;
import static com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport.punchTimes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInTeamRecordsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckingInRecordsTabActvityTest {

    private StubServer server;

    @Before
    public void logInAndPunchLate() throws Exception {
        server = CheckInTestSupport.logIn();
        // Runs before the check-in on the next line, so the server already has these punch times
        // when it records the punch; the first test relies on the result being counted as late.
        punchTimes(server, true, false);
        // toBlocking().first() waits for the check-in call to finish, so the record exists on the
        // server before any screen loads.
        AppRetrofitFactory.getApiService().checkInToWork(punchAtHeadOffice("堵车")).toBlocking().first();
    }

    @Test
    public void myMonthShowsTodaysPunchAndAnotherMonthBringsItsCounts() {
        CheckingInRecordsTabActvity records = show(intent(CheckingInRecordsTabActvity.class));
        View root = records.getWindow().getDecorView();
        // await polls until the condition holds, because the counts arrive from the server after
        // the activity is shown.
        await(() -> "今日打卡1次".equals(text(root, R.id.tv_check_times)));
        // The late count is empty until its response arrives, so the test waits for text before
        // asserting it is not "0次".
        await(() -> !text(root, R.id.tv_checking_in_late).isEmpty());
        assertNotEquals("0次", text(root, R.id.tv_checking_in_late));

        root.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 0 is January and the label becomes
        // "2020-01-15".
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "2020-01-15".equals(text(root, R.id.tv_date)));
        // The only punch is today's, so the month picked here has none and its late count comes
        // back as "0次".
        await(() -> "0次".equals(text(root, R.id.tv_checking_in_late)));
    }

    @Test
    public void theTeamTabListsTheFirstDepartmentAndOpensAnEmployeesMonth() {
        CheckingInRecordsTabActvity records = show(intent(CheckingInRecordsTabActvity.class));
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The pager creates the team page's fragment only when it is selected, so this polls until
        // team() finds it and its view exists.
        await(() -> team(records) != null && team(records).getView() != null);
        View page = team(records).getView();
        ListView list = page.findViewById(R.id.recycler_view);
        // The adapter count and the laid-out child count are both awaited, because getChildAt(0)
        // below needs a row that has actually been laid out, not just an adapter holding it.
        await(() -> "总经办".equals(text(page, R.id.tv_department)) && list.getAdapter() != null
                && list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertEquals("张伟", text(list.getChildAt(0), R.id.tv_employee_name));
        assertNotEquals("0", text(list.getChildAt(0), R.id.tv_late_count));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // next() gives the activity the row click started, here the employee's detail.
        Activity detail = next();
        View root = detail.getWindow().getDecorView();
        assertEquals("张伟", text(root, R.id.tv_employee_name));
        await(() -> "今日打卡1次".equals(text(root, R.id.tv_check_times)));
    }

    /**
     * Returns the first attached fragment of the team class, or null while the pager has not
     * created it yet; the await calls treat null as not ready.
     */
    private static Fragment team(CheckingInRecordsTabActvity records) {
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CheckingInTeamRecordsFragment) {
                return fragment;
            }
        }
        return null;
    }
}
