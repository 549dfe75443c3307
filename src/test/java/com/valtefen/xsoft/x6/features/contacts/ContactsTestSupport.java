package com.valtefen.xsoft.x6.features.contacts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.login.LoginTestSupport;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For the contacts tests: 张伟 logged in to business 1, the contacts tab opened from the app's
 * start, and finding and tapping what a screen shows.
 */
public final class ContactsTestSupport {

    /** 张伟 (uid 101): friends 李娜, 王强 (class 同事) and 周敏 (class 朋友, no phone). */
    public static final String ZHANG_WEI = LoginTestSupport.ZHANG_WEI;

    private ContactsTestSupport() {
    }

    /** A screen tall enough for the whole contacts tab (a list lays out only the rows it shows). */
    public static final String TALL = "w360dp-h1600dp";

    private static ActivityController<MainActivity> sMain;

    /** The app's start for 张伟, then the contacts tab, once its sections have loaded. */
    public static MainActivity openContactsTab() throws Exception {
        LoginTestSupport.login(ZHANG_WEI, 1);
        MainApplication.initHttp(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        sMain = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = sMain.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        final View root = activity.getWindow().getDecorView();
        LoginTestSupport.await(() -> find(root, "手机通讯录") != null);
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

    /** The activity the app started last, shown; fails when there is none. */
    public static Activity next() {
        Activity activity = LoginTestSupport.nextActivity();
        if (activity == null) {
            fail("no activity was started");
        }
        return activity;
    }

    /** The intent of the activity the app started last (not shown). */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the activity shows the text, then taps the list row (or view) that shows it. */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        LoginTestSupport.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Waits until the activity shows the text. */
    public static void awaitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        LoginTestSupport.await(() -> find(root, text) != null);
    }

    /** Whether the activity (with its fragments) shows the text now. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** A shown text (not a text field) under the root that reads the text (blanks around it aside), or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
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

    /** The list row (the RecyclerView's child) that shows the text. */
    public static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        LoginTestSupport.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view of the fragment under the tag. */
    public static View fragmentView(Activity activity, String tag) {
        Fragment fragment = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }
}
