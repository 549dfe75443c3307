package com.valtefen.xsoft.x6.features.my;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.my.ui.fragment.MyFragment;

import org.robolectric.android.controller.ActivityController;

/** For the My-tab tests, on top of AppTestSupport: the app started on the My tab. */
public final class MyTestSupport {

    private static ActivityController<MainActivity> sMain;

    private MyTestSupport() {
    }

    /** Logs the user in, starts the app from its launcher and opens the My tab; its view, loaded. */
    public static View openMyTab(String phone) {
        AppTestSupport.login(phone);
        sMain = AppTestSupport.launch(MainActivity.class);
        MainActivity main = sMain.get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment fragment = (MyFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(R.string.main_tab_my));
        View view = fragment.getView();
        await(() -> view.findViewById(R.id.v_business).getVisibility() == View.VISIBLE);
        return view;
    }

    /** The main screen goes to the background and comes back, as when a screen over it closes. */
    public static void pauseAndResumeMain() {
        AppTestSupport.returnTo(sMain);
    }
}
