/*
 * Tests drive received chat messages through ChatTestSupport.deliver as they would arrive from the
 * chat server. They then read back two things: what the shadowed NotificationManager was given and
 * what the chat client's conversation store kept. Every test starts the same way: the test server
 * is up, ZHANG_WEI is logged in and the app has no screen in front. Each test then changes one
 * setting or app state before delivering, so the difference in outcome comes from that change
 * alone.
 */
package com.valtefen.xsoft.x6;

import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.contact;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.deliver;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.from;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.textFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Messages arriving from the chat server: notifications as the user's settings ask, and recalls. */
@RunWith(RobolectricTestRunner.class)
public class EMChatHelperTest {

    /**
     * Contact with uid 102 and chat id "x6_102". The tests look up the sender's notification by
     * 102 and the conversation by "x6_102".
     */
    private final User liNa = contact(102, "x6_102", "李娜");
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // The order matters: the server must run before login, and login before the app is sent to
        // the background, where a message should raise a notification.
        AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        AppTestSupport.foreground(null);
        // The shadow records every notification the app posts, so tests can fetch one by its id or
        // count them.
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void notifiesAMessageWithItsSender() {
        deliver(textFrom(liNa, "在吗"));

        // A single message's notification uses the sender's uid (102) as its id, with the sender's
        // name as title and the text as body.
        Notification notification = notifications.getNotification(102);
        assertNotNull(notification);
        assertEquals("李娜", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("在吗", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void noNotificationWhenTheUserTurnedThemOff() {
        UserPreference.getInstance().setIsShowNotification(false);

        deliver(textFrom(liNa, "在吗"));

        assertEquals(0, notifications.size());
        // Turning notifications off does not drop the message: it is still stored and counted as
        // unread.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("x6_102").getUnreadMsgCount());
    }

    @Test
    public void hidesTheDetailsWhenTheUserAsks() {
        UserPreference.getInstance().setIsShowNotificationDetail(false);

        deliver(textFrom(liNa, "在吗"));

        // With details hidden, no notification is posted under the sender's id. Instead, the one
        // with id 0 carries only the generic notify_receive_message text.
        assertNull(notifications.getNotification(102));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notify_receive_message),
                notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void noNotificationWhileAChatIsOpen() {
        AppTestSupport.foreground(ChatActivity.class);

        deliver(textFrom(liNa, "在吗"));

        assertEquals(0, notifications.size());
    }

    @Test
    public void aRecallReplacesTheMessageAndItsNotification() {
        EMMessage original = textFrom(liNa, "发错了");
        deliver(original);
        assertNotNull(notifications.getNotification(102));

        // A recall is a received CMD message with action "REVOKE_FLAG". Its msgId attribute points
        // at the message it withdraws.
        EMMessage recall = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        recall.addBody(new EMCmdMessageBody("REVOKE_FLAG"));
        recall.setAttribute("msgId", original.getMsgId());
        recall.setAttribute("toId", "101");
        deliver(from(recall, liNa));

        EMMessage shown = EMClient.getInstance().chatManager().getConversation("x6_102").getLastMessage();
        assertEquals("李娜撤回了一条消息", ((EMTextMessageBody) shown.getBody()).getMessage());
        // The conversation still holds one message, so the recall notice takes the original's
        // place rather than being added after it.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("x6_102").getAllMsgCount());
        // The original's notification under id 102 is removed along with the message.
        assertNull(notifications.getNotification(102));
    }

    @Test
    public void aMentionOfMeInAGroupIsKeptForTheChatList() {
        EMMessage mention = textFrom(liNa, "@张伟 明天开会");
        mention.setChatType(EMMessage.ChatType.GroupChat);
        mention.setTo("grp_501");
        mention.setAttribute("groupId", "501");
        mention.setAttribute("toName", "设计讨论组");
        // remindEId lists the mentioned chat ids, each followed by a comma; here the list names
        // the logged-in user.
        mention.setAttribute("remindEId", "x6_101,");

        deliver(mention);

        // The group conversation's draft, keyed by the message's To id "grp_501", stores the
        // sender's name, a colon and the text.
        assertEquals("李娜:@张伟 明天开会", DaoHelper.getDraftDao().load("grp_501").getMsgStr());
        // A group notification is posted under the numeric groupId attribute (501), and its title
        // is the toName attribute.
        assertEquals("设计讨论组", notifications.getNotification(501).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
