/*
 * Drives a ChatBottomToolbar inflated under Robolectric in a ChatActivity that is built but never
 * taken through its lifecycle. The toolbar is bound to a recording OnSendMessageListener, which
 * appends one label per callback to the shared sent list, so each test can check what the toolbar
 * asked for and in what order. setUp runs before each test: it sets logged-in user id 5 and closes
 * UserDaoManager before building the activity. The tests cover the send button swapping with the
 * more button as text comes and goes, the @ trigger in a group chat, and drafts saved per chat id
 * and read back through DaoHelper.
 */
package com.valtefen.xsoft.x6.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.db.UserDaoManager;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.listener.OnSendMessageListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat input bar in its chat screen: sending text, the @-member picker of group chats and the
 * draft of a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBottomToolbarTest {
    /**
     * Cleared only by JUnit creating a new instance per test; one text send makes sent.toString()
     * read "[text X]", which is the form the assertions compare.
     */
    private final List<String> sent = new ArrayList<>();
    private ChatActivity activity;
    private ChatBottomToolbar toolbar;
    private EditText input;

    @Before
    public void setUp() {
        AppPreference.getInstance().setLoginUserId(5);
        UserDaoManager.close();
        activity = Robolectric.buildActivity(ChatActivity.class).get();
        // Inflated with a null parent, so the toolbar is never attached to the activity's window
        // and the tests reach it only through its own views.
        toolbar = (ChatBottomToolbar) LayoutInflater.from(activity).inflate(R.layout.layout_chat_bottom_toolbar, null);
        input = toolbar.findViewById(R.id.et_send_message);
    }

    @Test
    public void typedTextIsSentAndTheFieldCleared() {
        User user = new User();
        user.setEmUsername("u7");
        bind(user);
        View send = toolbar.findViewById(R.id.btn_send_message);
        View more = toolbar.findViewById(R.id.btn_send_more);
        // With the field empty, the send button stays hidden.
        assertEquals(View.GONE, send.getVisibility());

        input.setText("明天九点开会");
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, more.getVisibility());
        send.performClick();

        // Exactly one onSendText with the typed text reached the listener, and no other callback
        // fired.
        assertEquals("[text 明天九点开会]", sent.toString());
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    @Test
    public void atInAGroupOpensThePickerAndThePickedNamesReplaceIt() {
        UserGroup group = new UserGroup();
        group.setEmGroupId("g1");
        bind(group);

        input.setText("a@");
        // Typing @ in a group chat only calls onOpenAlertMemberFragment; no text is sent.
        assertEquals("[alert]", sent.toString());

        // the picker's result, as AlertMemberFragment leaves it, then the draft comes back
        Map<String, String> picked = new HashMap<>();
        // Ids end with a comma and names with a space, here for a single picked member.
        picked.put("alertIds", "u8,");
        picked.put("alertNames", "@王强 ");
        activity.setAlertMember(picked);
        activity.setAlertNames("@王强 ");
        activity.setAddNewAlertMember(true);
        toolbar.setDraftContent("好的 @");

        // The draft's trailing @ gives way to the picked names, so "好的 @" becomes "好的 @王强 ".
        assertEquals("好的 @王强 ", input.getText().toString());
    }

    @Test
    public void draftIsKeptPerChatWithItsMentions() {
        UserGroup group = new UserGroup();
        group.setEmGroupId("g2");
        Map<String, String> mentions = new HashMap<>();
        mentions.put("alertIds", "u8,");
        mentions.put("alertNames", "@王强 ");

        ChatBottomToolbar.saveDraft(group, "先写一半", mentions);
        // The second save for the same group replaces the first, since the draft is stored under
        // the group id g2.
        ChatBottomToolbar.saveDraft(group, "写完了", mentions);

        Draft draft = DaoHelper.getDraftDao().load("g2");
        assertEquals("写完了", draft.getDraft());
        assertEquals("u8,", draft.getAlertId());
        assertEquals("@王强 ", draft.getAlertName());
        // A chat that never saved a draft loads as null.
        assertTrue(DaoHelper.getDraftDao().load("g3") == null);
    }

    /**
     * Each callback only records a label, and only text sends carry their content, so the
     * assertions can tell the kinds of send apart.
     */
    private void bind(Contacts contacts) {
        toolbar.bind(activity.getSupportFragmentManager(), contacts, new OnSendMessageListener() {
            @Override
            public void onSendText(String content) {
                sent.add("text " + content);
            }

            @Override
            public void onSendImage(String imagePath, boolean isOriginal) {
                sent.add("image");
            }

            @Override
            public void onSendVoice(String voicePath, int duration) {
                sent.add("voice");
            }

            @Override
            public void onSendVideo(String videoPath, String thumbPath, int length) {
                sent.add("video");
            }

            @Override
            public void onSendLocation(LatLngAddress address) {
                sent.add("location");
            }

            @Override
            public void onSendFile(String filePath) {
                sent.add("file");
            }

            @Override
            public void onOpenAlertMemberFragment() {
                sent.add("alert");
            }
        });
    }
}
