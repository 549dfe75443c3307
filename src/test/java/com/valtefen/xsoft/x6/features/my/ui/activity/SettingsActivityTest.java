/*
 * Robolectric tests for ZHANG_WEI's settings screen and the screens it opens: the toolbar,
 * clearing the cache, notifications, about, and logging out. Each test opens the settings screen
 * through openSettings and then acts on one item. The stub server is started before each test, so
 * the logout test can check that the server's session has ended.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.open;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.my.MyTestSupport.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    private static Activity openSettings() throws Exception {
        Activity settings = open(openMyTab(ZHANG_WEI), R.id.v_item_setting);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void theToolbarNamesTheScreenAndItsArrowGoesBack() throws Exception {
        Activity settings = openSettings();
        android.view.ViewGroup bar = settings.findViewById(R.id.action_bar);
        assertEquals("设置", text(bar, R.id.action_bar_title));
        // The up arrow is an ImageButton inside the toolbar with no id used here, so the loop
        // clicks every ImageButton child it finds.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndClearsTheSize() throws Exception {
        // A 4096-byte file in a subfolder of the cache gives the cache a nonzero size, so the
        // summary shows a size in bytes before the clear.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity settings = openSettings();
        View cache = settings.findViewById(R.id.v_item_clean_cache);
        // The size is worked out after the screen opens, so the test waits for a summary that ends
        // in B.
        await(() -> text(cache, R.id.tv_summary).endsWith("B"));

        cache.performClick();
        await(() -> "已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(cache, R.id.tv_summary));
        // Clearing deletes the files but keeps the folders that held them, and the summary then
        // becomes empty.
        assertFalse(cached.exists());
        assertTrue(cached.getParentFile().exists());
    }

    @Test
    public void turningNotificationsOffHidesTheirDetailsAndIsKept() throws Exception {
        Activity notifications = open(openSettings(), R.id.v_item_notification);
        CompoundButton master = notifications.findViewById(R.id.v_switch);
        // Notifications start on, as the master switch shows when the screen opens.
        assertTrue(master.isChecked());

        master.performClick();
        // The click updates UserPreference at once, with no wait, and hides the tv_hint detail.
        assertFalse(UserPreference.getInstance().isShowNotification());
        assertEquals(View.GONE, notifications.findViewById(R.id.tv_hint).getVisibility());
        // the other three are only hidden
        assertTrue(UserPreference.getInstance().isNotificationSound());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity about = open(openSettings(), R.id.v_item_about);
        assertEquals("关于", text(about.getWindow().getDecorView(), R.id.action_bar_title));
        // The version line joins the app name with v1.0.
        assertEquals(about.getString(R.string.app_name) + " v1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndInTheApp() throws Exception {
        Activity settings = openSettings();
        // On this screen, btn_login is the logout button.
        settings.findViewById(R.id.btn_login).performClick();

        await(() -> !AppPreference.getInstance().isLogin());
        // A 401 from getWaterContent shows that the server no longer accepts the old session.
        assertEquals(401, AppRetrofitFactory.getApiService().getWaterContent().execute().code());
    }
}
