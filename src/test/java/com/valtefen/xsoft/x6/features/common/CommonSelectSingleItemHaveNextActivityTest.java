/*
 * Tests the single-choice screen in worker-type mode. When logged in, it lists the types, leads
 * from a chosen type to the worker screen and returns that screen's choice as its own result. When
 * logged out, it shows the failure message. open() builds the activity in worker-type mode for
 * both tests.
 */
package com.valtefen.xsoft.x6.features.common;

import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static com.valtefen.xsoft.x6.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ChoiceWorkerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Choosing a work type, then its workers; and the message when the types can't be had. */
@RunWith(RobolectricTestRunner.class)
public class CommonSelectSingleItemHaveNextActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    private static Activity open() {
        return AppTestSupport.show(CommonSelectSingleItemHaveNextActivity.newIntent(RuntimeEnvironment.getApplication(),
                CommonSelectSingleItemHaveNextActivity.TYPE_WORKER_TYPE));
    }

    @Test
    public void aChosenWorkTypeLeadsToItsWorkersAndTheirChoiceComesBack() throws Exception {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        Activity types = open();
        // The types come from the server, so the test waits for one type and its headcount to
        // appear.
        awaitText(types, "水电工");
        awaitText(types, "(2人)");

        tap(types, "木工");
        // The next menu item starts the worker screen for a result, carrying the chosen type in
        // "work_type".
        shadowOf(types).clickMenuItem(R.id.menu_next);
        ShadowActivity.IntentForResult workers = shadowOf(types).getNextStartedActivityForResult();
        assertEquals(ChoiceWorkerActivity.class.getName(), workers.intent.getComponent().getClassName());
        assertEquals("木工", workers.intent.getStringExtra("work_type"));

        Intent chosen = new Intent().putExtra("data", "钱师傅");
        // Stands in for the worker screen answering; the choice screen must pass the "data" extra
        // on as its own result and finish.
        shadowOf(types).receiveResult(workers.intent, Activity.RESULT_OK, chosen);
        assertTrue(types.isFinishing());
        assertEquals("钱师傅", shadowOf(types).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void withoutALoginTheFailureIsShown() {
        // Clearing the login state before opening makes the type request fail, and that failure is
        // what the screen must show.
        AppPreference.getInstance().setLoginState(false);
        Activity types = open();

        // awaitText waits for the message to appear.
        awaitText(types, "未登录或登录已过期");
    }
}
