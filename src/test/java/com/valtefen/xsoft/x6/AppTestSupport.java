package com.valtefen.xsoft.x6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.entity.HttpResponse;
import com.android.common.util.ToastUtil;
import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.valtefen.xsoft.x6.db.AppDaoSession;
import com.valtefen.xsoft.x6.db.UserDaoManager;
import com.valtefen.xsoft.x6.db.UserDaoSession;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.crm.adapter.CrmAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmFragment;
import com.valtefen.xsoft.x6.features.login.model.LoginModel;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.login.ui.LoginActivity;
import com.valtefen.xsoft.x6.videoeditor.view.NormalProgressDialog;
import com.umeng.socialize.UMShareAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import x6server.StubServer;

/**
 * Shared test set-up: each test runs as a new process of the app would (statics reset before the
 * application starts, see {@link #newProcess}; the test's servers stopped after it, see
 * {@link #endProcess}), the server stand-in on this machine, a seeded user logged in as the login
 * and business screens leave it, the app's screens started as the system starts them, waiting for
 * the app's asynchronous answers, and reading and tapping what a screen shows.
 */
public final class AppTestSupport {

    /** 张伟 (uid 101, chat name x6_101): two businesses, friends 李娜, 王强 and 周敏; the admin of business 1. */
    public static final String ZHANG_WEI = "13800000001";
    /** 李娜 (uid 102, x6_102): one business, a member of 张伟's group 设计讨论组, sells. */
    public static final String LI_NA = "13800000002";
    /** The password of every seeded user but the invited one (stubs/x6server/seed.json). */
    public static final String PASSWORD = "123456";

    /** A screen tall enough for a whole list (a list lays out only the rows it shows). */
    public static final String TALL = "w360dp-h1600dp";

    private static final long TIMEOUT_MILLIS = 10000;

    /** The servers the running test started; stopped when it ends. */
    private static final List<StubServer> sServers = new ArrayList<>();

    private AppTestSupport() {
    }

    // ---- one process per test

    /**
     * The app's statics as a new process has them; TestMainApplication calls this before the
     * application starts. Robolectric keeps one class loader for the tests of a run, so each
     * singleton, cache and listener list would otherwise come from an earlier test (with its
     * application, temporary folders and servers).
     */
    static void newProcess() {
        // the chat helper and the chat client (logged-in user, listeners, conversations): the
        // application's start makes the helper again, which starts the client afresh
        setStatic(EMChatHelper.class, "instance", null);
        clear(field(EMGroupManager.class, "groupChangeListeners", EMClient.getInstance().groupManager()));
        // the HTTP client (its calls and connections) and the API built on it
        AppConstants.HttpConfig.OK_HTTP_CLIENT = null;
        setStatic(AppRetrofitFactory.class, "sApiService", null);
        setStatic(AppRetrofitFactory.class, "sBaseUrl", null);
        // the databases, opened again in this test's folders
        setStatic(AppDaoSession.class, "session", null);
        setStatic(UserDaoSession.class, "session", null);
        setStatic(UserDaoManager.class, "mUserDaoManager", null);
        // the FileProvider's roots, which point into an earlier test's folders
        clear(staticField(android.support.v4.content.FileProvider.class, "sCache"));
        // listeners, dialogs, toasts and lists kept in statics by the app
        clear(staticField(UserPreference.class, "sListeners"));
        setStatic(NormalProgressDialog.class, "sDialog", null);
        setStatic(ToastUtil.class, "mToast", null);
        setStatic(UMShareAPI.class, "instance", null);
        CrmFragment.bannersList = new ArrayList<>();
        CrmAdapter.bannersList = new ArrayList<>();
    }

