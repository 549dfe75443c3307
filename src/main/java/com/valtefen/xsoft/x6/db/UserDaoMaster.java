/*
 * Defines the per-user greenDAO schema at version 7, with ten registered DAO classes for contacts,
 * drafts and CRM permissions. The constructor registers these DAOs, and newSession passes the
 * config map to a UserDaoSession. OpenHelper creates all ten tables on a new file. DevOpenHelper
 * upgrades step by step instead of wiping everything: it recreates only the Draft and Business
 * tables, depending on the old version, and on the Business step it clears the login state.
 */
package com.valtefen.xsoft.x6.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valtefen.xsoft.x6.AppPreference;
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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class UserDaoMaster extends AbstractDaoMaster {
    /**
     * onUpgrade compares the old version against 4 and 7, so raising this number without a
     * matching branch changes no tables.
     */
    public static final int SCHEMA_VERSION = 7;

    public UserDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public UserDaoMaster(Database db) {
        // Registration feeds daoConfigMap; UserDaoSession reads an entry for each of these ten
        // classes and fails if one is missing.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BusinessDao.class);
        registerDaoClass(DepartmentDao.class);
        registerDaoClass(EmployeeDao.class);
        registerDaoClass(FriendDao.class);
        registerDaoClass(UserGroupDao.class);
        registerDaoClass(ContactClassDao.class);
        registerDaoClass(DraftDao.class);
        registerDaoClass(CrmPermissionsDao.class);
        registerDaoClass(BusinessEmployeeDao.class);
        registerDaoClass(EmployeeDepartmentDao.class);
    }

    /**
     * Called only from onCreate with false, because a fresh file holds no tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BusinessDao.createTable(db, ifNotExists);
        DepartmentDao.createTable(db, ifNotExists);
        EmployeeDao.createTable(db, ifNotExists);
        FriendDao.createTable(db, ifNotExists);
        UserGroupDao.createTable(db, ifNotExists);
        ContactClassDao.createTable(db, ifNotExists);
        DraftDao.createTable(db, ifNotExists);
        CrmPermissionsDao.createTable(db, ifNotExists);
        BusinessEmployeeDao.createTable(db, ifNotExists);
        EmployeeDepartmentDao.createTable(db, ifNotExists);
    }

    /**
     * dropAllTables is not called by onUpgrade here, so an upgrade keeps the tables it does not
     * name.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        BusinessDao.dropTable(db, ifExists);
        DepartmentDao.dropTable(db, ifExists);
        EmployeeDao.dropTable(db, ifExists);
        FriendDao.dropTable(db, ifExists);
        UserGroupDao.dropTable(db, ifExists);
        ContactClassDao.dropTable(db, ifExists);
        DraftDao.dropTable(db, ifExists);
        CrmPermissionsDao.dropTable(db, ifExists);
        BusinessEmployeeDao.dropTable(db, ifExists);
        EmployeeDepartmentDao.dropTable(db, ifExists);
    }

    /**
     * Opens through DevOpenHelper, so an older file is upgraded before the session is returned.
     */
    public static UserDaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        UserDaoMaster daoMaster = new UserDaoMaster(db);
        return daoMaster.newSession();
    }

    public UserDaoSession newSession() {
        // The default Session scope caches entities by key within the returned session.
        return new UserDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public UserDaoSession newSession(IdentityScopeType type) {
        return new UserDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * The helper invokes this only when the database file is new.
         */
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            UserDaoMaster.createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The branches are not exclusive. For example, old version 3 recreates both Draft and
            // Business, old version 5 recreates only Business, and old version 7 changes nothing.
            // Recreating a table empties it.
            if (oldVersion < 4) {
                DraftDao.dropTable(db, true);
                DraftDao.createTable(db, true);
            }
            // Business is rebuilt from scratch, so its previous rows are gone after this step.
            if (oldVersion < 7) {
                BusinessDao.dropTable(db, true);
                BusinessDao.createTable(db, true);
                // Login is cleared right after Business is emptied, so the user must log in again.
                AppPreference.getInstance().setLoginState(false);   // 重新登录
            }
        }
    }
}
