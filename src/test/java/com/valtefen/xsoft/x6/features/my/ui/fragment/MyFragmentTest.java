/*
 * Robolectric tests for the My tab: the profile header, the businesses, and the service-agent duty
 * switch. A company is also switched on the management screen. The stub server returned from
 * startServer is kept in a field, so agentStatus can read the server's agent record for user 101
 * directly, while the tests drive the UI. ZHANG_WEI is a service agent with two businesses, and
 * LI_NA is not an agent and has one.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.LI_NA;
import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.open;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.my.MyTestSupport.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import x6server.MyPage;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
    }

    private int agentStatus() {
        // Reads the status field of the stub server's agent record for user 101, where 1 means on
        // duty and 0 means off duty, as the duty test shows.
        return MyPage.serviceAgent(server, 101, 1).get("status").getAsInt();
    }

    /** The page of the company switch that shows the business. */
    private static View page(ViewPager pages, String business) {
        // The pager's child order need not match page order, so the page is found by its business
        // name, and an AssertionError is thrown when no page shows that name.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (business.equals(text(pages.getChildAt(i), R.id.tv_business_name))) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page of " + business);
    }

    @Test
    public void theMyTabShowsTheUserHisBusinessesAndHisServiceAgentOnDuty() throws Exception {
        View my = openMyTab(ZHANG_WEI);
        CompoundButton duty = my.findViewById(R.id.switch_in_off);
        // The switch is enabled only after the tab has loaded, so the assertions below wait for
        // it.
        await(duty::isEnabled);

        assertEquals("张伟", text(my, R.id.tv_username));
        assertEquals("青松装饰工程有限公司", text(my, R.id.tv_business_name));
        // The count is in brackets when there is more than one business, as 我的企业（2） for two, and
        // bare for LI_NA's single business.
        assertEquals("我的企业（2）", text(my, R.id.tv_business_count));
        assertEquals(View.VISIBLE, my.findViewById(R.id.btn_management).getVisibility());
        assertTrue(duty.isChecked());
        assertEquals("上班", text(my, R.id.tv_work_state));
        // showing the loaded state sends nothing back
        assertNull(ShadowToast.getTextOfLatestToast());
        // The server still has the agent on duty, so loading the tab changed nothing there.
        assertEquals(1, agentStatus());

        Activity dynamics = open(my, R.id.v_item_dynamic);
        assertEquals("我的动态", text(dynamics.getWindow().getDecorView(), R.id.action_bar_title));
    }

    @Test
    public void theDutySwitchTakesTheAgentOffDutyAndBack() throws Exception {
        View my = openMyTab(ZHANG_WEI);
        CompoundButton duty = my.findViewById(R.id.switch_in_off);
        await(duty::isEnabled);

        // Each click toggles the duty on the server, and the label follows: off gives 下班 and
        // status 0, on gives 上班 and status 1.
        duty.performClick();
        await(() -> "下班".equals(text(my, R.id.tv_work_state)));
        assertEquals(0, agentStatus());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        duty.performClick();
        await(() -> agentStatus() == 1 && "上班".equals(text(my, R.id.tv_work_state)));
    }

    @Test
    public void aUserWhoIsNoServiceAgentHasNoAgentCardAndOneBusiness() throws Exception {
        View my = openMyTab(LI_NA);
        // Because LI_NA is not an agent, the agent card (ll_container) and the management button
        // are hidden.
        await(() -> my.findViewById(R.id.ll_container).getVisibility() == View.GONE);
        assertEquals(View.GONE, my.findViewById(R.id.btn_management).getVisibility());
        assertEquals("我的企业", text(my, R.id.tv_business_count));
    }

    @Test
    public void switchingTheCompanyChoosesItOnTheServerAndFetchesItsCaption() throws Exception {
        View my = openMyTab(ZHANG_WEI);
        // A caption is stored first, so the test can show that switching the company clears it.
        AppPreference.getInstance().setKeyWater("青松装饰 张伟为您服务！");
        Activity manage = open(my, R.id.btn_management);
        ViewPager pages = manage.findViewById(R.id.v_pager);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Moving to page 1 and waiting for two children makes sure both pages are laid out before
        // one is searched for.
        pages.setCurrentItem(1);
        await(() -> pages.getChildCount() == 2);
        page(pages, "远山设计工作室").findViewById(R.id.btn_change).performClick();

        await(manage::isFinishing);
        // The chosen business, id 2, is stored in UserPreference, and the saved caption becomes
        // empty.
        assertEquals(2, UserPreference.getInstance().getBusinessId());
        assertEquals("", AppPreference.getInstance().getKeyWater());
        assertEquals("公司切换成功！", ShadowToast.getTextOfLatestToast());
    }
}
