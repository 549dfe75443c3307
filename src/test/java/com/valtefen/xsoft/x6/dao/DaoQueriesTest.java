/*
 * Tests the app's DAOs against a real per-user database, reached through DaoHelper. The database
 * is chosen by the login user id in AppPreference and opened lazily. Closing UserDaoManager before
 * changing the id forces the next DAO call to open the database of the new user. The private
 * helpers build the entities each test needs.
 */
package com.valtefen.xsoft.x6.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.db.UserDaoManager;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DaoQueriesTest {

    @Before
    public void logInAsUser1() {
        // Closing first drops any database left open by the process, so the next DAO call opens
        // user 1's.
        UserDaoManager.close();
        AppPreference.getInstance().setLoginUserId(1);
    }

    @Test
    public void eachLoginUserHasOwnDatabaseAndLoginUserIsLoaded() {
        User user = new User();
        user.setUid(1);
        user.setName("Ann");
        DaoHelper.getUserDao().insertOrReplace(user);
        // The draft is keyed by the peer id "peer".
        DaoHelper.getDraftDao().insertOrReplace(new Draft("peer", "hello", null, null, null, null));

        // Closing the manager and switching to user 2 makes the next DAO call open user 2's own
        // database.
        UserDaoManager.close();
        AppPreference.getInstance().setLoginUserId(2);
        assertNull(DaoHelper.getDraftDao().load("peer"));
        // User 2's database has no row for the login user, so getLoginUser finds nothing.
        assertNull(DaoHelper.getUserDao().getLoginUser());

        UserDaoManager.close();
        AppPreference.getInstance().setLoginUserId(1);
        assertEquals("hello", DaoHelper.getDraftDao().load("peer").getDraft());
        // Reopening user 1's database finds both the draft and the login user saved earlier.
        assertEquals("Ann", DaoHelper.getUserDao().getLoginUser().getName());
    }

    @Test
    public void aLocaleChangeKeepsTheUsersDatabase() {
        DaoHelper.getDraftDao().insertOrReplace(new Draft("peer", "hello", null, null, null, null));
        UserDaoManager.close();
        Locale before = Locale.getDefault();
        // The database is reopened under an Arabic default locale and must still be found with its
        // data. The finally block restores the locale and closes this database.
        Locale.setDefault(new Locale("ar"));
        try {
            assertEquals("hello", DaoHelper.getDraftDao().load("peer").getDraft());
        } finally {
            UserDaoManager.close();
            Locale.setDefault(before);
        }
    }

    @Test
    public void clearAndCreateReplacesBusinessesWithTheirEmployees() {
        BusinessDao dao = DaoHelper.getBusinessDao();
        dao.clearAndCreate(Arrays.asList(business(10, "Old", "Ann"), business(11, "Other", null)));
        // clearAndCreate removes every earlier business, together with its employee, before
        // inserting the new list. That is why ids 10 and 11 are gone.
        dao.clearAndCreate(Arrays.asList(business(12, "New", "Bob")));

        assertEquals(1, dao.count());
        assertNull(dao.load(10L));
        // After the replacement, no employee is left for business 10.
        assertNull(DaoHelper.getBusinessEmployeeDao().queryByBusinessId(10));
        assertEquals("Bob", DaoHelper.getBusinessEmployeeDao().queryByBusinessId(12).getName());
        ArrayList<Business> all = dao.queryAll();
        assertEquals("New", all.get(0).getName());
        // queryAll returns each business with its employee attached.
        assertEquals("Bob", all.get(0).getEmployee().getName());
    }

    @Test
    public void departmentsComeUnderTheirBusinessAndParentInOrder() {
        DepartmentDao dao = DaoHelper.getDepartmentDao();
        dao.deleteAll();
        // Departments 1 and 2 are roots of business 7, with order 2 and 1; department 3 belongs to
        // business 8.
        dao.insert(department(1, 7, 0, "root-b", 2));
        dao.insert(department(2, 7, 0, "root-a", 1));
        dao.insert(department(3, 8, 0, "other business", 0));
        dao.insert(department(4, 7, 2, "child-b", 5));
        dao.insert(department(5, 7, 2, "child-a", 3));

        // queryRoot(7) keeps only parent 0 and business 7, sorted by order id. Root-a (order 1)
        // comes before root-b (order 2), and business 8's root is left out.
        assertEquals(Arrays.asList("root-a", "root-b"), names(dao.queryRoot(7)));
        // Children of department 2 are sorted the same way: child-a (order 3) comes before child-b
        // (order 5).
        assertEquals(Arrays.asList("child-a", "child-b"), names(dao.queryChild(2)));
    }

    @Test
    public void permissionsOfEveryLevelOfTheTreeAreFound() {
        CrmPermissions child = new CrmPermissions(2, "/m/customer/add_claim", "claim", 2, 0, 0, 0);
        CrmPermissions root = new CrmPermissions(1, "/m/customer", "customers", 1, 0, 0, 0);
        root.setFuncChildes(new ArrayList<>(Arrays.asList(child)));
        CrmPermissionsDao dao = DaoHelper.getCrmPermissionsDao();
        dao.deleteAll();
        // Only the root is passed in; its nested child must be saved too.
        dao.createOrUpdateInTx(new ArrayList<>(Arrays.asList(root)));

        assertTrue(dao.isPermissions("/m/customer"));
        assertTrue(dao.isPermissions("/m/customer/add_claim"));
        // A path that only begins with a stored path is not a permission, so "/m/customer_sea"
        // does not match "/m/customer".
        assertFalse(dao.isPermissions("/m/customer_sea"));
        // The child saved from the tree gets its parent's id (1) as parent id.
        assertEquals(1, dao.load(2L).getParentId());
    }

    @Test
    public void groupsAreFoundAndDeletedByTheirHyphenateId() {
        UserGroupDao dao = DaoHelper.getUserGroupDao();
        dao.deleteAll();
        dao.insertOrUpdate(Arrays.asList(group(1, "em-1"), group(2, "em-2")));

        // Lookup uses the group's chat id ("em-2"), not its row id.
        assertEquals(2, dao.queryByEmGroupId("em-2").getId());
        dao.deleteByEmGroupId("em-1");
        assertNull(dao.queryByEmGroupId("em-1"));
        assertEquals(1, dao.count());
    }

    @Test
    public void friendsOfAClassAreReplacedAndListedByPinyin() {
        FriendDao dao = DaoHelper.getFriendDao();
        // Friends of class 3 are listed by pinyin: "li" (uid 2) comes before "zhang" (uid 1).
        dao.createOrUpdate(Arrays.asList(contactsClass(3, friend(1, "zhang"), friend(2, "li"))));
        assertEquals(Arrays.asList(2L, 1L), uids(dao.queryByClassId(3)));

        // Saving class 3 again with only uid 2 replaces its friends, so uid 1 is deleted.
        dao.createOrUpdate(Arrays.asList(contactsClass(3, friend(2, "li"))));
        assertEquals(Arrays.asList(2L), uids(dao.queryByClassId(3)));
        assertNull(dao.load(1L));
    }

    @Test
    public void theSessionStoresAnEmployeeInTheEmployeeTable() {
        // An Employee inserted through the raw session must land in the table that EmployeeDao
        // reads.
        UserDaoManager.getInstance().getSession().insertOrReplace(new Employee(7, "Ann", null, null, 1));
        assertEquals("Ann", DaoHelper.getEmployeeDao().load(7L).getName());
    }

    private static Business business(long id, String name, String employeeName) {
        Business business = new Business(id, name);
        if (employeeName != null) {
            // The employee id is derived from the business id, e.g. 1000 for business 10.
            business.setEmployee(new Employee(id * 100, employeeName, null, null, 0));
        }
        return business;
    }

    private static Department department(long id, long businessId, long parentId, String name, long order) {
        Department department = new Department(id, businessId, parentId, name, 0);
        // Order id drives the sorting checked by queryRoot and queryChild.
        department.setOrderid(order);
        return department;
    }

    private static UserGroup group(long id, String emGroupId) {
        UserGroup group = new UserGroup();
        group.setId(id);
        group.setEmGroupId(emGroupId);
        return group;
    }

    private static ContactsClass contactsClass(long id, Friend... friends) {
        // The class is built with its friend count and its friends.
        ContactsClass contactsClass = new ContactsClass(id, "class", friends.length);
        contactsClass.setContacts(new ArrayList<>(Arrays.asList(friends)));
        return contactsClass;
    }

    private static Friend friend(long uid, String pinyin) {
        Friend friend = new Friend();
        friend.setUid(uid);
        friend.setPinyin(pinyin);
        return friend;
    }

    private static List<String> names(List<Department> departments) {
        List<String> names = new ArrayList<>();
        for (Department department : departments) {
            names.add(department.getName());
        }
        return names;
    }

    private static List<Long> uids(List<Friend> friends) {
        List<Long> uids = new ArrayList<>();
        for (Friend friend : friends) {
            uids.add(friend.getUid());
        }
        return uids;
    }
}
