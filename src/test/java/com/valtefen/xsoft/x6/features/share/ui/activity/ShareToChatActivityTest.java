/*
 * Drives ShareToChatActivity, opened through newSendImageIntent, against AppTestSupport's local
 * server. The tests check that the contact tree appears right after login and that the adapter
 * draws a title row in its "!firstPage" state. They also walk the send flow: open a business row
 * and tap three colleagues. The user's own row and an inactive contact are refused with toasts,
 * and the third contact gets a confirmation dialog. Confirming finishes the activity and leaves an
 * image message in the chat conversation, which the test waits on until its status is SUCCESS.
 */
package com.valtefen.xsoft.x6.features.share.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport;
import com.valtefen.xsoft.x6.features.share.adapter.ShareToChatAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Sending a picture to a colleague picked from the contact tree. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class ShareToChatActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    @Test
    public void rightAfterLoginTheContactTreeOpens() {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        // The path passed here isn't read in this test, which only waits for the first tree row.
        Activity share = AppTestSupport.show(ShareToChatActivity.newSendImageIntent(RuntimeEnvironment.getApplication(), "site.png"));
        awaitText(share, "总经办");
    }

    @Test
    public void theMemberModeShowsItsTitleOverTheFirstPageRows() {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        Activity share = AppTestSupport.show(ShareToChatActivity.newSendImageIntent(RuntimeEnvironment.getApplication(), "site.png"));
        awaitText(share, "总经办");
        // Reaches into the RecyclerView's adapter directly to set its state and rows without going
        // through the server.
        ShareToChatAdapter adapter = (ShareToChatAdapter) ((RecyclerView) share.findViewById(R.id.list)).getAdapter();

        // The state is set before the data, so the title row is bound while the adapter is in the
        // "!firstPage" state.
        adapter.setCurrentState("!firstPage");
        adapter.setData(Collections.singletonList(new ContactsTitle("成员")));
        awaitText(share, "成员");
    }

    @Test
    public void aPictureIsSentToThePickedColleague() throws Exception {
        // the business row needs the business list, which the contacts tab loads
        ContactsTestSupport.openContactsTab();
        // A three-byte file is written so the picture exists on disk when the send path reads it.
        // Only the message type is checked afterwards, not the content.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Activity share = AppTestSupport.show(ShareToChatActivity.newSendImageIntent(RuntimeEnvironment.getApplication(), picture.getPath()));
        // Tapping the business row opens its member list, which the taps below depend on.
        tap(share, "青松装饰工程有限公司");

        // The logged-in user's own row is refused with a toast instead of a dialog.
        tap(share, "张伟");
        assertEquals("不能发送消息给自己", ShadowToast.getTextOfLatestToast());
        // An inactive contact is refused in the same way, with a different toast.
        tap(share, "陈静");
        assertEquals("该联系人未激活", ShadowToast.getTextOfLatestToast());
        tap(share, "李娜");
        // Only the third contact gets the confirmation dialog, and its message is that contact's
        // name.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("李娜", ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The activity finishes once the confirmed send is handed off, and only then is the
        // success toast checked.
        await(share::isFinishing);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        // The image is expected in the conversation stored under the id "x6_102".
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("x6_102");
        // The chat send completes asynchronously, so the status is polled before the message type
        // is read.
        await(() -> conversation.getLastMessage().status() == EMMessage.Status.SUCCESS);
        assertEquals(EMMessage.Type.IMAGE, conversation.getLastMessage().getType());
        assertFalse(conversation.getAllMessages().isEmpty());
    }
}
