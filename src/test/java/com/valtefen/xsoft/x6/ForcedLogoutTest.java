/*
 * Each test logs in, sets which screen is in front, and calls EMChatHelper's connection callback
 * directly. It then drains the main looper so the work the callback posts runs before the login
 * flag and the next started activity are checked. In the foreground the session ends and the login
 * screen opens; in the background nothing changes.
 */
package com.valtefen.xsoft.x6;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtefen.xsoft.x6.features.login.ui.LoginActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The chat server ends the session (the account logged in elsewhere or removed). */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    @Test
    public void anAccountLoggedInElsewhereGoesBackToTheLoginScreen() throws Exception {
        login(ZHANG_WEI, 1);
        // A created and resumed MainActivity lets the test deliver the started intent to this
        // running instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.foreground(MainActivity.class);
        EMChatHelper.getInstance().onConnectionConflict();
        // The callback's effects are posted to the main looper, so without this idle the
        // assertions would run before them.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreference.getInstance().isLogin());
        // singleTask: the running main screen gets the intent
        main.newIntent(AppTestSupport.nextStarted());
        // The main screen finishes on that intent and starts the login screen.
        assertTrue(main.get().isFinishing());
        assertEquals(LoginActivity.class, AppTestSupport.next().getClass());
    }

    @Test
    public void inTheBackgroundTheSessionIsKept() throws Exception {
        login(ZHANG_WEI, 1);
        AppTestSupport.foreground(null);
        EMChatHelper.getInstance().onUserRemove();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreference.getInstance().isLogin());
        // In the background the callback starts no activity and keeps the login flag set.
        assertNull(AppTestSupport.nextStarted());
    }
}
