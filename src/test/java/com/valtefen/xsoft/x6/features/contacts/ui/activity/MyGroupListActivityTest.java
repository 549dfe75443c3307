/*
 * Opens 我的群 from the contacts tab and checks the listed groups and a member count. A tapped group
 * should start ChatActivity with that group as the "data" extra. The test then opens the group
 * search in a NoActionBarFragmentActivity and submits a query.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.nextStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.openContactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupSearchFragment;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 我的群: the user's groups, opening one's chat, and the search by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class MyGroupListActivityTest {

    /**
     * Runs before every test, so the group data is in place before the tab opens.
     */
    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    @Test
    public void myGroupsOpenTheirChatAndAreFoundByName() throws Exception {
        MainActivity main = openContactsTab();
        tap(main, "我的群");
        Activity groups = next();
        awaitText(groups, "设计讨论组");
        awaitText(groups, "青松装饰全员群");
        // The member count is shown next to each group.
        awaitText(groups, "3人");

        tap(groups, "工地协调群");
        // Tapping a group only starts the chat, so the test reads the intent rather than a shown
        // activity.
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the group's chat id, in the grp_<id> form.
        assertEquals("grp_503", ((UserGroup) chat.getParcelableExtra("data")).getEmGroupId());

        groups.findViewById(com.valtefen.xsoft.x6.R.id.v_search).performClick();
        NoActionBarFragmentActivity search = next();
        // get(0) assumes the search fragment is the first fragment the host holds.
        GroupSearchFragment fragment = (GroupSearchFragment) search.getSupportFragmentManager().getFragments().get(0);
        // Submitting keeps only the groups whose name contains the query.
        fragment.mSearchView.setQuery("讨论", true);
        await(() -> shows(search, "设计讨论组"));
        assertFalse(shows(search, "工地协调群"));
    }
}
