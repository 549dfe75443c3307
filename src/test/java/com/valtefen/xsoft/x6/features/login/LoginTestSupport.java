package com.valtefen.xsoft.x6.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.entity.HttpResponse;
import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.model.LoginModel;
import com.valtefen.xsoft.x6.features.login.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import x6server.StubServer;

/**
 * For the login and main screen tests: the server stand-in (also as the trial server), the app's
 * start, a seeded user logged in as the login screens leave it, and waiting for the app's
 * asynchronous answers.
 */
public final class LoginTestSupport {

    /** 张伟: two businesses; 刘洋 (13800000004) has login protection on; every password is 123456. */
    public static final String ZHANG_WEI = "13800000001";

    private LoginTestSupport() {
    }

    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("x6.server.url", server.url());
        System.setProperty("x6.server.trial.url", server.url());
        return server;
    }

    /** The launcher, as a device starts it; returns the activity it ends on. */
    public static Activity start() {
        restartChat();
        MainApplication.initHttp(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = show(launch);
        return launcher.isFinishing() ? nextActivity() : launcher;
    }

    /** The app's start for a user who is not logged in: the login screen. */
    public static LoginActivity openLoginScreen() {
        Activity activity = start();
        assertEquals(LoginActivity.class, activity.getClass());
        return (LoginActivity) activity;
    }

    /** Logs the user in to the business as the login and business screens leave it. */
    public static User login(String phone, long businessId) throws Exception {
        restartChat();
        MainApplication.initHttp(true);
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("pwd", "123456");
        body.put("device", "robolectric");
        User user = AppRetrofitFactory.getApiService().login(body).toBlocking().first().getData();
        MainApplication.initLoginUser(user);
        AppPreference.getInstance().setKeyGuide("[\"A\",\"B\",\"C\",\"D\"]");
        Map<String, Object> business = new HashMap<>();
        business.put("bussinessid", businessId);
        HttpResponse<Object> chosen = AppRetrofitFactory.getApiService().setBusiness(business).execute().body();
        assertEquals(1, chosen.getStatus());
        for (com.valtefen.xsoft.x6.entity.contacts.Business item : user.getBusinesses()) {
            if (item.getId() == businessId) {
                UserPreference.getInstance().setBusiness(item);
            }
        }
        AppPreference.getInstance().setLoginState(true);
        LoginModel.loginEm(user, null);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /**
     * The chat helper as the app's start makes it in a new process (the JVM keeps the one of an
     * earlier test otherwise).
     */
    private static void restartChat() {
        try {
            Field instance = EMChatHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        EMChatHelper.init(RuntimeEnvironment.getApplication());
    }

    /** The activity the app started last (and not yet taken), built and shown; null when none. */
    public static Activity nextActivity() {
        Intent next = nextStarted();
        return next == null ? null : show(next);
    }

    /** The next activity the app started, past the system's own screens (permission requests). */
    public static Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Creates the activity and, unless it finished in onCreate (as on a device), shows it. */
    public static Activity show(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
            foreground(controller.get().getClass());
        }
        return controller.get();
    }

    /**
     * What the system tells of the app: in the foreground with the activity on top, or, for null,
     * in the background.
     */
    public static void foreground(Class<? extends Activity> top) {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(),
                top != null ? top.getName() : "com.android.launcher.Launcher");
        shadowOf(manager).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        process.importance = top != null ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    /** Lets the requests still under way end here, not in the next test. */
    public static void settle() {
        Dispatcher dispatcher = AppConstants.HttpConfig.OK_HTTP_CLIENT.dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
    }

    /** Lays a window's views out at a phone's size, as a device does before a tap. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Runs the main looper until the condition holds (the answers come from other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A text toast as a device makes it for this app (target 28): with its own view, holding the
     * text in android.R.id.message, which ToastUtil restyles. Robolectric's own makes none.
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {

        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            FrameLayout view = new FrameLayout(context);
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(text);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
