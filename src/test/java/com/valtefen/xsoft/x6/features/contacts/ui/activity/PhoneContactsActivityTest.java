/*
 * Tests the phone address book screen. A fake contacts provider is registered at
 * ContactsContract.AUTHORITY and READ_CONTACTS is granted before each test. The first test drives
 * the list, a call and two server lookups from the contacts tab. The second denies the permission
 * and hands the list fragment an empty permission result directly.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.nextStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.row;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.openContactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.common.activity.BaseActivity;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 手机通讯录: the device's contacts by letter, calling one, and finding whether one uses the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class PhoneContactsActivityTest {

    /** The device's address book: a name and number per row. */
    public static class AddressBook extends AppTestSupport.QueryOnlyProvider {
        /**
         * Ignores the uri, selection and sort order and returns the same three rows for any query.
         * addRow needs one value per projection column, so a caller must ask for exactly two
         * columns, name then number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The spaces and dashes are there on purpose: the screen shows the first number as
            // 13800000003, so it strips them.
            cursor.addRow(new Object[]{"王强", "138 0000 0003"});
            cursor.addRow(new Object[]{"刘洋", "138-0000-0004"});
            cursor.addRow(new Object[]{"老周", "13911112222"});
            return cursor;
        }
    }

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Registered before any test opens the tab, so the screen's query reaches this provider.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // Granted so the screen reads contacts without asking; the second test takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void thePhoneBookShowsItsContactsAndFindsThemOnTheServer() throws Exception {
        MainActivity main = openContactsTab();
        tap(main, "手机通讯录");
        Activity phoneBook = next();
        awaitText(phoneBook, "刘洋");
        awaitText(phoneBook, "13800000003");

        row(phoneBook, "老周").findViewById(R.id.btn_call).performClick();
        // The call button dials the stored digits as they are.
        assertEquals("tel:13911112222", nextStarted().getData().toString());

        // the first contact of a letter (with its letter header) is found on the server too
        tap(phoneBook, "刘洋");
        Activity add = next();
        // A number registered on the server opens AddFriendActivity for that user.
        assertEquals(AddFriendActivity.class, add.getClass());
        tap(phoneBook, "老周");
        // A number unknown to the server gets a toast instead, after the lookup returns.
        await(() -> "该用户未注册！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anInterruptedContactsPermissionRequestClosesThePhoneBook() throws Exception {
        // Denied, so the screen has to ask, and the test can then answer the request itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = openContactsTab();
        tap(main, "手机通讯录");
        Activity phoneBook = next();
        Fragment list = ((FragmentActivity) phoneBook).getSupportFragmentManager().findFragmentByTag("fragment");
        // the system delivers empty arrays when the permission dialog is interrupted
        list.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSION_CODE, new String[0], new int[0]);

        // An answer without a grant closes the screen with a toast.
        assertTrue(phoneBook.isFinishing());
        assertEquals("缺少使用该功能的必要权限", ShadowToast.getTextOfLatestToast());
    }
}
