package com.valtefen.xsoft.x6;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.common.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtefen.xsoft.x6.db.AppDaoSession;
import com.valtefen.xsoft.x6.db.UserDaoManager;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.http.Cache;
import com.valtefen.xsoft.x6.http.HttpInterceptor;
import com.valtefen.xsoft.x6.http.OkHttpCookie;
import com.valtefen.xsoft.x6.http.OkHttpImagePipelineConfigFactory;
import com.valtefen.xsoft.x6.service.LogService;
import com.valtefen.xsoft.x6.utils.EmojiUtil;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Starts the app: settings, the HTTP stack, images (on the same HTTP client), the offline cache,
 * the app database, emoji and WeChat, in that order; and begins and ends the user's session.
 */
public class MainApplication extends BaseApplication {

    private static final String TAG = "MainApplication";

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public static MainApplication sApplication;

    public static IWXAPI mWxApi;

    private Cache mCache;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        installCrashLog();
        AppPreference.init(this);
        // a start that is already logged in goes back to the servers of its login
        initHttp(AppPreference.getInstance().isNormalEnvironment());
        // images from the server need the session cookies, so Fresco shares the client
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory
                .newBuilder(this, AppConstants.HttpConfig.OK_HTTP_CLIENT).build());
        mCache = new Cache(new File(getCacheDir(), "http_cache"), CACHE_SIZE);
        AppDaoSession.init(this);
        EMChatHelper.init(this);
        EmojiUtil.init(this);
        String wxAppId = getString(R.string.wechat_app_id);
        mWxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        mWxApi.registerApp(wxAppId);
    }

    /**
     * A crash starts the log dump (LogService) before the app's own handler ends the process.
     */
    private void installCrashLog() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                startService(new Intent(MainApplication.this, LogService.class));
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }

    /**
     * Offline copy of the first page of the feed, per user.
     */
    public Cache getCache() {
        return mCache;
    }

    /**
     * Points the app at the normal servers (true) or the trial ones (false) and keeps the choice
     * for the next start. The address is the system property x6.server.url (x6.server.trial.url)
     * or else the string server_url (server_trial_url).
     */
    public static void initHttp(boolean normal) {
        String url = System.getProperty(normal ? "x6.server.url" : "x6.server.trial.url",
                sApplication.getString(normal ? R.string.server_url : R.string.server_trial_url));
        HttpUrl baseUrl = HttpUrl.parse(url);
        AppConstants.HttpConfig.BASE_HTTP_URL = baseUrl;
        AppConstants.HttpConfig.RETROFIT_HTTP_URL = baseUrl.resolve("api/");
        if (AppConstants.HttpConfig.OK_HTTP_CLIENT == null) {
            AppConstants.HttpConfig.OK_HTTP_CLIENT = new OkHttpClient.Builder()
                    .cookieJar(new OkHttpCookie())
                    .addInterceptor(new HttpInterceptor())
                    .build();
        }
        AppPreference.getInstance().setNormalEnvironment(normal);
    }

    /**
     * Makes the user the logged-in one: their id, their row in the app database, and their own
     * database, opened on next use. The login flag is set once a business is chosen.
     */
    public static void initLoginUser(User user) {
        AppPreference.getInstance().setLoginUserId(user.getUid());
        AppDaoSession.getSession().getUserDao().insertOrReplace(user);
        UserDaoManager.close();
    }

    /**
     * Ends the session: chat, the stored session and settings, the user's database and the
     * notifications. {@code showLogin} is false when the caller is the login screen itself.
     */
    public static void logout(boolean showLogin) {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "chat logout");
            }

            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "chat logout failed: " + code + " " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        AppPreference.getInstance().setLoginState(false);
        UserDaoManager.close();
        NotificationManager notificationManager =
                (NotificationManager) sApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (showLogin) {
            sApplication.startActivity(MainActivity.newLogoutIntent(sApplication));
        }
    }

    /**
     * Port of the picture server: the server's own port.
     */
    public static int getPictureServerPort() {
        return AppConstants.HttpConfig.BASE_HTTP_URL.port();
    }
}
