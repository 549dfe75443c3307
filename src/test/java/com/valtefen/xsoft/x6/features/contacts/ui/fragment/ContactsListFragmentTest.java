/*
 * Tests the contacts tab fragment shown in MainActivity. It checks the rows it lists, the round
 * icon of each class row, the screens that 我的群 and the add-friend menu open, and renaming and
 * deleting a class through AlertDialogs. openContactsTab gives the MainActivity with the tab
 * shown. dialog() takes the latest dialog, and mServer lets the tests read class names and friends
 * back from the stub server.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.row;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.contactsTab;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.openContactsTab;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.pauseAndResumeMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.MyGroupListActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.SearchAddFriendActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x6server.Contacts;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class ContactsListFragmentTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        // Kept so each test can check the server after a change made in the tab.
        mServer = AppTestSupport.startServer();
    }

    /**
     * Returns whichever dialog was shown last, so call it right after the click that opens the one
     * wanted.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theContactsTabShowsTheBusinessCustomersClassesGroupsAndPhoneBook() throws Exception {
        MainActivity activity = openContactsTab();

        assertTrue(shows(activity, "企业通讯录"));
        assertTrue(shows(activity, "青松装饰工程有限公司"));
        assertTrue(shows(activity, "总经办"));
        assertTrue(shows(activity, "意向客户"));
        assertTrue(shows(activity, "同事"));
        assertTrue(shows(activity, "朋友"));
        // each class row's round icon shows the row's own class name
        for (String name : new String[]{"同事", "朋友"}) {
            View row = row(activity, name);
            assertEquals(name, text(row, R.id.tv_title));
            assertEquals(name, text(row, R.id.icon));
        }

        tap(activity, "我的群");
        assertEquals(MyGroupListActivity.class, next().getClass());
        ((Toolbar) contactsTab(activity).findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.menu_add_friend, 0);
        assertEquals(SearchAddFriendActivity.class, next().getClass());
    }

    @Test
    public void aRenamedClassKeepsItsNameWhenTheTabComesBack() throws Exception {
        MainActivity activity = openContactsTab();
        row(activity, "朋友").findViewById(R.id.btn_rename).performClick();
        ((EditText) dialog().findViewById(R.id.et_name)).setText("老朋友");
        // The positive button sends the rename, and the new name shows only after the server
        // answers.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shows(activity, "老朋友"));
        // The server's class names for uid 101 now hold the new name.
        assertTrue(Contacts.classNames(mServer, 101).contains("老朋友"));

        // back from another screen: the classes are drawn from the database again
        pauseAndResumeMain();
        await(() -> shows(activity, "老朋友"));
        // The old name must not come back from stale data once the tab resumes.
        assertFalse(shows(activity, "朋友"));
    }

    @Test
    public void anEmptyClassNameIsRefusedAndTheOldNameStays() throws Exception {
        MainActivity activity = openContactsTab();
        row(activity, "同事").findViewById(R.id.btn_rename).performClick();
        ((EditText) dialog().findViewById(R.id.et_name)).setText("");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // An empty name is refused with a toast and nothing is sent, so the row keeps its name.
        await(() -> "请输入分类名称".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(activity, "同事"));
    }

    @Test
    public void aDeletedClassLeavesTheListAndTheServer() throws Exception {
        MainActivity activity = openContactsTab();
        // Deleting asks first; only the positive button removes the class.
        row(activity, "同事").findViewById(R.id.btn_delete).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> !shows(activity, "同事"));
        assertFalse(Contacts.classNames(mServer, 101).contains("同事"));
        // The class's friend, uid 102, is no longer among uid 101's friends on the server, so
        // deleting a class removes its friends too.
        assertFalse(Contacts.friendsOf(mServer, 101).contains(102L));
    }
}
