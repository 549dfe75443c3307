/*
 * Exercises the chat screen with one contact against the stub server and the chat client: sending
 * text, emoji, pictures, voice, places and videos; receiving and opening each message type; and
 * the long-press copy, delete and recall tools. setUp only logs in. Each test delivers or saves
 * the messages it needs, then calls open with the row count it expects, because open waits for
 * both the adapter count and the laid-out children to reach that number. The DecodedPictures
 * shadow supplies the picture MIME type that sending a picture needs.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.contact;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.deliver;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.from;
import static com.valtefen.xsoft.x6.features.chat.ChatTestSupport.textFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.util.AppDataFile;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.ServerBodies;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.chat.ChatTestSupport;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.VideoPlayActivity;
import com.valtefen.xsoft.x6.features.location.ui.activity.ShowLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import x6server.StubServer;

/** The chat screen with 李娜, opened from a contact. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChatTestSupport.DecodedPictures.class})
public class ChatFragmentTest {

    // Uid 102 and chat name x6_102: the sent-message checks expect toId "102", and conversation()
    // reads the conversation with id "x6_102".
    private final User liNa = contact(102, "x6_102", "李娜");
    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;
    private RecyclerView list;
    // Kept so a test can stop the stub server and check that the screen falls back to local
    // messages.
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ChatTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // The controller is null when a test fails before open, so tearDown skips closing it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // Calling open again after destroying the previous controller reopens the chat with its stored
    // messages, as the resend test does.
    private void open(int expectedRows) {
        liNa.setType(1);
        controller = AppTestSupport.showController(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), liNa, 1));
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == expectedRows && list.getChildCount() == expectedRows);
    }

    private EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation("x6_102");
    }

    private View row(int position) {
        // Uses the layout manager's lookup by adapter position rather than getChildAt; it returns
        // null for a position that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    // Writes the text as UTF-8 to a file in the app cache directory, replacing any earlier
    // content; the tests use these files where only their paths and existence matter.
    private static File file(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /** Long-presses the bubble of the row; returns the tools it shows. */
    private PopupWindow longPress(int position) {
        row(position).findViewById(R.id.v_msg_content).performLongClick();
        // Idles the main looper so anything the long click posted runs before the latest popup
        // window is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the "more" panel and taps its item with the name. */
    private void tapMore(String name) {
        activity.findViewById(R.id.btn_send_more).performClick();
        // The menu is read only after v_bottom_content is shown and its list has children.
        await(() -> activity.findViewById(R.id.v_bottom_content).isShown());
        RecyclerView menu = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.v_bottom_content)).getChildAt(0);
        await(() -> menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        // Reaching here means no item carried the label, so the test fails and names the label it
        // looked for.
        throw new AssertionError("no menu item " + name);
    }

    @Test
    public void theServiceHistoryShowsLiNaWithHerOwnGender() throws IOException {
        // a text I sent to 李娜, as the app keeps it on the server for the service chat
        Map<String, Object> record = new HashMap<>();
        // The record ties the union id wx-union-1 to a text from x6_101 to the contact's chat
        // name, with names and genders for both sides in its ext.
        record.put("unionid", "wx-union-1");
        record.put("businessid", UserPreference.getInstance().getBusinessId());
        record.put("type", 1);
        record.put("come_from", 1);
        record.put("from_hx_id", "x6_101");
        record.put("to_hx_id", "x6_102");
        record.put("msg", new Gson().fromJson("{\"msg\":{\"msg\":\"您好\",\"ext\":{\"fromName\":\"张伟\","
                + "\"fromGender\":\"男\",\"toName\":\"李娜\",\"toGender\":\"女\"}}}", Map.class));
        AppRetrofitFactory.getApiService().addChatMessage(record).execute();
        EMMessage asked = textFrom(liNa, "在吗");
        // The delivered text carries the same union id as the record. After open, the
        // conversation's first message is the history text "您好", not this one.
        asked.setAttribute("unionId", "wx-union-1");
        deliver(asked);

        open(1);

        EMMessage sent = conversation().getAllMessages().get(0);
        assertEquals("您好", ((EMTextMessageBody) sent.getBody()).getMessage());
        // getChatUser on a message this side sent must give the other party, so the expected
        // gender is the ext's toGender value, not fromGender.
        assertEquals("女", EMChatHelper.getChatUser(sent).getGender());
    }

    @Test
    public void withoutTheServiceHistoryTheLocalMessagesShow() {
        EMMessage asked = textFrom(liNa, "在吗");
        asked.setAttribute("unionId", "wx-union-1");
        deliver(asked);
        // With the server stopped, the history request cannot succeed, and the chat must show the
        // one delivered local message.
        server.stop();

        open(1);

        assertEquals("在吗", ((TextView) row(0).findViewById(R.id.tv_msg_content)).getText().toString());
    }

    @Test
    public void sendsTextWithAnEmoji() {
        open(0);
        EditText input = activity.findViewById(R.id.et_send_message);
        input.setText("你好");
        // The cursor is placed after both characters and focus is set on the view and in the
        // shadow activity, so the emoji click has a focused input to write into at the end.
        input.setSelection(2);
        input.requestFocus();
        shadowOf(activity).setCurrentFocus(input);
        activity.findViewById(R.id.btn_chat_emoji).performClick();
        await(() -> ((android.view.ViewGroup) activity.findViewById(R.id.v_pager)).getChildCount() > 0);
        RecyclerView page = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.v_pager)).getChildAt(0);
        await(() -> page.getChildCount() > 0);
        page.getChildAt(0).performClick();
        // The first emoji of the first page goes into the text as the token [微笑].
        assertEquals("你好[微笑]", input.getText().toString());

        activity.findViewById(R.id.btn_send_message).performClick();
        // conversation() can be null before the first message exists, hence the null check before
        // reading the status.
        await(() -> conversation() != null && conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);

        EMMessage sent = conversation().getLastMessage();
        assertEquals("你好[微笑]", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("x6_101", sent.getFrom());
        // The attributes carry uids as strings, "101" for the logged-in user and "102" for the
        // contact, while getFrom holds the chat name x6_101.
        assertEquals("102", sent.getStringAttribute("toId", null));
        assertEquals("101", sent.getStringAttribute("fromId", null));
        // A successful send leaves the input empty.
        assertEquals("", input.getText().toString());
        await(() -> list.getChildCount() == 1);
        assertEquals("你好[微笑]", ((TextView) row(0).findViewById(R.id.tv_msg_content)).getText().toString());
    }

    @Test
    public void showsAMessageThatArrivesAndMarksItRead() {
        open(0);
        deliver(textFrom(liNa, "明天见"));
        await(() -> list.getChildCount() == 1);
        assertEquals("明天见", ((TextView) row(0).findViewById(R.id.tv_msg_content)).getText().toString());
        // A message shown while the chat is open is marked read, so the unread count stays at
        // zero.
        assertEquals(0, conversation().getUnreadMsgCount());
    }

    @Test
    public void copiesDeletesAndRecallsOwnMessages() {
        // The number inside the text checks that copying puts the full message text on the
        // clipboard unchanged.
        deliver(textFrom(liNa, "电话13812345678"));
        open(1);
        ((EditText) activity.findViewById(R.id.et_send_message)).setText("第一条");
        activity.findViewById(R.id.btn_send_message).performClick();
        ((EditText) activity.findViewById(R.id.et_send_message)).setText("第二条");
        activity.findViewById(R.id.btn_send_message).performClick();
        // The three rows are the received text, then the two sent texts in send order.
        await(() -> list.getChildCount() == 3);

        PopupWindow tools = longPress(0);
        // The recall button is hidden on the received message in row 0.
        assertEquals(View.GONE, tools.getContentView().findViewById(R.id.btn_recall).getVisibility());
        tools.getContentView().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("电话13812345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting row 1 ("第一条") removes it from the list and from the stored conversation,
        // leaving two messages.
        longPress(1).getContentView().findViewById(R.id.btn_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, conversation().getAllMsgCount());

        // Row 1 now holds "第二条". Recalling it makes the last stored message the notice "你撤回了一条消息",
        // and no stored message may keep the recalled text.
        longPress(1).getContentView().findViewById(R.id.btn_recall).performClick();
        await(() -> "你撤回了一条消息".equals(((EMTextMessageBody) conversation().getLastMessage().getBody()).getMessage()));
        // Reads up to 10 stored messages from the database, so the check covers storage and not
        // only the list on screen.
        for (EMMessage message : conversation().loadMoreMsgFromDB(null, 10)) {
            assertFalse("第二条".equals(((EMTextMessageBody) message.getBody()).getMessage()));
        }
    }

    @Test
    public void refusesToRecallAfterTwoMinutes() {
        EMMessage old = EMMessage.createTxtSendMessage("早上好", "x6_102");
        // The message is three minutes old, past the two-minute limit in the toast text. Saving it
        // with status SUCCESS makes it an already sent message.
        old.setMsgTime(System.currentTimeMillis() - 3 * 60 * 1000);
        old.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(old);
        open(1);

        longPress(0).getContentView().findViewById(R.id.btn_recall).performClick();

        assertEquals("超过了2分钟，不能撤回", ShadowToast.getTextOfLatestToast());
        // The refused recall leaves the stored message unchanged.
        assertEquals("早上好", ((EMTextMessageBody) conversation().getLastMessage().getBody()).getMessage());
    }

    @Test
    public void sendsAPictureFromTheGalleryAndPreviewsIt() throws IOException {
        open(0);
        tapMore("图库");
        // The gallery activity is not run; the test answers its request with a result holding one
        // picked picture.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        MediaImage picked = new MediaImage();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.png");
        // An 8 by 8 PNG is written for real, so the file exists and DecodedPictures sets its MIME
        // type from the .png name.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        picked.setOriginalPath(photo.getAbsolutePath());
        ArrayList<MediaImage> pictures = new ArrayList<>();
        pictures.add(picked);

        // resultData carries the picked MediaImage list; the place and video pickers in this class
        // are answered under the same key.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("resultData", pictures));

        await(() -> conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);
        assertEquals(EMMessage.Type.IMAGE, conversation().getLastMessage().getType());
        await(() -> list.getChildCount() == 1);
        row(0).findViewById(R.id.v_msg_content).performClick();
        await(() -> activity.findViewById(R.id.v_images) != null);
        // Tapping the picture brings up v_images in this activity, with "1/1" as the title.
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void aMessageThatFailedIsSentAgainFromItsRow() {
        open(0);
        // With the chat client logged out, the next send ends with status FAIL.
        ChatTestSupport.disconnect();
        ((EditText) activity.findViewById(R.id.et_send_message)).setText("在吗");
        activity.findViewById(R.id.btn_send_message).performClick();
        await(() -> conversation().getLastMessage().status() == EMMessage.Status.FAIL);
        // The chat is closed and reopened so the failed message is loaded from storage and its row
        // shows the resend button.
        controller.pause().stop().destroy();
        open(1);
        assertTrue(row(0).findViewById(R.id.btn_chat_resend).isShown());

        // Logging back in as x6_101 before tapping resend lets the second attempt succeed and
        // hides the button.
        ChatTestSupport.connect("x6_101");
        row(0).findViewById(R.id.btn_chat_resend).performClick();

        await(() -> conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);
        await(() -> !row(0).findViewById(R.id.btn_chat_resend).isShown());
    }

    @Test
    public void recordsAndSendsAVoiceMessage() {
        open(0);
        activity.findViewById(R.id.cbtn_send_voice).performClick();
        View talk = activity.findViewById(R.id.btn_press_hold_talk);
        long down = android.os.SystemClock.uptimeMillis();
        // The press starts at y 100 and moves up to y 90, and a voice message is still sent. The
        // main looper is advanced by 1 second and then by 2 seconds between the events.
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, 10, 90, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 10, 90, 0));

        EMMessage voice = conversation().getLastMessage();
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        // The expected length is 2, shown as 2" in the row, although 3 seconds of looper time pass
        // between press and release.
        assertEquals(2, ((EMVoiceMessageBody) voice.getBody()).getLength());
        await(() -> list.getChildCount() == 1);
        assertEquals("2\"", ((TextView) row(0).findViewById(R.id.tv_voice_length)).getText().toString());
    }

    @Test
    public void playsAReceivedVoiceMessageAndMarksItListened() throws IOException {
        // The file only has to exist. ShadowMediaPlayer is given a 3000 ms duration for its data
        // source below, because the shadow player needs info registered for a source before it can
        // play it.
        File recording = file("hello.amr", "#!AMR");
        EMMessage voice = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        voice.addBody(ServerBodies.voice(recording, 3));
        deliver(from(voice, liNa));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(recording)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        open(1);
        // The read-status indicator shows before the tap and must be hidden after it, once the
        // message is marked listened.
        assertTrue(row(0).findViewById(R.id.iv_read_status).isShown());

        row(0).findViewById(R.id.v_msg_content).performClick();

        assertTrue(conversation().getLastMessage().isListened());
        // The adapter's getVoicePlaying must report playback right after the tap.
        assertTrue(((com.valtefen.xsoft.x6.adapter.ChatAdapter) list.getAdapter()).getVoicePlaying().isPlaying());
        await(() -> !row(0).findViewById(R.id.iv_read_status).isShown());
    }

    @Test
    public void sendsTheChosenPlaceAndShowsIt() {
        open(0);
        tapMore("定位");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker result carries latitude 31.19, longitude 121.43 and the address, and the
        // address must reach the sent location body unchanged.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("resultData", new LatLngAddress(31.19, 121.43, "上海市徐汇区漕溪北路88号")));

        await(() -> conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);
        EMLocationMessageBody sent = (EMLocationMessageBody) conversation().getLastMessage().getBody();
        assertEquals("上海市徐汇区漕溪北路88号", sent.getAddress());
        await(() -> list.getChildCount() == 1);
        row(0).findViewById(R.id.v_msg_content).performClick();
        // Tapping the sent place starts ShowLocationActivity.
        assertEquals(ShowLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendsAVideoFromTheGallery() throws IOException {
        open(0);
        tapMore("视频");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        MediaVideo video = new MediaVideo();
        // The video and its thumbnail are small cache files with a duration of 12. The send must
        // succeed and leave a remote URL on the video body.
        video.setOriginalPath(file("site.mp4", "mp4").getAbsolutePath());
        video.setThumbnails(file("site.jpg", "jpg").getAbsolutePath());
        video.setDuration(12);
        ArrayList<MediaVideo> videos = new ArrayList<>();
        videos.add(video);

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("resultData", videos));

        await(() -> conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);
        EMMessage sent = conversation().getLastMessage();
        assertEquals(EMMessage.Type.VIDEO, sent.getType());
        assertNotNull(((EMVideoMessageBody) sent.getBody()).getRemoteUrl());
    }

    @Test
    public void downloadsAReceivedVideoAndPlaysIt() throws IOException {
        File remote = file("clip.mp4", "video");
        EMMessage video = EMMessage.createReceiveMessage(EMMessage.Type.VIDEO);
        // The body points at the remote file's URI and at a local path in filesDir that does not
        // exist yet. The tap must create that local file before the player activity starts.
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "received.mp4");
        video.addBody(ServerBodies.video(Uri.fromFile(remote).toString(), local, 3));
        deliver(from(video, liNa));
        open(1);

        row(0).findViewById(R.id.v_msg_content).performClick();
        await(() -> local.exists());
        Intent played = AppTestSupport.awaitStarted();
        // The intent from awaitStarted must name VideoPlayActivity.
        assertEquals(VideoPlayActivity.class.getName(), played.getComponent().getClassName());
    }

    @Test
    public void opensAReceivedPlace() {
        EMMessage location = EMMessage.createReceiveMessage(EMMessage.Type.LOCATION);
        location.addBody(ServerBodies.location("上海市徐汇区漕溪北路88号", 31.19, 121.43));
        deliver(from(location, liNa));
        open(1);

        row(0).findViewById(R.id.v_msg_content).performClick();

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowLocationActivity.class.getName(), shown.getComponent().getClassName());
        // The location screen receives the place in the "data" extra with the same address.
        LatLngAddress address = shown.getParcelableExtra("data");
        assertEquals("上海市徐汇区漕溪北路88号", address.getAddress());
    }

    @Test
    public void downloadsAReceivedFileIntoTheDownloadFolderAndOpensIt() throws IOException {
        File remote = file("report.pdf", "%PDF");
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.FILE);
        // The body's file name includes the docs/ folder, but the download is expected directly in
        // the app's download folder as report.pdf.
        message.addBody(ServerBodies.file("docs/report.pdf", Uri.fromFile(remote).toString(), null));
        deliver(from(message, liNa));
        open(1);

        row(0).findViewById(R.id.v_msg_content).performClick();

        File downloaded = new File(AppDataFile.getDownloadFile(), "report.pdf");
        await(() -> downloaded.exists());
        Intent opened = AppTestSupport.awaitStarted();
        // The downloaded file is opened with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    @Test
    public void showsProjectAndKnowledgeCards() {
        EMMessage project = textFrom(liNa, "项目分享");
        project.setMsgTime(System.currentTimeMillis() - 1000);
        // The type attribute is the string "8" on one message and the int 11 on the other; each
        // form must still select its card layout.
        project.setAttribute("type", "8");
        project.setAttribute("content", "{\"id\":5,\"stage\":2,\"customer_id\":\"301\",\"data\":{\"customer_name\":\"赵先生\",\"design_name\":\"新中式\",\"style\":\"中式\"}}");
        EMMessage knowledge = textFrom(liNa, "知识");
        knowledge.setAttribute("type", 11);
        knowledge.setAttribute("content", "{\"id\":7,\"title\":\"水电验收要点\"}");
        deliver(project, knowledge);
        open(2);

        // The view type is the layout id: the project share card in row 0 and the knowledge card
        // in row 1. The project message is one second older, which puts it first.
        assertTrue(list.getAdapter().getItemViewType(0) == R.layout.list_chat_received_project_share);
        assertTrue(list.getAdapter().getItemViewType(1) == R.layout.list_chat_knowladge_received_item);
    }

    @Test
    public void theKnowledgeBaseOpensForTheContact() {
        open(0);
        tapMore("知识库");

        Bundle page = shadowOf(activity).getNextStartedActivity().getBundleExtra("fragment_arguments");
        // The knowledge page is started with a fragment_arguments bundle whose data URL ends with
        // the contact's uid as userID.
        assertEquals("知识库", page.getString("title"));
        // The URL itself is the assertion message, so a failure prints it.
        assertTrue(page.getString("data"), page.getString("data").endsWith("knowledge?userID=102"));
    }
}
