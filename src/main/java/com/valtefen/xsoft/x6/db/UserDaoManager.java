/*
 * Lazily opens a per-user database named after the logged-in user id and keeps one session for it.
 * getInstance builds the helper, master and session on first use. close shuts that database and
 * drops the instance, so the next getInstance reopens with whatever user id is stored then. This
 * session is separate from the one that UserDaoSession.init stores.
 */
package com.valtefen.xsoft.x6.db;

import android.content.Context;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.MainApplication;

import java.util.Locale;

/**
 * The Database Manager Of 【User】Under Current Logged In Users
 */
public class UserDaoManager {
    /**
     * The user id becomes the file name; for example, id 42 gives "42.db".
     */
    private static final String FORMAT_DB_NAME = "%1$d.db";

    private static volatile UserDaoManager mUserDaoManager;
    private UserDaoSession mSession;
    private UserDaoMaster mUserDaoMaster;
    private UserDaoMaster.DevOpenHelper mHelper;

    public static UserDaoManager getInstance() {
        // Double-checked locking on a volatile field lets only one thread build the manager.
        if (mUserDaoManager == null) {
            synchronized (UserDaoManager.class) {
                if (mUserDaoManager == null) {
                    // The id is read only at construction, so after a login change the old file
                    // stays open until close is called.
                    long userId = AppPreference.getInstance().getLoginUserId();
                    mUserDaoManager = new UserDaoManager(MainApplication.getContext(), String.format(Locale.ROOT, FORMAT_DB_NAME, userId));
                }
            }
        }
        return mUserDaoManager;
    }

    private UserDaoManager(Context context, String dbName) {
        mHelper = new UserDaoMaster.DevOpenHelper(context, dbName);
        mUserDaoMaster = new UserDaoMaster(mHelper.getWritableDb());
        mSession = mUserDaoMaster.newSession();
    }

    public UserDaoSession getSession() {
        return mSession;
    }

    public static void close() {
        if (mUserDaoManager != null) {
            mUserDaoManager.mSession.getDatabase().close();
            // Clearing the instance makes the next getInstance read the current user id again.
            mUserDaoManager =null;
        }
    }
}
