/*
 * Drives the main screen's message tab under Robolectric to check how chats and notices are
 * listed, counted and opened. Each test logs in first, delivers messages or stores drafts, and
 * only then launches the main screen, so the lists are built from data that already exists.
 * openMessageTab selects the tab and waits for the list container. The controller and main fields
 * it sets are what chats, findList and the teardown work from. Rows are reached by child position,
 * so list order is part of what is asserted. Activities started by a click are read back from the
 * main activity's shadow.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.contact;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.deliver;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.textFrom;
import static com.valtefen.xsoft.x6.AppTestSupport.nextStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.features.chat.ChatTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.chat.ui.activity.AlertChatActivity;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddGroupActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The message tab: the chats, and the notice pages (feedback, system alerts, approvals). */
@RunWith(RobolectricTestRunner.class)
public class ConversationsFragmentTest {

    /**
     * Each contact has a numeric id, a chat account and a display name; the accounts are what
     * conversations, drafts and intent extras are keyed by.
     */
    private final User liNa = contact(102, "x6_102", "李娜");
    private final User wangQiang = contact(103, "x6_103", "王强");
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Every test needs a logged-in session before the main screen launches, because launching
     * while logged out would not reach the tab layout.
     */
    @Before
    public void setUp() throws Exception {
        ChatTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // The controller is only set once openMessageTab runs, so this guard covers a test that
        // failed before launching.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The launcher (logged in: the main screen), then the message tab. */
    private void openMessageTab() {
        // The screen launched here is built from whatever the test delivered earlier, so all
        // deliveries and drafts must come before this call.
        controller = AppTestSupport.launch(MainActivity.class);
        main = controller.get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting the tab does not build the list right away, so the test polls until the
        // container view exists.
        await(() -> main.findViewById(R.id.v_conversation_messages) != null);
    }

    private RecyclerView chats() {
        // The chat list is the container's first child; chats() re-queries it on every call, so it
        // never holds a stale reference.
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.v_conversation_messages)).getChildAt(0);
    }

    /**
     * This returns the same message it was given so it can wrap a delivery inline; only the send
     * time changes, and that time decides list order.
     */
    private static EMMessage at(EMMessage message, long time) {
        message.setMsgTime(time);
        return message;
    }

    /**
     * Builds an incoming text message from an arbitrary account, used for the notice accounts that
     * have no contact entry.
     */
    private static EMMessage notice(String account, String text, long time) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new com.hyphenate.chat.EMTextMessageBody(text));
        message.setFrom(account);
        return at(message, time);
    }

    @Test
    public void listsChatsNewestFirstWithUnreadCountsAndDrafts() {
        // The send times are spaced a second apart: 王强 at now-3000 and 李娜 at now-2000 and
        // now-1000. 李娜's newest message is therefore the latest, and her row must come first.
        long now = System.currentTimeMillis();
        deliver(at(textFrom(wangQiang, "收到"), now - 3000));
        // The draft is keyed by 王强's account, so it should show on his row in place of, or after,
        // his last message text.
        Draft draft = new Draft("x6_103");
        draft.setDraft("晚点回复");
        DaoHelper.getDraftDao().insert(draft);
        deliver(at(textFrom(liNa, "在吗"), now - 2000), at(textFrom(liNa, "看下报价"), now - 1000));

        openMessageTab();
        await(() -> chats().getChildCount() == 2);

        View first = chats().getChildAt(0);
        assertEquals("李娜", text(first, R.id.tv_username));
        assertEquals("看下报价", text(first, R.id.tv_message));
        // 李娜 has two unread messages. The toolbar badge checked below sums all rows: 2 + 1 = 3.
        assertEquals("2", text(first, R.id.tv_unread_count));
        View second = chats().getChildAt(1);
        assertEquals("王强", text(second, R.id.tv_username));
        assertTrue(text(second, R.id.tv_message).endsWith("晚点回复"));
        assertEquals("3", text(main.findViewById(R.id.v_conversation_toolbar), R.id.msg_count_view));

        first.findViewById(R.id.v_item_content).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A one-to-one row is expected to open the chat with a chatType extra of 1 and the contact
        // as the parcelable data.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("x6_102", ((BaseUser) chat.getParcelableExtra("data")).getEmUsername());
    }

    @Test
    public void anAlertAccountOpensItsAlertList() {
        // Messages from this account are expected to open a separate alert list rather than the
        // ordinary chat screen.
        deliver(textFrom(contact(900, "admin_customer", "客户提醒"), "赵先生来访"));
        openMessageTab();
        await(() -> chats().getChildCount() == 1);

        chats().getChildAt(0).findViewById(R.id.v_item_content).performClick();
        AlertChatActivity alerts = AppTestSupport.next();
        AppTestSupport.awaitText(alerts, "赵先生来访");
    }

    @Test
    public void theMorePanelStartsAChatOrCreatesAGroup() {
        openMessageTab();
        // The two panel entries open the same screen and differ only in the type extra it
        // receives.
        Intent chat = fromMorePanel(R.id.tv_create_chat);
        assertEquals(AddGroupActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(AddGroupActivity.START_GROUP, chat.getStringExtra("type"));
        assertEquals(AddGroupActivity.CREATE_NEW_GROUP, fromMorePanel(R.id.tv_create_group).getStringExtra("type"));
    }

    /** Opens the panel from the toolbar, taps the entry; the panel closes and the entry's screen starts. */
    private Intent fromMorePanel(int entry) {
        ((Toolbar) main.findViewById(R.id.v_conversation_toolbar)).getMenu().performIdentifierAction(R.id.menu_more, 0);
        // The popup is looked up as the most recent one the application shadow saw, so this must
        // run right after the menu action that shows it.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(entry).performClick();
        // Tapping an entry must also dismiss the panel.
        assertFalse(panel.isShowing());
        return nextStarted();
    }

    @Test
    public void deletingAChatDropsItAndItsUnreadCount() {
        deliver(textFrom(liNa, "在吗"));
        openMessageTab();
        await(() -> chats().getChildCount() == 1);

        chats().getChildAt(0).findViewById(R.id.btn_delete).performClick();

        // The adapter count is polled instead of the child count, because removed views can stay
        // attached until the layout pass.
        await(() -> chats().getAdapter().getItemCount() == 0);
        // Deleting the row must also remove the conversation from the chat SDK and clear its
        // unread count, not just hide the row.
        assertNull(EMClient.getInstance().chatManager().getConversation("x6_102"));
        assertEquals(0, MainActivity.getUnreadMsgCount());
    }

    @Test
    public void approvalsShowOnlyTheLatestStateOfEachForm() {
        long now = System.currentTimeMillis();
        // Both notices carry form id 9; the first has status 1 and the second status 2, one second
        // later.
        EMMessage submitted = notice("sys_alert_approval", "报销申请", now - 2000);
        submitted.setAttribute("formId", "9");
        submitted.setAttribute("content", "{\"id\":9,\"status\":1,\"applicant\":\"李娜\",\"type\":3}");
        EMMessage approved = notice("sys_alert_approval", "报销申请", now - 1000);
        approved.setAttribute("formId", "9");
        approved.setAttribute("content", "{\"id\":9,\"status\":2,\"applicant\":\"李娜\",\"type\":3}");
        deliver(submitted, approved);

        openMessageTab();
        // The alert badge counts both delivered notices before the notice pages are opened.
        assertEquals("2", text(main.findViewById(R.id.v_conversation_toolbar), R.id.alert_count_view));
        main.findViewById(R.id.action_bar_alert).performClick();
        ((TabLayout) main.findViewById(R.id.tabs_notice)).getTabAt(2).select();
        RecyclerView approvals = findList(main.findViewById(R.id.vp_notice), "已审批(同意)");

        // Once the approvals page is shown, only the later notice for form 9 should remain, both
        // in the list and in the SDK conversation.
        assertEquals(1, approvals.getAdapter().getItemCount());
        EMMessage left = EMClient.getInstance().chatManager().getConversation("sys_alert_approval").getLastMessage();
        assertEquals(approved.getMsgId(), left.getMsgId());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("sys_alert_approval").getAllMsgCount());
    }

    @Test
    public void anApprovalAlertWithoutItsFormIsListedBelowTheOthers() {
        long now = System.currentTimeMillis();
        // This notice has no content attribute, so it has no form data to show or open.
        EMMessage bare = notice("sys_alert_approval", "审批提醒", now - 2000);
        EMMessage approved = notice("sys_alert_approval", "报销申请", now - 1000);
        approved.setAttribute("content", "{\"id\":9,\"status\":2,\"applicant\":\"李娜\",\"type\":3}");
        deliver(bare, approved);

        openMessageTab();
        main.findViewById(R.id.action_bar_alert).performClick();
        ((TabLayout) main.findViewById(R.id.tabs_notice)).getTabAt(2).select();
        RecyclerView approvals = findList(main.findViewById(R.id.vp_notice), "已审批(同意)");

        // Two rows are expected: the approved form on top and the bare notice below it, with an
        // empty message line.
        await(() -> approvals.getChildCount() == 2);
        assertEquals("", text(approvals.getChildAt(1), R.id.tv_message));
        // This drains every start that happened while the main screen came up, so the assertion
        // after the click sees only what the click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        // A bare notice must not open anything when tapped.
        approvals.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aSystemAlertOfAnotherBusinessIsNotOpened() {
        // The type and businessID attributes mark this alert as belonging to a business, and the
        // test expects that business not to be the logged-in one.
        EMMessage alert = notice("sys_alert_msg", "周先生的合同已签订", System.currentTimeMillis());
        alert.setAttribute("type", "18");
        alert.setAttribute("businessID", "2");
        deliver(alert);

        openMessageTab();
        main.findViewById(R.id.action_bar_alert).performClick();
        ((TabLayout) main.findViewById(R.id.tabs_notice)).getTabAt(1).select();
        RecyclerView alerts = findList(main.findViewById(R.id.vp_notice), "周先生的合同已签订");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        alerts.getChildAt(0).performClick();

        // Instead of opening the alert, the screen shows this toast and starts nothing.
        assertEquals("此消息非当前公司所属，请切换公司后查看！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The notice page (a list in the pager) whose first row shows the text. */
    private RecyclerView findList(View pager, String firstRowText) {
        // A one-element array lets the lambda assign a result that this method can read after the
        // wait ends.
        RecyclerView[] found = new RecyclerView[1];
        await(() -> {
            // The result is reset on every poll so a match from an earlier pass can't end the
            // wait. If several pages match, the last one wins.
            found[0] = null;
            ViewGroup pages = (ViewGroup) pager;
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                // Pages are matched by the message text of their first row, because the pager's
                // children are not in tab order.
                if (page instanceof RecyclerView && ((RecyclerView) page).getChildCount() > 0
                        && firstRowText.equals(text(((RecyclerView) page).getChildAt(0), R.id.tv_message))) {
                    found[0] = (RecyclerView) page;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
