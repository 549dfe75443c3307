/*
 * Holds the process-wide session for the app database and gives access to its two DAOs. init opens
 * "x6_database.db" once and caches the session; getSession returns that cached session and throws
 * if init has not run. The constructor clones the configs registered by AppDaoMaster and binds one
 * DAO to each entity class.
 */
package com.valtefen.xsoft.x6.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valtefen.xsoft.x6.dao.UserDao;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.update.AppUpdate;
import com.valtefen.xsoft.x6.update.AppUpdateDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@link AbstractDaoSession}
 */
public class AppDaoSession extends AbstractDaoSession {

    /**
     * Set only by init and never reset, so the first database opened stays in use for the life of
     * the process.
     */
    private static AppDaoSession session;

    public synchronized static AppDaoSession init(Context context) {
        // Only the first call opens the file; later calls return the cached session and ignore
        // their context argument.
        if (session == null) {
            AppDaoMaster.DevOpenHelper helper = new AppDaoMaster.DevOpenHelper(context, "x6_database.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            session = new AppDaoMaster(db).newSession();
        }
        return session;
    }

    public static AppDaoSession getSession() {
        if (session == null) {
            // Callers must run init first, typically at application start.
            throw new IllegalStateException("AppDaoSession 未初始化");
        }
        return session;
    }

    private final DaoConfig userDaoConfig;
    private final DaoConfig appNewVersionDaoConfig;

    private final UserDao userDao;
    private final AppUpdateDao appUpdateDao;

    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope stays separate from other
        // sessions. If AppDaoMaster did not register the DAO, get returns null and the clone call
        // throws.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        appNewVersionDaoConfig = daoConfigMap.get(AppUpdateDao.class).clone();
        appNewVersionDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        appUpdateDao = new AppUpdateDao(appNewVersionDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(AppUpdate.class, appUpdateDao);
    }

    public void clear() {
        // This empties only the in-memory entity caches; rows in the database are untouched.
        userDaoConfig.getIdentityScope().clear();
        appNewVersionDaoConfig.getIdentityScope().clear();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public AppUpdateDao getAppUpdateDao() {
        return appUpdateDao;
    }
}
