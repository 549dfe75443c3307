/*
 * Tests adding a friend through the app's screens and the related API rules on a stub server.
 * findUser() goes from the contacts tab's menu through the add hub to user search. It finds the
 * search view with searchView(), types the name and taps the result, returning the screen that
 * opens. The first test adds a found user to a chosen class and checks the server's friend lists.
 * The second shows an inactive user is refused. The last two call the API directly to check
 * refused requests and the class list.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.contactsTab;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.openContactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.entity.HttpResponse;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.widget.CustomSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import x6server.Contacts;
import x6server.StubServer;

/** Adding a friend: find the user on the server, choose the class, and the rules on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class AddFriendActivityTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
        // Contact reading is granted up front so no permission prompt interrupts the screens this
        // flow passes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Depth-first search of the view tree; returns the first CustomSearchView found, or null if
     * there is none, which the await in findUser treats as not ready.
     */
    private static CustomSearchView searchView(View root) {
        if (root instanceof CustomSearchView) {
            return (CustomSearchView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CustomSearchView found = searchView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the contacts tab to the server's answer for the name. */
    private static Activity findUser(String name) throws Exception {
        MainActivity main = openContactsTab();
        ((Toolbar) contactsTab(main).findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.menu_add_friend, 0);
        Activity hub = next();
        tap(hub, hub.getString(R.string.layout_button_search_user));
        Activity search = next();
        View root = search.getWindow().getDecorView();
        // The search view may not be attached yet when the screen opens, so it is polled for.
        await(() -> searchView(root) != null);
        // Passing false only sets the query text without submitting it; the result row is then
        // tapped by its text.
        searchView(root).setQuery(name, false);
        tap(search, name);
        return next();
    }

    @Test
    public void aFoundUserIsAddedToTheChosenClass() throws Exception {
        Activity found = findUser("刘洋");
        // The screen opened from the search is the web user list.
        assertEquals(SearchWebUserActivity.class, found.getClass());
        tap(found, "刘洋");
        AddFriendActivity classes = next();
        awaitText(classes, "朋友");

        tap(classes, "朋友");
        shadowOf(classes).clickMenuItem(R.id.menu_complete);

        await(classes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(classes).getResultCode());
        // Id 101 is the logged-in user and 104 the added one in the stub server's data.
        assertTrue(Contacts.friendsOf(mServer, 101).contains(104L));
        // List order counts: the chosen class 402 holds 120 first, then 104 appended.
        assertEquals(Arrays.asList(120L, 104L), Contacts.friendsInClass(mServer, 402));
        // Sends the class screen's OK back to the user list, which must then finish too.
        shadowOf(found).receiveResult(shadowOf(found).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(found.isFinishing());
    }

    @Test
    public void aUserWhoHasNotActivatedCannotBeAdded() throws Exception {
        Activity found = findUser("陈静");
        tap(found, "陈静");

        // An inactive user gets only this toast, and no friend entry is made on the server.
        assertEquals("当前用户未激活", ShadowToast.getTextOfLatestToast());
        assertFalse(Contacts.friendsOf(mServer, 101).contains(105L));
    }

    @Test
    public void theServerRefusesAddingYourselfOrAnEmptyClass() throws Exception {
        // Logs in directly, so the requests below need no screens.
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        Map<String, Object> self = new HashMap<>();
        self.put("uid", 101L);
        // uid 101 is the logged-in user's own id, so the server refuses the request.
        self.put("classid", "401");
        HttpResponse<ContactsClass> added = AppRetrofitFactory.getApiService().sendAddFriendRequest(self).execute().body();
        // A refused request comes back with status 0 and the reason in msg.
        assertEquals(0, added.getStatus());
        assertEquals("不能添加自己为联系人", added.getMsg());

        Map<String, String> blank = new HashMap<>();
        // A name of only a space counts as empty and is refused with the same message.
        blank.put("name", " ");
        assertEquals("请输入分类名称", AppRetrofitFactory.getApiService().addContactClass(blank).toBlocking().first().getMsg());
    }

    @Test
    public void theContactClassListIsFetched() throws Exception {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        // Index 1 is the second class in the fetched list.
        assertEquals("朋友", AppRetrofitFactory.getApiService().getContactClassList().execute().body().getData().get(1).getName());
    }
}
