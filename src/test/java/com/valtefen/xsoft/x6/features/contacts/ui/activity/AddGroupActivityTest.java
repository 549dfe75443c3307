/*
 * Tests the group-creation screen on a stub server. The first test starts a group from the contact
 * tree: an empty selection gives a toast, then a business row is expanded and two colleagues
 * picked. It checks the new group's name and owner on the server and that a chat opens for it. The
 * second opens the add-member screen from a group's settings, recreates it and checks that the
 * selection count is not doubled.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.nextStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import x6server.Groups;
import x6server.StubServer;

/** Creating a group from the contact tree, then chatting in it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class AddGroupActivityTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    @Test
    public void chosenColleaguesBecomeANewGroupWhoseChatOpens() throws Exception {
        // the business row needs the business list, which the contacts tab loads
        ContactsTestSupport.openContactsTab();
        // START_GROUP puts the screen in new-group mode.
        Activity add = AppTestSupport.show(AddGroupActivity.newIntent(RuntimeEnvironment.getApplication(), AddGroupActivity.START_GROUP));
        awaitText(add, "企业通讯录");
        // Confirming with nobody selected only shows a toast and does not create a group.
        shadowOf(add).clickMenuItem(R.id.menu_ok);
        assertEquals("还未添加联系人", ShadowToast.getTextOfLatestToast());

        // Tapping the business row expands it so its employees can be tapped.
        tap(add, "青松装饰工程有限公司");
        tap(add, "李娜");
        tap(add, "王强");
        // Two colleagues were tapped but the count reads 3, and the group name below lists three
        // names, the logged-in user's first.
        awaitText(add, "已选择:3位联系人");
        shadowOf(add).clickMenuItem(R.id.menu_ok);

        await(add::isFinishing);
        assertEquals("群组创建成功", ShadowToast.getTextOfLatestToast());
        // The server names the group by joining the members' names with "、".
        JsonObject group = Groups.groupNamed(mServer, "张伟、李娜、王强");
        assertNotNull(group);
        assertEquals(101, group.get("owner_id").getAsLong());
        android.content.Intent started = nextStarted();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        UserGroup chat = started.getParcelableExtra("data");
        // The chat intent carries a group whose chat-server id matches the one the server stored.
        assertEquals(group.get("hxgroupid").getAsString(), chat.getEmGroupId());
    }

    @Test
    public void aRecreatedAddMemberScreenCountsTheMembersOnce() throws Exception {
        ContactsTestSupport.openContactsTab();
        UserGroup chat = new UserGroup();
        chat.setId(501);
        chat.setEmGroupId("grp_501");
        GroupOperationActivity settings = AppTestSupport.show(GroupOperationActivity.newSettingIntent(RuntimeEnvironment.getApplication(), chat));
        // The settings screen shows group 501 with three members.
        awaitText(settings, "3人");
        ((GridView) settings.findViewById(R.id.gv_member)).performItemClick(null, 3, 3);
        // A controller is kept, rather than the activity alone, so the screen can be recreated
        // below.
        ActivityController<AddGroupActivity> add = AppTestSupport.showController(shadowOf(settings).getNextStartedActivityForResult().intent);
        awaitText(add.get(), "企业通讯录");

        // recreate() destroys and rebuilds the activity as a configuration change would.
        add.recreate();
        AddGroupActivity again = add.get();
        awaitText(again, "企业通讯录");
        tap(again, "青松装饰工程有限公司");
        tap(again, "刘洋");
        // Three existing members plus the one tapped make 4, so members restored after recreation
        // are counted once.
        awaitText(again, "已选择:4位联系人");
    }
}
