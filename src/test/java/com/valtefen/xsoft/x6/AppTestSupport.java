package com.valtefen.xsoft.x6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.common.entity.HttpResponse;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x6server.StubServer;

/**
 * Shared test set-up: the server stand-in on this machine, a seeded user logged in the way the
 * login screen and the business dialog do it, and the app's screens started from its launcher.
 */
public final class AppTestSupport {

    /** Seeded users (stubs/x6server/seed.json); all but the invited one have the password 123456. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** Starts a fresh server stand-in and points the app at it. Stop it after the test. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("x6.server.url", server.url());
        System.setProperty("x6.server.trial.url", server.url());
        MainApplication.initHttp(true);
        return server;
    }

    /** Logs the seeded user in with the first of their businesses chosen. */
    public static User login() {
        return login(PHONE, PASSWORD, 0);
    }

    /**
     * Logs in as LoginModel does (server, login user, chat server), then chooses the business at
     * {@code businessIndex} as ChoiceBusinessDialog does (server, business table, preferences).
     */
    public static User login(String phone, String password, int businessIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", password);
        params.put("device", "test-device");
        params.put("os", "robolectric");
        HttpResponse<User> response = AppRetrofitFactory.getApiService().login(params).toBlocking().first();
        if (response.getStatus() != 1) {
            throw new IllegalStateException("login refused: " + response.getMsg());
        }
        User user = response.getData();
        user.setPhone(phone);
        MainApplication.initLoginUser(user);
        // the chat client as a new process of the app has it (the JVM keeps an earlier test's)
        EMClient.getInstance().init(MainApplication.sApplication, new EMOptions());
        EMClient.getInstance().login(user.getEmUsername(), user.getEmPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new IllegalStateException("chat login refused: " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        ArrayList<Business> businesses =
                AppRetrofitFactory.getApiService().getMyBusinessList().toBlocking().first().getData();
        DaoHelper.getBusinessDao().clearAndCreate(businesses);
        Business business = businesses.get(businessIndex);
        Map<String, Object> choice = new HashMap<>();
        choice.put("bussinessid", business.getId());
        try {
            AppRetrofitFactory.getApiService().setBusiness(choice).execute();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        UserPreference.getInstance().setBusiness(business);
        AppPreference.getInstance().setLoginState(true);
        idle();
        return user;
    }

    /** Starts the launcher activity of the app, as a user's tap on its icon does. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> expected) {
        Intent intent = MainApplication.sApplication.getPackageManager()
                .getLaunchIntentForPackage(MainApplication.sApplication.getPackageName());
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new IllegalStateException("launcher is " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /** Starts the next activity that {@code from} started, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new IllegalStateException("started: " + intent);
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Lets the app's background work (server calls on io threads) finish and runs what it posts
     * to the main thread, until nothing is left or the time is up.
     */
    public static void idle() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle() || System.currentTimeMillis() < end && busy());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("RxIoScheduler") || name.startsWith("OkHttp ") && !name.contains("ConnectionPool"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
