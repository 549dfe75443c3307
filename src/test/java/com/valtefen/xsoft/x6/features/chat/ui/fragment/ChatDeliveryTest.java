/*
 * Checks delivery to an account that is logged out on the device. The first user opens a
 * colleague's chat from the contacts tab and sends two texts. After the account switch, the second
 * user's conversation row must show the last text and an unread count of 2, and at least one
 * notification must have been posted. Runs with AppTestSupport's TALL qualifiers.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.LI_NA;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.click;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.row;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Texts that 张伟 sends 李娜 reach her when she logs in after him on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class ChatDeliveryTest {

    @Test
    public void textsSentToALoggedOutUserReachHerAtHerLogin() {
        AppTestSupport.startServer();
        MainActivity main = ContactsTestSupport.openContactsTab();
        tap(main, "同事");
        Activity colleagues = next();
        // The send-message button on the colleague's row opens the chat directly.
        row(colleagues, "李娜").findViewById(R.id.btn_send_message).performClick();
        Activity chat = next();
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // Both texts go through the input and the send button in this order, so "看下报价" is the last
        // message and the row preview must show it.
        for (String text : new String[]{"在吗", "看下报价"}) {
            type(chat, R.id.et_send_message, text);
            click(chat, R.id.btn_send_message);
        }
        // Both texts must appear as rows before the account switch.
        await(() -> messages.getChildCount() == 2);

        MainActivity hers = AppTestSupport.logOutAndLogIn(main, LI_NA);

        View chatRow = row(hers, "张伟");
        assertEquals("看下报价", text(chatRow, R.id.tv_message));
        // The unread count of 2 matches the two texts; the recipient has opened neither.
        assertEquals("2", text(chatRow, R.id.tv_unread_count));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the presence of some notification is checked, not its text.
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