    /**
     * The end of a test's process (TestMainApplication.onTerminate, after the test's @After): the
     * requests still under way end here rather than answer into the next test, then the test's
     * servers stop and its settings (server, device position, scanned code) are cleared.
     */
    static void endProcess() {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (networkBusy() && System.currentTimeMillis() < end) {
            sleep();
        }
        for (StubServer server : sServers) {
            server.stop();
        }
        sServers.clear();
        ChatServer.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("x6.")) {
                System.clearProperty(name);
            }
        }
    }

    // ---- the server and the login

    /** Starts a server stand-in (fresh from the seed) and points the app at it, also as the trial server. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        sServers.add(server);
        System.setProperty("x6.server.url", server.url());
        System.setProperty("x6.server.trial.url", server.url());
        MainApplication.initHttp(true);
        return server;
    }

    /** Logs the user in to the first of the user's businesses (business 1 for 张伟 and 李娜). */
    public static User login(String phone) {
        return login(phone, 0);
    }

    /**
     * Logs the user in as the login screen does (server, login user, newbie guide seen, chat
     * server) and chooses the business as ChoiceBusinessDialog does (server, preferences);
     * {@code businessId} 0 takes the first.
     */
    public static User login(String phone, long businessId) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", PASSWORD);
        params.put("device", "robolectric");
        params.put("os", "Robolectric 35");
        HttpResponse<User> response = AppRetrofitFactory.getApiService().login(params).toBlocking().first();
        if (response.getStatus() != 1) {
            throw new IllegalStateException("login refused: " + response.getMsg());
        }
        User user = response.getData();
        user.setPhone(phone);
        MainApplication.initLoginUser(user);
        AppPreference.getInstance().setKeyGuide("[\"A\",\"B\",\"C\",\"D\"]");

        ArrayList<Business> businesses = user.getBusinesses();
        Business business = businesses.get(0);
        for (Business item : businesses) {
            if (item.getId() == businessId) {
                business = item;
            }
        }
        Map<String, Object> choice = new HashMap<>();
        choice.put("bussinessid", business.getId());
        try {
            HttpResponse<Object> chosen = AppRetrofitFactory.getApiService().setBusiness(choice).execute().body();
            assertEquals(1, chosen.getStatus());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        UserPreference.getInstance().setBusiness(business);
        AppPreference.getInstance().setLoginState(true);

        LoginModel.loginEm(user, null);
        settle();
        return user;
    }

    // ---- the app's screens

    /** The launcher, as a device starts it; returns the activity it ends on. */
    public static Activity start() {
        Activity launcher = show(launchIntent());
        return launcher.isFinishing() ? next() : launcher;
    }

    /** The app's start for a user who is not logged in: the login screen. */
    public static LoginActivity openLoginScreen() {
        Activity activity = start();
        assertEquals(LoginActivity.class, activity.getClass());
        return (LoginActivity) activity;
    }

    /** Starts the launcher activity of the app, as a user's tap on its icon does. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> expected) {
        Intent intent = launchIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return showController(intent);
    }

    private static Intent launchIntent() {
        Application application = RuntimeEnvironment.getApplication();
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    /** The screen goes to the background and comes back, as when a screen over it closes. */
    public static void returnTo(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
    }

    /**
     * The user logs out through 我的 → 设置 and {@code phone} logs in on the login screen; the new
     * main screen, on its 消息 tab.
     */
    public static MainActivity logOutAndLogIn(MainActivity main, String phone) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        open(main, R.id.v_item_setting).findViewById(R.id.btn_login).performClick();
        await(() -> !AppPreference.getInstance().isLogin());
        Activity login = openLoginScreen();
        type(login, R.id.et_mobile_number, phone);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        MainActivity after = next();
        ((TabLayout) after.findViewById(R.id.tabs)).getTabAt(1).select();
        return after;
    }

    /** Creates the activity and, unless it finished in onCreate (as on a device), shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T show(Intent intent) {
        return (T) showController(intent).get();
    }

    /** As {@link #show}, for a test that takes the activity through its lifecycle itself. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> showController(Intent intent) {
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
            foreground(type);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The screen of this app that the app starts next (waiting for it), shown. Started system
     * screens, such as a permission request, are passed over.
     */
    public static <T extends Activity> T next() {
        return show(awaitStarted());
    }

    /** Waits for the next activity the app starts, past permission requests, and returns it. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The next activity the app started (not shown), past permission requests; null when none. */
    public static Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Taps a view of the screen and returns the screen it opens. */
    public static <T extends Activity> T open(View root, int id) {
        root.findViewById(id).performClick();
        return next();
    }

    public static <T extends Activity> T open(Activity activity, int id) {
        return open(activity.getWindow().getDecorView(), id);
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * What the system tells of the app: in the foreground with the activity on top, or, for null,
     * in the background with no task left.
     */
    public static void foreground(Class<? extends Activity> top) {
        Application application = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(application, top != null ? top.getName() : "com.android.launcher.Launcher");
        shadowOf(manager).setTasks(top != null ? Collections.singletonList(task) : Collections.emptyList());
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                application.getPackageName(), Process.myPid(), null);
        process.importance = top != null ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    // ---- waiting for the app

    /**
     * Runs the main looper until the condition holds (the answers come from other threads). The
     * clock moves on with the waiting, so that delayed work and animations come to their end.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            sleep();
        }
    }

    /** Lets the requests under way (and what they post to the main thread) end. */
    public static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = networkBusy() ? 0 : quiet + 1;
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean networkBusy() {
        OkHttpClient client = AppConstants.HttpConfig.OK_HTTP_CLIENT;
        if (client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
            return true;
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("RxIoScheduler") || name.startsWith("RxCachedThreadScheduler"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what a screen shows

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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /** Every text shown inside the view. */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            builder.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }

    /** A shown text (not a text field) under the root that reads the text (blanks around it aside), or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown()
                && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view shows the text now. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Whether the activity (with its fragments) shows the text now. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the activity shows the text. */
    public static void awaitText(Activity activity, String text) {
        await(() -> shows(activity, text));
    }

    /** Waits until the activity shows the text, then taps the list row (or view) that shows it. */
    public static void tap(Activity activity, String text) {
        View view = shownText(activity, text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    public static View row(Activity activity, String text) {
        View view = shownText(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View shownText(Activity activity, String text) {
        awaitText(activity, text);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Presses a button of the dialog shown last (the support-library AlertDialog). */
    public static void clickDialogButton(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    // ---- statics

    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Class<?> type, String name, Object owner) {
        try {
            return field(type, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object staticField(Class<?> type, String name) {
        return field(type, name, null);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Object collectionOrMap) {
        if (collectionOrMap instanceof Map) {
            ((Map<?, ?>) collectionOrMap).clear();
        } else if (collectionOrMap != null) {
            ((Collection<?>) collectionOrMap).clear();
        }
    }

    /** A content provider of the device that the tests fill: it only answers queries. */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
