package com.valtefen.xsoft.x6.features.contacts;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.robolectric.android.controller.ActivityController;

/** For the contacts tests, on top of AppTestSupport: the contacts tab of the main screen. */
public final class ContactsTestSupport {

    private static ActivityController<MainActivity> sMain;

    private ContactsTestSupport() {
    }

    /** The app's start for 张伟, then the contacts tab, once its sections have loaded. */
    public static MainActivity openContactsTab() {
        AppTestSupport.login(ZHANG_WEI);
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
        AppTestSupport.returnTo(sMain);
    }
}
