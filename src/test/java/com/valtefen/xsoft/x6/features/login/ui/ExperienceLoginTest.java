/*
 * Tests the trial login that is reached from the login screen, against a stub server started
 * before each test. tryWithCode walks the shared path: it opens the trial form, types the phone,
 * confirms sending a code, waits until the send button is disabled, types the code the server
 * recorded and logs in. After that the outcomes differ. An accepted phone ends at the business
 * choice with the app off the normal environment, while an unaccepted one opens a web page
 * instead. A short phone is refused before any request.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.click;
import static com.valtefen.xsoft.x6.AppTestSupport.openLoginScreen;
import static com.valtefen.xsoft.x6.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExperienceLoginTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    /** The trial screen from the login screen, a code asked for the phone, and the code typed. */
    private LoginActivity tryWithCode(String phone) {
        LoginActivity activity = openLoginScreen();
        click(activity, R.id.btn_experience_login);
        // The click's screen change is posted to the main looper; idling runs it so et_phone can
        // be typed into.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.btn_send_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The code is read only once the send button is disabled, so lastSmsCode is called after
        // the send step rather than racing it.
        await(() -> !activity.findViewById(R.id.btn_send_code).isEnabled());
        type(activity, R.id.et_code, mServer.lastSmsCode(phone));
        click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void anApprovedPhoneLogsInOnTheTrialServer() {
        LoginActivity activity = tryWithCode(ZHANG_WEI);

        // The business choice appears after the server answers, so it is polled for by its tag.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog") != null);
        // The trial login leaves the app outside the normal environment, as AppPreference reports
        // it.
        assertFalse(AppPreference.getInstance().isNormalEnvironment());
    }

    @Test
    public void anUnapprovedPhoneIsSentToTheTrialApplication() {
        LoginActivity activity = tryWithCode("13900000021");

        // Instead of the business dialog, the next activity started is the web page.
        Intent page = AppTestSupport.awaitStarted();
        assertEquals(WebViewBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The page address joins the stub server's base URL, the trial page path and the typed
        // phone as tel; it travels in the fragment_arguments bundle under the key data.
        assertEquals(mServer.url() + "static/H5/trial.html?tel=13900000021",
                page.getBundleExtra("fragment_arguments").getString("data"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog"));
    }

    @Test
    public void aShortPhoneIsRefused() {
        LoginActivity activity = openLoginScreen();
        click(activity, R.id.btn_experience_login);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(activity, R.id.et_phone, "1380000");
        click(activity, R.id.btn_send_code);

        // Seven digits are refused before any dialog or request, so the toast is already there and
        // needs no await; the text is compared exactly.
        assertEquals("手机号码长度为11位", ShadowToast.getTextOfLatestToast());
        // The button stays enabled because no code was sent.
        assertTrue(activity.findViewById(R.id.btn_send_code).isEnabled());
    }
}
