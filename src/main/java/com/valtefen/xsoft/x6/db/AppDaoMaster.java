/*
 * Sets up the app-wide greenDAO database, which holds the UserDao and AppUpdateDao tables under
 * schema version 1. The constructor registers both DAO classes, and newSession hands the resulting
 * config map to an AppDaoSession. OpenHelper creates both tables when the database file is new.
 * DevOpenHelper handles any version change by dropping every table and creating them again, so all
 * stored rows are lost on upgrade.
 */
package com.valtefen.xsoft.x6.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valtefen.xsoft.x6.dao.UserDao;
import com.valtefen.xsoft.x6.update.AppUpdateDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * database operating management
 * interface {@link UserDao} and {@link AppUpdateDao}
 *
 * @see UserDaoMaster
 */
public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * The version number of the database
     * need modify when domain change
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * create all tables
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The tables are created in the order listed; onCreate passes false because a new file
        // cannot already hold them.
        UserDao.createTable(db, ifNotExists);
        AppUpdateDao.createTable(db, ifNotExists);
    }

    /**
     * drop all tables
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserDao.dropTable(db, ifExists);
        AppUpdateDao.dropTable(db, ifExists);
    }

    /**
     * init dao session
     */
    public static AppDaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means a version mismatch wipes both tables before the
        // session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        AppDaoMaster daoMaster = new AppDaoMaster(db);
        return daoMaster.newSession();
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        // Each registerDaoClass call adds an entry to daoConfigMap. A session clones these
        // entries, so a DAO that is not registered here cannot be used by a session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDao.class);
        registerDaoClass(AppUpdateDao.class);
    }

    public AppDaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so the same row loads as the
        // same object until clear is called.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

    /**
     * create table when onCreate
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The helper calls this only when the database file does not exist yet.
            AppDaoMaster.createAllTables(db, false);
        }
    }

    /**
     * change table when onUpgrade
     */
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
            // Dropping with ifExists true tolerates tables that are missing. Recreating through
            // onCreate keeps both steps on one table list, so going from version 1 to 2 leaves
            // empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
