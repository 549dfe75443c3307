package com.valtefen.xsoft.x6;

import static com.valtefen.xsoft.x6.features.login.LoginTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.features.login.LoginTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtefen.xsoft.x6.features.login.LoginTestSupport;
import com.valtefen.xsoft.x6.features.login.ui.LoginActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import x6server.StubServer;

/** The chat server ends the session (the account logged in elsewhere or removed). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTestSupport.TextToast.class)
public class ForcedLogoutTest {

    private static StubServer sServer;

    @BeforeClass
    public static void startServer() {
        sServer = LoginTestSupport.startServer();
    }

    @After
    public void settle() {
        LoginTestSupport.settle();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void anAccountLoggedInElsewhereGoesBackToTheLoginScreen() throws Exception {
        login(ZHANG_WEI, 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginTestSupport.foreground(MainActivity.class);
        EMChatHelper.getInstance().onConnectionConflict();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreference.getInstance().isLogin());
        // singleTask: the running main screen gets the intent
        main.newIntent(LoginTestSupport.nextStarted());
        assertTrue(main.get().isFinishing());
        assertEquals(LoginActivity.class, LoginTestSupport.nextActivity().getClass());
    }

    @Test
    public void inTheBackgroundTheSessionIsKept() throws Exception {
        login(ZHANG_WEI, 1);
        LoginTestSupport.foreground(null);
        EMChatHelper.getInstance().onUserRemove();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreference.getInstance().isLogin());
        assertNull(LoginTestSupport.nextStarted());
    }
}
