package com.valtefen.xsoft.x6.features.contacts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import x6server.StubServer;

/**
 * For the contacts tests: a seeded user logged in with business 1 chosen, the contacts tab opened
 * from the app's start, and finding and tapping what a screen shows.
 */
public final class ContactsTestSupport {

    /** 张伟 (uid 101): friends 李娜, 王强 (class 同事) and 周敏 (class 朋友, no phone). */
    public static final String ZHANG_WEI = AppTestSupport.PHONE;
    /** 李娜 (uid 102), a member of 张伟's group 设计讨论组. */
    public static final String LI_NA = "13800000002";

    /** A screen tall enough for the whole contacts tab (a list lays out only the rows it shows). */
    public static final String TALL = "w360dp-h1600dp";

    private static ActivityController<MainActivity> sMain;

    private ContactsTestSupport() {
    }

    public static StubServer startServer() {
        return AppTestSupport.startServer();
    }

    /**
     * Logs the user in to business 1 (their first), past the newbie guide. The chat helper starts
     * afresh, as in a new process (the JVM keeps it from an earlier test otherwise).
     */
    public static User login(String phone) {
        try {
            Field instance = EMChatHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        EMChatHelper.init(RuntimeEnvironment.getApplication());
        User user = AppTestSupport.login(phone, AppTestSupport.PASSWORD, 0);
        AppPreference.getInstance().setKeyGuide("[\"A\",\"B\",\"C\",\"D\"]");
        return user;
    }

    /** The app's start for 张伟, then the contacts tab, once its sections have loaded. */
    public static MainActivity openContactsTab() {
        login(ZHANG_WEI);
        sMain = AppTestSupport.launch(MainActivity.class);
        MainActivity activity = sMain.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        awaitText(activity, "手机通讯录");
        return activity;
    }

    /** The contacts tab's fragment view. */
    public static View contactsTab(MainActivity activity) {
        String title = activity.getResources().getStringArray(R.array.main_tab_titles)[3];
        return activity.getSupportFragmentManager().findFragmentByTag(title).getView();
    }

    /** The main screen goes to the background and comes back, as when a screen over it closes. */
    public static void pauseAndResumeMain() {
        sMain.pause().stop().restart().start().resume();
    }

    /** Creates the activity and, unless it finished in onCreate (as on a device), shows it. */
    public static Activity show(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /**
     * The screen of this app that the app starts next (waiting for it), shown. Started system
     * dialogs, such as a permission request, are passed over.
     */
    public static Activity next() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextIntent()) != null && started[0].getComponent() != null);
        return show(started[0]);
    }

    /** The intent of the activity the app started last (not shown). */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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

    /** Waits until the activity shows the text. */
    public static void awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, text) != null);
    }

    /** Waits until the activity shows the text, then taps the list row (or view) that shows it. */
    public static void tap(Activity activity, String text) {
        View view = shown(activity, text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    public static View row(Activity activity, String text) {
        View view = shown(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether the activity (with its fragments) shows the text now. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View shown(Activity activity, String text) {
        awaitText(activity, text);
        return find(activity.getWindow().getDecorView(), text);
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
}
