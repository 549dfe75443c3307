/*
 * Checks what MainApplication.onCreate has already set up in the per-test process before any test
 * code runs. This covers the static context, the HTTP configuration built from the server_url
 * string, Fresco, the cache, the database session and mWxApi. The other tests call static helpers
 * directly: initHttp, initLoginUser and logout. They read the results back from
 * AppConstants.HttpConfig, AppPreference and the DAO session.
 */
package com.valtefen.xsoft.x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.valtefen.xsoft.x6.db.AppDaoSession;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.http.HttpInterceptor;
import com.valtefen.xsoft.x6.http.OkHttpCookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startUpStepsRan() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // getContext and sApplication must both be the running application instance.
        assertSame(app, MainApplication.getContext());
        assertSame(app, MainApplication.sApplication);
        HttpUrl server = HttpUrl.parse(app.getString(R.string.server_url));
        assertEquals(server, AppConstants.HttpConfig.BASE_HTTP_URL);
        assertEquals(server + "api/", AppConstants.HttpConfig.RETROFIT_HTTP_URL.toString());
        assertTrue(AppConstants.HttpConfig.OK_HTTP_CLIENT.cookieJar() instanceof OkHttpCookie);
        // HttpInterceptor is expected to be the first interceptor in the client's chain.
        assertTrue(AppConstants.HttpConfig.OK_HTTP_CLIENT.interceptors().get(0) instanceof HttpInterceptor);
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(app.getCache());
        assertNotNull(AppDaoSession.getSession());
        assertNotNull(MainApplication.mWxApi);
    }

    @Test
    public void theTrialServerChoiceOutlivesARestart() {
        // The property supplies the trial server URL. initHttp(false) is called with it set, and
        // the second onCreate stands for an app restart, after which the trial URL must still be
        // the one in use.
        System.setProperty("x6.server.trial.url", "http://localhost:18081/trial/");
        MainApplication.initHttp(false);
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("http://localhost:18081/trial/api/", AppConstants.HttpConfig.RETROFIT_HTTP_URL.toString());
    }

    @Test
    public void loginUserIsStoredWithoutLoggingIn() {
        User user = new User();
        user.setUid(42);
        // initLoginUser stores the user's id and database row but leaves the login flag false.
        MainApplication.initLoginUser(user);

        assertEquals(42, AppPreference.getInstance().getLoginUserId());
        assertNotNull(AppDaoSession.getSession().getUserDao().load(42L));
        assertFalse(AppPreference.getInstance().isLogin());
    }

    @Test
    public void logoutWipesTheSession() {
        AppPreference preference = AppPreference.getInstance();
        preference.setLoginUserId(7);
        preference.setLoginState(true);
        preference.setCookie("origin", "[cookie]");

        // logout(false) clears the login flag, resets the user id to 0 and removes the stored
        // cookie.
        MainApplication.logout(false);

        assertFalse(preference.isLogin());
        assertEquals(0, preference.getLoginUserId());
        assertNull(preference.getCookie("origin"));
    }
}
