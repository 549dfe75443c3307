/*
 * Exercises ContactsItemActivity in its list, search and pick uses under Robolectric against the
 * stub server. Most tests open the contacts tab of MainActivity, tap a row and take the activity
 * it starts with next(). The pick test instead builds the intent itself and reads the result the
 * activity sets. Server state is read back through mServer with the x6server helpers. fragment()
 * reaches the ContactsItemFragment added under the tag "fragment".
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.nextStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.row;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.openContactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ContactsItemFragment;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x6server.Contacts;
import x6server.StubServer;

/** The friends of a class, the customers of a stage, the contact search and calling a friend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class ContactsItemActivityTest {

    /**
     * Kept so tests can check the server's friend data after the UI changes it.
     */
    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    /**
     * The cast holds only for activities that really are ContactsItemActivity. The tag must match
     * the one the activity adds its fragment under.
     */
    private static ContactsItemFragment fragment(Activity activity) {
        return (ContactsItemFragment) ((ContactsItemActivity) activity).getSupportFragmentManager().findFragmentByTag("fragment");
    }

    @Test
    public void aClassShowsItsFriendsAndAFriendCanBeDeleted() throws Exception {
        MainActivity main = openContactsTab();
        tap(main, "同事");
        Activity colleagues = next();
        awaitText(colleagues, "李娜");
        awaitText(colleagues, "王强");

        // The delete button sits inside the row, and nothing is removed until the confirmation
        // dialog's positive button is pressed.
        row(colleagues, "王强").findViewById(R.id.btn_delete_friend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Removal waits on a server round trip, so the test polls until the row is gone instead of
        // asserting at once.
        await(() -> !shows(colleagues, "王强"));
        // After the delete, uid 101's friends no longer hold 103, the friend whose row was
        // deleted.
        assertFalse(Contacts.friendsOf(mServer, 101).contains(103L));
        tap(colleagues, "李娜");
        // A remaining row still opens the user detail screen, so the delete did not break the
        // list's taps.
        assertEquals(UserDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCustomerStageShowsItsCustomers() throws Exception {
        MainActivity main = openContactsTab();
        tap(main, "已量房");
        Activity measured = next();

        // A stage lists only its own customers. The third name belongs elsewhere and must not
        // appear.
        awaitText(measured, "孙女士");
        awaitText(measured, "吴先生");
        assertFalse(shows(measured, "杨女士"));
    }

    @Test
    public void theSearchFindsEmployeesAndFriendsUnderTheirTitles() throws Exception {
        MainActivity main = openContactsTab();
        ContactsTestSupport.contactsTab(main).findViewById(R.id.v_search).performClick();
        Activity search = next();
        // mSearchView exists only once the fragment has built its search view, so the query waits
        // for it.
        await(() -> fragment(search).mSearchView != null);
        // Passing true submits the query, which runs the search, rather than only changing the
        // text.
        fragment(search).mSearchView.setQuery("王", true);

        // Results are grouped under the business directory heading and the contacts heading. A
        // name without the queried character stays out.
        awaitText(search, "企业通讯录");
        awaitText(search, "联系人");
        awaitText(search, "王强");
        assertFalse(shows(search, "李娜"));
    }

    @Test
    public void aPickedSearchResultGoesBackToTheCaller() throws Exception {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        // With true as the third argument the activity works as a picker: a tapped result is
        // returned to the caller instead of being opened.
        Intent pick = ContactsItemActivity.newIntent(RuntimeEnvironment.getApplication(), null, true);
        Activity search = AppTestSupport.show(pick);
        await(() -> fragment(search).mSearchView != null);
        // A full phone number as query finds the contact who owns it.
        fragment(search).mSearchView.setQuery("13800000003", true);
        tap(search, "王强");

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Written in full because x6server.Contacts is imported under the same simple name.
        com.valtefen.xsoft.x6.entity.contacts.Contacts picked = shadowOf(search).getResultIntent().getParcelableExtra("data");
        assertEquals("王强", picked.getName());
    }

    @Test
    public void aFriendWithoutPhoneIsCalledOnceTheNumberIsChecked() throws Exception {
        MainActivity main = openContactsTab();
        tap(main, "朋友");
        ContactsItemActivity friends = next();
        row(friends, "周敏").findViewById(R.id.btn_call).performClick();
        // This friend has no phone number, so the call tap adds a PhoneVerifyFragment dialog
        // instead of dialling. It is added asynchronously, hence the wait.
        await(() -> friends.getSupportFragmentManager().findFragmentByTag("PhoneVerifyFragment") != null);
        DialogFragment verify = (DialogFragment) friends.getSupportFragmentManager().findFragmentByTag("PhoneVerifyFragment");
        EditText phone = verify.getDialog().findViewById(R.id.et_phone);

        // An empty field is refused at once with a toast, before anything is sent.
        verify.getDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused too, but that toast arrives only after a wait.
        phone.setText("1391234567");
        verify.getDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Eleven digits pass, and the dialog removes itself once the number is saved.
        phone.setText("13912345678");
        verify.getDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> !verify.isAdded());

        // The second tap dials the number just entered without asking again.
        row(friends, "周敏").findViewById(R.id.btn_call).performClick();
        assertEquals("tel:13912345678", nextStarted().getData().toString());
    }
}
