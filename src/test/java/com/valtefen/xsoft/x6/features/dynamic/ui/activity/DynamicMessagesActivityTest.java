/*
 * Covers dynamics notices. A comment notice is handed to the Hyphenate chatManager and raises a
 * bubble on the feed. The bubble leads to DynamicMessagesActivity, and a notice row there leads to
 * the commented dynamic's detail. The personal dynamics screen for uid 101 must list only that
 * user's dynamics and open the same notice list from its menu. receiveNotice builds the notice as
 * a received text message from admin_dynamic and passes it to deliverMessages as if it had
 * arrived.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.layOut;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.AppTestSupport.texts;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.logIn;
import static com.valtefen.xsoft.x6.features.dynamic.DynamicTestSupport.openFeed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.MainDynamicListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A user's own dynamics and the notices of comments and likes on them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMessagesActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /** The chat server's notice that 娜娜 commented on 张伟's dynamic 401. */
    private static void receiveNotice() {
        // The message is created as received rather than sent, so the chat client treats it as
        // incoming and it can count as unread.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("admin_dynamic");
        message.addBody(new EMTextMessageBody("评论"));
        message.setAttribute("type", "评论");
        message.setAttribute("comment", "辛苦了！");
        // The operator and dynamic attributes carry JSON strings. The notice row shows the
        // operator's name and the comment, and a tap opens the dynamic whose id is 401.
        message.setAttribute("operator", "{\"uid\":102,\"name\":\"李娜\",\"nickname\":\"娜娜\"}");
        message.setAttribute("dynamic", "{\"id\":401,\"timestamp\":1714960800000,\"img\":{\"img\":\"911,3ac9f0e852\",\"w\":640,\"h\":480}}");
        // deliverMessages hands the list to the chat manager's listeners in the same way a message
        // from the server would arrive.
        EMClient.getInstance().chatManager().deliverMessages(Collections.singletonList(message));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void aNoticeShowsOverTheFeedAndLeadsToTheCommentedDynamic() throws Exception {
        MainDynamicListFragment feed = openFeed();
        receiveNotice();
        View bubble = feed.getView().findViewById(R.id.v_dynamic_message);
        // The bubble becomes visible only after the notice is handled, hence the wait; its first
        // child then shows the unread count, 1 here.
        await(() -> bubble.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) ((android.view.ViewGroup) bubble).getChildAt(0)).getText().toString());

        bubble.performClick();
        Activity notices = next();
        assertEquals(DynamicMessagesActivity.class, notices.getClass());
        assertEquals("通知", text(notices.getWindow().getDecorView(), R.id.action_bar_title));
        await(() -> list(notices).getAdapter().getItemCount() == 1);
        // Rows exist as views only after layout, so the list is laid out before its texts are
        // read.
        layOut(notices.getWindow().getDecorView());
        String shown = texts(list(notices));
        assertTrue(shown, shown.contains("李娜") && shown.contains("辛苦了！"));

        // Tapping notice row 0 opens the detail of the dynamic named in the notice, whose content
        // must then show.
        list(notices).getLayoutManager().findViewByPosition(0).performClick();
        Activity detail = next();
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        await(() -> texts(detail.getWindow().getDecorView()).contains("本周三个新项目开工"));
    }

    @Test
    public void theOwnDynamicsListOnlyTheUsersAndOfferTheNotices() throws Exception {
        logIn();
        // Opens the personal dynamics of uid 101, which newIntent takes along with the display
        // name.
        Activity personal = show(PersonalDynamicActivity.newIntent(RuntimeEnvironment.getApplication(), "张伟", 101));
        // Waits for at least 5 items, then asserts exactly 5, so a page that also held other
        // users' dynamics would fail on size or on uid.
        await(() -> list(personal).getAdapter() != null && list(personal).getAdapter().getItemCount() >= 5);
        com.valtefen.xsoft.x6.adapter.DynamicListAdapter adapter = (com.valtefen.xsoft.x6.adapter.DynamicListAdapter) list(personal).getAdapter();
        assertEquals(5, adapter.getData().size());
        for (Object item : adapter.getData()) {
            assertEquals(101, ((Dynamic) item).getUid());
        }

        // The notice menu opens the same DynamicMessagesActivity that the feed bubble opens.
        shadowOf(personal).clickMenuItem(R.id.menu_notify);
        Activity notices = next();
        assertEquals(DynamicMessagesActivity.class, notices.getClass());
        // No notice yet; the first one arrives while the list is open.
        receiveNotice();
        await(() -> list(notices).getAdapter().getItemCount() == 1);
        // A notice shown while the list is open must leave no unread messages in the admin_dynamic
        // conversation.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("admin_dynamic").getUnreadMsgCount());
    }
}
