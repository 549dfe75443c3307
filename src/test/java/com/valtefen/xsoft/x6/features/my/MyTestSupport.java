package com.valtefen.xsoft.x6.features.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.android.common.entity.HttpResponse;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.my.ui.fragment.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import x6server.StubServer;

/**
 * For the My-tab tests: the server stand-in, a seeded user logged in with a business chosen (as
 * the login screens leave it), the app started on the My tab, the screens reached from it, and
 * waiting for the app's asynchronous answers.
 */
public final class MyTestSupport {

    /** 张伟: two businesses and a service agent on duty; 李娜 (13800000002): one, no agent. */
    public static final String ZHANG_WEI = "13800000001";
    public static final String LI_NA = "13800000002";

    private MyTestSupport() {
    }

    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("x6.server.url", server.url());
        MainApplication.initHttp(true);
        return server;
    }

    /** The chat helper starts afresh, as in a new process (the JVM keeps it from an earlier test). */
    public static User login(String phone) throws Exception {
        Field instance = EMChatHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EMChatHelper.init(RuntimeEnvironment.getApplication());
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("pwd", "123456");
        body.put("device", "robolectric");
        body.put("os", "Robolectric 35");
        User user = AppRetrofitFactory.getApiService().login(body).toBlocking().first().getData();
        MainApplication.initLoginUser(user);
        AppPreference.getInstance().setKeyGuide("[\"A\",\"B\",\"C\",\"D\"]");
        Map<String, Object> business = new HashMap<>();
        business.put("bussinessid", 1L);
        HttpResponse<Object> chosen = AppRetrofitFactory.getApiService().setBusiness(business).execute().body();
        assertEquals(1, chosen.getStatus());
        for (Business item : user.getBusinesses()) {
            if (item.getId() == 1L) {
                UserPreference.getInstance().setBusiness(item);
            }
        }
        AppPreference.getInstance().setLoginState(true);
        return user;
    }

    /** Logs the user in, starts the app from its launcher and opens the My tab; its view, loaded. */
    public static View openMyTab(String phone) throws Exception {
        login(phone);
        MainActivity main = (MainActivity) show(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment fragment = (MyFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(R.string.main_tab_my));
        View view = fragment.getView();
        await(() -> view.findViewById(R.id.v_business).getVisibility() == View.VISIBLE);
        return view;
    }

    /** Creates the activity and, unless it finished in onCreate, shows it. */
    public static Activity show(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the app started last, shown; it must be one of the app's own. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        return show(intent);
    }

    /** Taps a view of the screen and returns the screen it opens. */
    public static Activity open(View root, int id) {
        root.findViewById(id).performClick();
        return next();
    }

    public static Activity open(Activity activity, int id) {
        return open(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
}
