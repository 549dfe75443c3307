/*
 * Tests the group settings screen, GroupOperationActivity, against the stub server. open logs in
 * and calls settings, which builds a UserGroup holding only id, chat id and type and shows the
 * activity from its settings intent. Names, members and counts therefore come from the server.
 * Screens started for a result are shown by hand and their result fed back with receiveResult,
 * because Robolectric does not deliver results between activities by itself. Effects are checked
 * both on screen and in the server's group JSON through Groups.group and nickname.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import x6server.Groups;
import x6server.StubServer;

/** Group settings: what they show, renaming, nicknames, members, leaving and dismissing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class GroupOperationActivityTest {

    /**
     * Lets the tests read a group's JSON after the screen changes it.
     */
    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    /** The settings of a group as the group chat's menu opens them. */
    private static GroupOperationActivity open(String phone, long id, int type) throws Exception {
        // The login comes first, so the screen loads as that user: owner or plain member.
        AppTestSupport.login(phone);
        return settings(id, type);
    }

    private static GroupOperationActivity settings(long id, int type) {
        UserGroup group = new UserGroup();
        group.setId(id);
        // The chat id follows grp_<id>, the same form the group list test expects for group 503.
        group.setEmGroupId("grp_" + id);
        // The type decides what the screen offers. The tests use 0 for an ordinary group and 2 for
        // the business-wide group, which hides quit and dismiss.
        group.setType(type);
        return AppTestSupport.show(GroupOperationActivity.newSettingIntent(RuntimeEnvironment.getApplication(), group));
    }

    /** Types the text into the edit screen that the settings started, confirms it and hands its answer back to the settings. */
    private static void edit(GroupOperationActivity settings, String text) {
        // Takes the next intent the settings started for a result. Call this right after the click
        // that opens the editor, or a different intent is taken.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        Activity editor = AppTestSupport.show(started.intent);
        ((EditText) editor.findViewById(R.id.et_name)).setText(text);
        // Pressing the OK menu item is what makes the editor set its result intent.
        shadowOf(editor).clickMenuItem(R.id.menu_ok);
        // Hands the editor's result back as the system would, which lets the settings update
        // themselves.
        shadowOf(settings).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /**
     * Walks the group's _members array for the uid and returns its nickname. It returns null when
     * the uid is no longer a member, which the tests use to check leaving and removal.
     */
    private static String nickname(JsonObject group, long uid) {
        for (JsonElement member : group.getAsJsonArray("_members")) {
            if (member.getAsJsonObject().get("uid").getAsLong() == uid) {
                return member.getAsJsonObject().get("nickname").getAsString();
            }
        }
        return null;
    }

    @Test
    public void theOwnerSeesTheGroupAndRenamesIt() throws Exception {
        GroupOperationActivity settings = open(AppTestSupport.ZHANG_WEI, 501, 0);
        awaitText(settings, "设计讨论组");
        // A type 0 group reads as an ordinary group, with a count of three members and the owner's
        // nickname.
        assertTrue(shows(settings, "一般群组"));
        assertTrue(shows(settings, "3人"));
        assertTrue(shows(settings, "张总"));

        settings.findViewById(R.id.ll_group_name).performClick();
        edit(settings, "方案讨论组");

        awaitText(settings, "方案讨论组");
        JsonObject group = Groups.group(mServer, 501);
        // Only the name changes; the description stays as it was on the server.
        assertEquals("方案讨论组", group.get("name").getAsString());
        assertEquals("方案沟通", group.get("desc").getAsString());
    }

    @Test
    public void aMemberSetsTheirNicknameAndLeaves() throws Exception {
        GroupOperationActivity settings = open(AppTestSupport.LI_NA, 501, 0);
        // 未设置 stands in while this member has no group nickname. A plain member is offered no
        // dismiss row.
        awaitText(settings, "未设置");
        assertEquals(View.GONE, settings.findViewById(R.id.ll_dismiss).getVisibility());

        settings.findViewById(R.id.ll_nickname).performClick();
        edit(settings, "娜娜");
        awaitText(settings, "娜娜");
        assertEquals("娜娜", nickname(Groups.group(mServer, 501), 102));

        settings.findViewById(R.id.tv_quit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving goes through the server, so the test waits for the activity to finish.
        await(settings::isFinishing);
        // The result string tells the caller the group is gone for this user, and the member's
        // entry then disappears from the server's group.
        assertEquals("delGroupSuccess", shadowOf(settings).getResultIntent().getStringExtra("result"));
        assertNull(nickname(Groups.group(mServer, 501), 102));
    }

    @Test
    public void theOwnerRemovesAMemberFromTheMemberList() throws Exception {
        GroupOperationActivity settings = open(AppTestSupport.ZHANG_WEI, 501, 0);
        awaitText(settings, "3人");
        // Tapping the count opens the member list inside the same activity, headed by the owner
        // label.
        settings.findViewById(R.id.ll_member_count).performClick();
        awaitText(settings, "群主");
        awaitText(settings, "王强");

        tap(settings, "王强");
        // The member detail screen is started for a result, so its answer has to be fed back by
        // hand.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        Activity member = AppTestSupport.show(started.intent);
        assertTrue(shows(member, "13800000003"));
        member.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(member::isFinishing);
        // delMember is the answer that tells the settings a member was removed.
        assertEquals("delMember", shadowOf(member).getResultIntent().getStringExtra("result"));
        assertNull(nickname(Groups.group(mServer, 501), 103));

        // Only after this does the settings list drop the removed member.
        shadowOf(settings).receiveResult(started.intent, shadowOf(member).getResultCode(), shadowOf(member).getResultIntent());
        await(() -> !shows(settings, "王强"));
    }

    @Test
    public void theAllStaffGroupCanNeitherBeLeftNorDismissed() throws Exception {
        // Type 2 is the business-wide group. Neither quit nor dismiss is offered to a plain
        // member.
        GroupOperationActivity settings = open(AppTestSupport.LI_NA, 502, 2);
        awaitText(settings, "企业全员群");
        assertEquals(View.GONE, settings.findViewById(R.id.ll_quit).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_dismiss).getVisibility());

        // Calls the API directly with the group and uid, so the test also shows the server refuses
        // leaving, not only the hidden row.
        Map<String, Object> quit = new HashMap<>();
        quit.put("groupid", 502L);
        quit.put("uid", 102L);
        assertEquals("不能退出该群组", AppRetrofitFactory.getApiService().delMember(quit).execute().body().getMsg());
    }

    @Test
    public void theOwnerAddsAMemberAndDismissesTheGroup() throws Exception {
        // the member picker's business row needs the business list, which the contacts tab loads
        ContactsTestSupport.openContactsTab();
        // settings is used instead of open, since the contacts tab above has to be loaded first.
        GroupOperationActivity settings = settings(501, 0);
        awaitText(settings, "3人");
        GridView grid = settings.findViewById(R.id.gv_member);
        // Position 3 follows the three member cells, and clicking it starts the member picker for
        // a result.
        grid.performItemClick(null, 3, 3);
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        Activity add = AppTestSupport.show(started.intent);
        tap(add, "青松装饰工程有限公司");
        tap(add, "刘洋");
        shadowOf(add).clickMenuItem(R.id.menu_ok);
        await(add::isFinishing);
        shadowOf(settings).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The count rises from three to four once the picker's result is handed back.
        awaitText(settings, "4人");

        settings.findViewById(R.id.ll_dismiss).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(settings::isFinishing);
        // Dismissing deletes the group on the server, not only for this user.
        assertNull(Groups.group(mServer, 501));
        Intent result = shadowOf(settings).getResultIntent();
        assertEquals("delGroupSuccess", result.getStringExtra("result"));
    }

    @Test
    public void aPinnedGroupIsStoredOnceWhenItsSettingsOpenAgain() throws Exception {
        GroupOperationActivity settings = open(AppTestSupport.ZHANG_WEI, 501, 0);
        awaitText(settings, "设计讨论组");
        // Pinning records the group in the messageTop preference.
        settings.findViewById(R.id.iv_top).performClick();
        settings.finish();

        GroupOperationActivity again = settings(501, 0);
        awaitText(again, "设计讨论组");
        assertTrue(((CompoundButton) again.findViewById(R.id.iv_top)).isChecked());
        // Opening the settings again must not add the id a second time, so the stored list holds
        // 501 once, with its one trailing comma.
        assertEquals("501,", again.getSharedPreferences("config", Context.MODE_PRIVATE).getString("messageTop", ""));
    }

    @Test
    public void aNewMemberWithoutANameIsListedByPhone() throws Exception {
        // Registers a fresh user through the API: ask for a code, read it back from the stub
        // server, then check it to get the new uid.
        String phone = "13900000021";
        Map<String, Object> register = new HashMap<>();
        register.put("phone", phone);
        AppRetrofitFactory.getApiService().getRegisterCode(register).execute();
        register.put("code", mServer.lastSmsCode(phone));
        long uid = AppRetrofitFactory.getApiService().registerCheckCode(register).toBlocking().first().getData().getUid();
        // Adding members needs the owner's session, hence the switch of login.
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        Map<String, Object> add = new HashMap<>();
        add.put("groupid", 501L);
        add.put("users", Collections.singletonList(uid));
        // A status of 1 is the server's success answer.
        assertEquals(1, AppRetrofitFactory.getApiService().addGroupMember(add).execute().body().getStatus());

        GroupOperationActivity settings = settings(501, 0);
        awaitText(settings, "4人");
        settings.findViewById(R.id.ll_member_count).performClick();
        awaitText(settings, "群主");
        // With no name set, the member list falls back to the phone number.
        awaitText(settings, phone);
    }
}
