/*
 * Checks the business screen reached from the contacts tab: ContactsTabActivity shows the
 * organisation heading, the departments and the members. A department opens another
 * ContactsTabActivity when it has sub-departments and a ContactsItemActivity of its members when
 * it has none. Each activity is taken with next() after the tap that starts it.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.openContactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The business: its organisation, its members, and departments with and without sub-departments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class ContactsTabActivityTest {

    /**
     * Runs before every test, so the server is up before openContactsTab needs it.
     */
    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    @Test
    public void theBusinessShowsItsDepartmentsAndMembersAndOpensADepartment() throws Exception {
        MainActivity main = openContactsTab();
        tap(main, "青松装饰工程有限公司");
        Activity business = next();
        // The exact class is checked because both kinds of screen can show the same names.
        assertEquals(ContactsTabActivity.class, business.getClass());
        awaitText(business, "组织架构");
        awaitText(business, "工程部");
        awaitText(business, "陈静");

        // 销售部 has a sub-department: its own two pages
        tap(business, "销售部");
        Activity sales = next();
        // Same class as the business screen, now showing the department's own sub-departments and
        // members.
        assertEquals(ContactsTabActivity.class, sales.getClass());
        awaitText(sales, "销售一组");
        awaitText(sales, "李娜");

        // 设计部 has none: its members
        tap(business, "设计部");
        Activity design = next();
        assertEquals(ContactsItemActivity.class, design.getClass());
        awaitText(design, "王强");
        // Only this department's members are listed; a member of the sales department must not
        // appear.
        assertFalse(shows(design, "李娜"));
    }
}
