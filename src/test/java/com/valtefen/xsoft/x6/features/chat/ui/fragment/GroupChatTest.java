/*
 * Opens the chat screen for a three-member group and walks the @-mention flow from start to
 * finish. Typing "@" brings up a member picker; picking 李娜 and confirming closes it and puts "@李娜
 * " in the input. After sending, the test reads the last message of the group conversation from
 * the chat SDK. It checks the text, the group chat type, and the remindEId attribute that lists
 * the mentioned accounts. Setup logs in and shows the activity, and teardown destroys it.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.features.chat.ChatTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The chat of the group 设计讨论组 (张伟, 李娜, 王强): its title and @-mentions. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.logIn();
        UserGroup group = new UserGroup(501, "设计讨论组", "", 0, "grp_501", 3, 101, "方案沟通", 0);
        // The group's chat account is grp_501, which is where the sent message is later read from.
        controller = AppTestSupport.showController(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), group, 2));
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void mentionsAMemberPickedAfterTypingAt() {
        assertEquals("设计讨论组", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        EditText input = activity.findViewById(R.id.et_send_message);
        // A lone "@" in the input should be enough to open the member picker.
        input.setText("@");

        await(() -> activity.findViewById(R.id.sidebar) != null);
        ListView members = activity.findViewById(R.id.list);
        // The picker is expected to show four rows.
        await(() -> members.getAdapter() != null && members.getChildCount() == 4);
        View liNa = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            TextView name = members.getChildAt(i).findViewById(R.id.tv_name);
            // Some rows have no tv_name view, so the name is checked for null before comparing.
            if (name != null && "李娜".equals(name.getText().toString())) {
                liNa = members.getChildAt(i);
            }
        }
        // Picking a member only marks it; the toolbar's OK action confirms the choice and closes
        // the picker.
        liNa.findViewById(R.id.ll_contact).performClick();
        Toolbar toolbar = activity.findViewById(R.id.v_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_ok, 0);
        await(() -> activity.findViewById(R.id.sidebar) == null);

        // The input is looked up again after the picker closes rather than reusing the earlier
        // reference.
        EditText back = activity.findViewById(R.id.et_send_message);
        // The mention is inserted with a trailing space, so the appended text follows it directly.
        await(() -> "@李娜 ".equals(back.getText().toString()));
        back.append("看下方案");
        activity.findViewById(R.id.btn_send_message).performClick();

        // The send is asynchronous, so the test waits until the last message's status becomes
        // SUCCESS before reading it.
        await(() -> EMClient.getInstance().chatManager().getConversation("grp_501").getLastMessage().status() == EMMessage.Status.SUCCESS);
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("grp_501").getLastMessage();
        assertEquals("@李娜 看下方案", ((EMTextMessageBody) sent.getBody()).getMessage());
        // Mentioned accounts are joined with a trailing comma, so a single mention gives
        // "x6_102,".
        assertEquals("x6_102,", sent.getStringAttribute("remindEId", null));
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
    }
}
