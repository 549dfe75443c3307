/*
 * Drives the change-phone screen end to end against a stub server that is started before each
 * test: the password check, the new number, the SMS code and then the result dialog. The helper
 * confirm waits for the latest AlertDialog to show, presses its positive button and runs the main
 * looper, so that the work the click posted is done before the next step. The one test then checks
 * three things: the local user record, that the screen finishes, and that the server accepts a
 * login with the new phone.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.click;
import static com.valtefen.xsoft.x6.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.features.my.ui.activity.ChangePhoneActivity;
import com.valtefen.xsoft.x6.widget.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * Set anew by startServer before each test; the test reads back from it the SMS code the app
     * made it send for a phone.
     */
    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    private static void confirm() {
        // Polled with await because the dialog may come up only after background work; the
        // instanceof check keeps the cast below from meeting another kind of dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted to the main looper, so the next step sees their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewPhoneIsCheckedWithAnSmsCodeAndReplacesTheOldOne() throws Exception {
        AppTestSupport.login("13800000003", 1);
        ChangePhoneActivity activity = AppTestSupport.show(
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class));
        click(activity, R.id.btn_change_phone);
        // The click's follow-up is posted; idling makes the password field ready before typing.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.et_password, AppTestSupport.PASSWORD);
        click(activity, R.id.btn_ok);
        confirm();
        ((ClearEditText) activity.findViewById(R.id.et_mobile_number)).setText("13900000031");
        click(activity, R.id.btn_next);
        confirm();
        await(() -> activity.findViewById(R.id.et_code) != null);
        // The code is taken from the stub server for the new number, so the test depends on no
        // fixed code.
        type(activity, R.id.et_code, mServer.lastSmsCode("13900000031"));
        click(activity, R.id.btn_next);

        // the phone is stored on the io thread before the answer reaches the screen, which then
        // closes its progress dialog and shows the result
        await(() -> "13900000031".equals(DaoHelper.getUserDao().getLoginUser().getPhone())
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button of the result dialog closes the screen.
        assertTrue(activity.isFinishing());
        Map<String, Object> body = new HashMap<>();
        body.put("phone", "13900000031");
        body.put("pwd", AppTestSupport.PASSWORD);
        // Checks the server side as well: a login request with the new phone and the unchanged
        // password is run synchronously through toBlocking().first() and must return uid 103.
        assertEquals(103, AppRetrofitFactory.getApiService().login(body).toBlocking().first().getData().getUid());
    }
}
