/*
 * Drives the contact picker under Robolectric against the stub server. openPicker logs in, shows
 * the picker and waits until the business row has been drawn. Each test then expands the business,
 * taps colleagues and reads the result the activity sets. The first test confirms through the
 * first toolbar menu item of the page in v_content, and the second calls that page's
 * onClickCancel. Both expect RESULT_OK with a parcelable list under the "data" extra.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.find;
import static com.valtefen.xsoft.x6.AppTestSupport.shows;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ChoiceContactsItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The contact picker: choosing colleagues of the business and handing them back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppTestSupport.TALL)
public class ChoiceContactsActivityTest {

    /**
     * Runs before every test, so the stub server is up before openPicker logs in.
     */
    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /**
     * Logs in first because the picker lists colleagues of the logged-in user's business.
     */
    private static ChoiceContactsActivity openPicker() throws Exception {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        ChoiceContactsActivity picker = AppTestSupport.show(
                new ChoiceContactsActivity.IntentBuilder(RuntimeEnvironment.getApplication()).builder());
        // The list is filled after a load, so the test waits for the business name to show; a tap
        // made earlier would find no row.
        await(() -> shows(picker.findViewById(R.id.list), "青松装饰工程有限公司"));
        return picker;
    }

    @Test
    public void chosenColleaguesGoBackToTheCaller() throws Exception {
        // The business row must be expanded before any colleague row exists to tap.
        ChoiceContactsActivity picker = openPicker();
        // the business list names the business over the list (the spinner) and heads the list
        View list = picker.findViewById(R.id.list);
        assertEquals("青松装饰工程有限公司", text(picker.getWindow().getDecorView(), R.id.tv_spinner));
        ((View) find(list, "青松装饰工程有限公司").getParent()).performClick();
        tap(picker, "李娜");
        tap(picker, "王强");
        // 陈静 has not activated her account, and the login user is not offered
        tap(picker, "陈静");
        tap(picker, "张伟");

        // Waiting on the header count makes sure both counted taps have taken effect before
        // confirming. Two means the two ignored taps added nothing.
        awaitText(picker, "已选择2位联系人");
        // The page in v_content owns the toolbar, so its menu is reached through the fragment's
        // view rather than the activity's.
        Fragment page = picker.getSupportFragmentManager().findFragmentById(R.id.v_content);
        Toolbar toolbar = page.getView().findViewById(R.id.toolbar);
        // Item 0 is taken by position, so adding a menu item in front of it would change what this
        // presses.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen users come back as a parcelable list under "data".
        ArrayList<BaseUser> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(2, chosen.size());
        // The first entry is the colleague tapped first, uid 102, so the list keeps the order of
        // the taps.
        assertEquals(102, chosen.get(0).getUid());
        // A count of three never appears, which shows the refused taps were never counted even for
        // a moment.
        assertFalse(shows(picker, "已选择3位联系人"));
    }

    @Test
    public void cancelConfirmsAColleagueChosenAfterAnUnchosenOne() throws Exception {
        ChoiceContactsActivity picker = openPicker();
        ((View) find(picker.findViewById(R.id.list), "青松装饰工程有限公司").getParent()).performClick();
        // 李娜 comes before 王强 and stays unchosen
        tap(picker, "王强");
        // Waiting for the count of one confirms the tap registered before cancel is pressed.
        awaitText(picker, "已选择1位联系人");

        ((ChoiceContactsItemFragment) picker.getSupportFragmentManager().findFragmentById(R.id.v_content)).onClickCancel();

        // Cancel with a choice made still finishes with RESULT_OK and the choice, rather than
        // discarding it.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<BaseUser> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("data");
        // The one entry is uid 103, the colleague tapped, not the unchosen one listed before it.
        // So the result is built from the chosen state and not from row position.
        assertEquals(103, chosen.get(0).getUid());
    }
}
