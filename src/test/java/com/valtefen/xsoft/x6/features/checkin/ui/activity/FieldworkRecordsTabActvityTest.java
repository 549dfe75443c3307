/*
 * Tests the field-work records screen after the setup records three things today through the API:
 * a field check-in with a remark, then a work-site check-in and a check-out. The first test reads
 * the personal month list, awaiting its summary line and then finding each entry's text. The
 * second moves the pager to the team page, waits for the department with its single member, and
 * opens that member's records. team() finds the team fragment among the attached fragments.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.intent;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport.punchAtHeadOffice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.HttpServiceApi;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FieldworkRecordsTabActvityTest {

    /** Today: a field check-in "量房" and a work-site check-in and check-out at 赵先生's. */
    @Before
    public void logInAndWorkOutside() throws Exception {
        CheckInTestSupport.logIn();
        HttpServiceApi api = AppRetrofitFactory.getApiService();
        // fieldPunchCard returns an Observable, so it is waited on with toBlocking; the two site
        // calls return Calls and are run synchronously with execute().
        api.fieldPunchCard(punchAtHeadOffice("量房")).toBlocking().first();
        api.workSiteCheckIn(punchAtHeadOffice("水电验收")).execute();
        // The check-out is sent with an empty remark.
        api.workSiteCheckOut(punchAtHeadOffice("")).execute();
    }

    @Test
    public void myMonthShowsTheFieldCheckInsAndTodaysSiteCards() {
        FieldworkRecordsTabActvity records = show(intent(FieldworkRecordsTabActvity.class));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The summary line is awaited first, since the list fills only after loading; the later
        // checks then run on a filled list.
        await(() -> shows(list, "[今日打卡2次，工时共计0.0小时]"));
        assertTrue(shows(list, "张伟"));
        assertTrue(shows(list, "量房"));
        assertTrue(shows(list, "[赵先生]上海市徐汇区漕溪北路88号1201室"));
        assertTrue(shows(list, "备注: 水电验收"));
        assertTrue(shows(list, "工地签退"));
    }

    @Test
    public void theTeamTabCountsTheDepartmentsCheckInsAndOpensAnEmployee() {
        FieldworkRecordsTabActvity records = show(intent(FieldworkRecordsTabActvity.class));
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> team(records) != null && team(records).getView() != null);
        View page = team(records).getView();
        ListView list = page.findViewById(R.id.recycler_view);
        // Waits for both the department name and exactly one laid-out row before reading that row.
        await(() -> "总经办".equals(text(page, R.id.tv_department)) && list.getChildCount() == 1);
        assertEquals("(1人)", text(page, R.id.tv_all_count));
        assertEquals("张伟", text(list.getChildAt(0), R.id.tv_employee_name));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity member = next();
        // The member's screen loads its list on its own, so it is polled until the field
        // check-in's remark shows.
        await(() -> shows(member.findViewById(R.id.recycler_view), "量房"));
    }

    /**
     * Returns null until the pager has created the team page, which the await in the test treats
     * as not ready.
     */
    private static Fragment team(FieldworkRecordsTabActvity records) {
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FieldworkTeamRecordsFragment) {
                return fragment;
            }
        }
        return null;
    }
}
