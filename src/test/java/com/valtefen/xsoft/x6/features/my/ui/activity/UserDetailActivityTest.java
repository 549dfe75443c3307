/*
 * Robolectric tests for UserDetailActivity, which is opened directly by intent for a user id while
 * ZHANG_WEI is logged in. They check that the user's dynamics can be hidden from a contact's
 * detail, with the result read from the server through lookDynamicOnServer. They also check that a
 * user who is not yet a contact can be added from the toolbar menu, both on a fresh screen and
 * after the screen is recreated.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.login;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddFriendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
        // The login happens without the UI, so each test can open the detail screen straight away.
        login(ZHANG_WEI);
    }

    /** The detail of a user as a tap on their avatar opens it, loaded. */
    private static Activity openDetail(long uid) {
        Activity detail = show(UserDetailActivity.newIntent(RuntimeEnvironment.getApplication(), uid));
        // The screen counts as loaded once the switch exists and the name is filled in.
        await(() -> detail.findViewById(R.id.v_switch) != null && !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return detail;
    }

    /** The menu of the screen's toolbar, as the user sees it. */
    private static Menu toolbarMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
    }

    /** Whether the server has the login user not looking at the user's dynamics (1) or looking (0). */
    private static int lookDynamicOnServer(long uid) {
        // The IOException is wrapped, which keeps the method free of checked exceptions, so the
        // tests, which declare none, and the await condition can call it.
        try {
            Map<String, Long> params = new HashMap<>();
            params.put("uid", uid);
            return AppRetrofitFactory.getApiService().getUserDetail(params).execute().body().getData().getIsLookDynamic();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aContactsDetailShowsThemAndCanHideTheirDynamics() {
        // In this data, user 102 is the contact 李娜, and she starts with her dynamics shown.
        Activity detail = openDetail(102);
        assertEquals("李娜", text(detail.getWindow().getDecorView(), R.id.tv_name));
        CompoundButton hide = detail.findViewById(R.id.v_switch);
        assertFalse(hide.isChecked());

        hide.performClick();
        await(() -> lookDynamicOnServer(102) == 1);
        // A freshly opened detail must read the hidden state back, so the switch is checked.
        assertTrue(((CompoundButton) openDetail(102).findViewById(R.id.v_switch)).isChecked());
    }

    @Test
    public void aUserWhoIsNoContactYetCanBeAskedToBeOne() {
        // User 104 is not a contact, so the add action on the toolbar menu starts
        // AddFriendActivity.
        Activity detail = openDetail(104);
        toolbarMenu(detail).performIdentifierAction(R.id.menu_add, 0);
        assertEquals(AddFriendActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWhoIsNoContactYetCanStillBeAskedAfterTheScreenIsRecreated() {
        ActivityController<Activity> screen = AppTestSupport.showController(
                UserDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 104));
        await(() -> !text(screen.get().getWindow().getDecorView(), R.id.tv_name).isEmpty());
        // Idling after recreate lets the new instance build its menu before the add item's
        // visibility is read.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toolbarMenu(screen.get()).findItem(R.id.menu_add).isVisible());
    }
}
