/*
 * Builds and holds the session for a per-user database whose file name the caller chooses. init
 * opens that file through UserDaoMaster's DevOpenHelper and stores the resulting session in a
 * static field; getSession returns it and throws before the first init. The constructor clones
 * each registered config, gives each clone its own identity scope and creates one DAO per table.
 * clear empties those scopes; close shuts the database but keeps the stored reference.
 */
package com.valtefen.xsoft.x6.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valtefen.xsoft.x6.dao.BusinessDao;
import com.valtefen.xsoft.x6.dao.BusinessEmployeeDao;
import com.valtefen.xsoft.x6.dao.ContactClassDao;
import com.valtefen.xsoft.x6.dao.CrmPermissionsDao;
import com.valtefen.xsoft.x6.dao.DepartmentDao;
import com.valtefen.xsoft.x6.dao.DraftDao;
import com.valtefen.xsoft.x6.dao.EmployeeDao;
import com.valtefen.xsoft.x6.dao.EmployeeDepartmentDao;
import com.valtefen.xsoft.x6.dao.FriendDao;
import com.valtefen.xsoft.x6.dao.UserGroupDao;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.EmployeeDepartment;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDaoSession extends AbstractDaoSession {

    /**
     * Replaced by every init call, unlike the AppDaoSession field, which is set only once.
     */
    private static UserDaoSession session;

    /**
     * Each call opens a new helper for dbName and overwrites the stored session. Switching users
     * means calling init again with the new file name.
     */
    public static UserDaoSession init(Context context, String dbName) {
        synchronized (UserDaoSession.class) {
            UserDaoMaster.DevOpenHelper helper = new UserDaoMaster.DevOpenHelper(context, dbName);
            SQLiteDatabase db = helper.getWritableDatabase();
            session = new UserDaoMaster(db).newSession();
            return session;
        }
    }

    /**
     * init must have run at least once; otherwise the call throws IllegalStateException.
     */
    public static UserDaoSession getSession() {
        if (session == null) {
            throw new IllegalStateException("UserDaoSession Uninitialized");
        }
        return session;
    }

    /**
     * The reference is not cleared, so getSession still returns this session after close; init
     * must run again before the database can be used.
     */
    public static void close() {
        if (session != null) {
            session.getDatabase().close();
        }
    }

    /**
     * Each field holds the session's own copy of a config, whose identity scope caches entities
     * for this session only.
     */
    private final DaoConfig businessDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig employeeDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig userGroupDaoConfig;
    private final DaoConfig contactClassDaoConfig;
    private final DaoConfig draftDaoConfig;
    private final DaoConfig crmPermissionsDaoConfig;
    private final DaoConfig businessEmployeeDaoConfig;
    private final DaoConfig employeeDepartmentDaoConfig;

    private final BusinessDao businessDao;
    private final DepartmentDao departmentDao;
    private final EmployeeDao employeeDao;
    private final FriendDao friendDao;
    private final UserGroupDao userGroupDao;
    private final ContactClassDao contactClassDao;
    private final DraftDao draftDao;
    private final CrmPermissionsDao crmPermissionsDao;
    private final BusinessEmployeeDao businessEmployeeDao;
    private final EmployeeDepartmentDao employeeDepartmentDao;

    public UserDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps each session's cache apart from the master's shared config. A DAO missing
        // from daoConfigMap makes get return null, and the clone call then throws.
        businessDaoConfig = daoConfigMap.get(BusinessDao.class).clone();
        businessDaoConfig.initIdentityScope(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).clone();
        departmentDaoConfig.initIdentityScope(type);

        employeeDaoConfig = daoConfigMap.get(EmployeeDao.class).clone();
        employeeDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        userGroupDaoConfig = daoConfigMap.get(UserGroupDao.class).clone();
        userGroupDaoConfig.initIdentityScope(type);

        contactClassDaoConfig = daoConfigMap.get(ContactClassDao.class).clone();
        contactClassDaoConfig.initIdentityScope(type);

        draftDaoConfig = daoConfigMap.get(DraftDao.class).clone();
        draftDaoConfig.initIdentityScope(type);

        crmPermissionsDaoConfig = daoConfigMap.get(CrmPermissionsDao.class).clone();
        crmPermissionsDaoConfig.initIdentityScope(type);

        businessEmployeeDaoConfig = daoConfigMap.get(BusinessEmployeeDao.class).clone();
        businessEmployeeDaoConfig.initIdentityScope(type);

        employeeDepartmentDaoConfig = daoConfigMap.get(EmployeeDepartmentDao.class).clone();
        employeeDepartmentDaoConfig.initIdentityScope(type);

        // Each DAO is tied to this session, which gives it the database and lets related entities
        // be resolved through the same session.
        businessDao = new BusinessDao(businessDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        employeeDao = new EmployeeDao(employeeDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        userGroupDao = new UserGroupDao(userGroupDaoConfig, this);
        contactClassDao = new ContactClassDao(contactClassDaoConfig, this);
        draftDao = new DraftDao(draftDaoConfig, this);
        crmPermissionsDao = new CrmPermissionsDao(crmPermissionsDaoConfig, this);
        businessEmployeeDao = new BusinessEmployeeDao(businessEmployeeDaoConfig, this);
        employeeDepartmentDao = new EmployeeDepartmentDao(employeeDepartmentDaoConfig, this);

        // Maps entity classes to DAOs for the session's generic insert, load, update and delete
        // methods. BusinessEmployeeDao shares the Employee entity, which stays mapped to
        // EmployeeDao; business employees are reached through getBusinessEmployeeDao().
        registerDao(Business.class, businessDao);
        // Each registered entity class gets one DAO for the session's generic insert, load, update
        // and delete calls.
        registerDao(Department.class, departmentDao);
        registerDao(Employee.class, employeeDao);
        registerDao(Friend.class, friendDao);
        registerDao(UserGroup.class, userGroupDao);
        registerDao(ContactsClass.class, contactClassDao);
        registerDao(Draft.class, draftDao);
        registerDao(CrmPermissions.class, crmPermissionsDao);
        registerDao(EmployeeDepartment.class, employeeDepartmentDao);
    }

    /**
     * All ten scopes are cleared, so later loads read fresh objects from the database; stored rows
     * are unaffected.
     */
    public void clear() {
        businessDaoConfig.getIdentityScope().clear();
        departmentDaoConfig.getIdentityScope().clear();
        employeeDaoConfig.getIdentityScope().clear();
        friendDaoConfig.getIdentityScope().clear();
        userGroupDaoConfig.getIdentityScope().clear();
        contactClassDaoConfig.getIdentityScope().clear();
        draftDaoConfig.getIdentityScope().clear();
        crmPermissionsDaoConfig.getIdentityScope().clear();
        businessEmployeeDaoConfig.getIdentityScope().clear();
        employeeDepartmentDaoConfig.getIdentityScope().clear();
    }

    public BusinessDao getBusinessDao() {
        return businessDao;
    }

    public DepartmentDao getDepartmentDao() {
        return departmentDao;
    }

    public EmployeeDao getEmployeeDao() {
        return employeeDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public UserGroupDao getUserGroupDao() {
        return userGroupDao;
    }

    public ContactClassDao getContactClassDao() {
        return contactClassDao;
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }

    public CrmPermissionsDao getCrmPermissionsDao() {
        return crmPermissionsDao;
    }

    /**
     * This DAO is not registered with the session, so its entities can only be reached through
     * this getter.
     */
    public BusinessEmployeeDao getBusinessEmployeeDao() {
        return businessEmployeeDao;
    }

    public EmployeeDepartmentDao getEmployeeDepartmentDao() {
        return employeeDepartmentDao;
    }
}
