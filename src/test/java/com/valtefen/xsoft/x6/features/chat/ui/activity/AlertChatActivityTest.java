/*
 * Exercises the alert list for one system account. Two texts from that account are delivered with
 * explicit times before the screen opens. The tests then check the ordering, a newly arriving
 * alert and deleting a row. Each test gets a fresh login and delivery in setUp, and its activity
 * is paused, stopped and destroyed afterwards.
 */
package com.valtefen.xsoft.x6.features.chat.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.contact;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.deliver;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.textFrom;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.features.chat.ChatTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The alert list of one system account: its messages newest first. */
@RunWith(RobolectricTestRunner.class)
public class AlertChatActivityTest {

    private final User reminders = contact(900, "admin_customer", "客户提醒");
    private ActivityController<AlertChatActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.logIn();
        long now = System.currentTimeMillis();
        EMMessage older = textFrom(reminders, "赵先生来访");
        // The two times are two seconds and one second in the past, which fixes the order: the
        // newer text must show in row 0, and the test delivers a third alert later and expects it
        // above both.
        older.setMsgTime(now - 2000);
        EMMessage newer = textFrom(reminders, "孙女士签约");
        newer.setMsgTime(now - 1000);
        deliver(older, newer);
        controller = AppTestSupport.showController(AlertChatActivity.newIntent(RuntimeEnvironment.getApplication(), reminders));
        list = controller.get().findViewById(R.id.recycler_view);
        // Setup continues only once both rows are laid out, so getChildAt in the tests finds
        // views.
        await(() -> list.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Reads the message text of the row at the given child index; it depends on the row being laid
     * out.
     */
    private String message(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void showsNewestFirstAndPutsArrivingAlertsOnTop() {
        assertEquals("孙女士签约", message(0));
        assertEquals("赵先生来访", message(1));

        deliver(textFrom(reminders, "周先生付款"));

        await(() -> list.getChildCount() == 3);
        assertEquals("周先生付款", message(0));
    }

    @Test
    public void deletingARowRemovesTheAlert() {
        // Under newest-first order, row 1 holds the older alert. After it is deleted, the stored
        // conversation keeps one message and the newer alert stays in row 0.
        View delete = list.getChildAt(1).findViewById(R.id.btn_delete);
        delete.performClick();

        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("admin_customer").getAllMsgCount());
        assertEquals("孙女士签约", message(0));
    }
}
