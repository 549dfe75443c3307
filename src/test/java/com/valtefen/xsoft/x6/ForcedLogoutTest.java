package com.valtefen.xsoft.x6;

import static com.valtefen.xsoft.x6.features.login.LoginTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.features.login.LoginTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.valtefen.xsoft.x6.features.login.LoginTestSupport;
import com.valtefen.xsoft.x6.features.login.ui.LoginActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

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

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    private static void inForeground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void anAccountLoggedInElsewhereGoesBackToTheLoginScreen() throws Exception {
        login(ZHANG_WEI, 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        inForeground();
        EMChatHelper.getInstance().onConnectionConflict();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreference.getInstance().isLogin());
        // singleTask: the running main screen gets the intent
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(main.get().isFinishing());
        assertEquals(LoginActivity.class, LoginTestSupport.nextActivity().getClass());
    }

    @Test
    public void inTheBackgroundTheSessionIsKept() throws Exception {
        login(ZHANG_WEI, 1);
        EMChatHelper.getInstance().onUserRemove();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreference.getInstance().isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
