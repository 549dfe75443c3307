/*
 * Static entry points to the greenDAO DAOs, so callers never handle a session themselves. Every
 * getter looks its session up again on each call instead of caching a DAO. As a result, the
 * per-user getters return DAOs of whatever session UserDaoManager holds at call time.
 */
package com.valtefen.xsoft.x6.dao;

import com.valtefen.xsoft.x6.db.AppDaoSession;
import com.valtefen.xsoft.x6.db.UserDaoManager;
import com.valtefen.xsoft.x6.update.AppUpdateDao;

/**
 * The DAOs of the app database (users, app updates) and of the login user's own database.
 * The latter follow the login user: UserDaoManager opens that user's file on first use.
 */
public class DaoHelper {

    /**
     * The class holds only static methods, so it is never instantiated.
     */
    private DaoHelper() {
    }

    public static UserDao getUserDao() {
        // Reads the app-wide AppDaoSession, not UserDaoManager.
        return AppDaoSession.getSession().getUserDao();
    }

    public static AppUpdateDao getAppUpdateDao() {
        return AppDaoSession.getSession().getAppUpdateDao();
    }

    public static BusinessDao getBusinessDao() {
        // A DAO kept after this call stays bound to the session it came from. Fetch it again to
        // follow the current user.
        return UserDaoManager.getInstance().getSession().getBusinessDao();
    }

    public static BusinessEmployeeDao getBusinessEmployeeDao() {
        return UserDaoManager.getInstance().getSession().getBusinessEmployeeDao();
    }

    public static EmployeeDao getEmployeeDao() {
        return UserDaoManager.getInstance().getSession().getEmployeeDao();
    }

    public static DepartmentDao getDepartmentDao() {
        return UserDaoManager.getInstance().getSession().getDepartmentDao();
    }

    public static FriendDao getFriendDao() {
        return UserDaoManager.getInstance().getSession().getFriendDao();
    }

    public static ContactClassDao getContactClassDao() {
        return UserDaoManager.getInstance().getSession().getContactClassDao();
    }

    public static UserGroupDao getUserGroupDao() {
        return UserDaoManager.getInstance().getSession().getUserGroupDao();
    }

    public static DraftDao getDraftDao() {
        return UserDaoManager.getInstance().getSession().getDraftDao();
    }

    public static CrmPermissionsDao getCrmPermissionsDao() {
        return UserDaoManager.getInstance().getSession().getCrmPermissionsDao();
    }
}
