/*
 * Tests the registration and code-login flows that open from links on the login screen, against a
 * stub server started before each test. askForCode types the phone on the login screen, follows
 * the given link into RegisterActivity, presses next and confirms the dialog. enterCode then waits
 * for the fragment tagged code, types the code the server recorded, and waits for the fragment
 * tagged password. passwordRow reaches that step's fields by position. The tests cover full
 * registration, mismatched passwords, skipping the password to choose a business, the code length
 * rule, focus on the code field and an unregistered phone.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.click;
import static com.valtefen.xsoft.x6.AppTestSupport.layOut;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.openLoginScreen;
import static com.valtefen.xsoft.x6.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.features.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    /** From the login screen: the link with this id, the typed phone and the confirm dialog. */
    private static RegisterActivity askForCode(int link, String phone) {
        LoginActivity login = openLoginScreen();
        // The phone is typed on the login screen before the link is pressed.
        type(login, R.id.et_mobile_number, phone);
        // The link decides the flow: the tests use tv_register for signing up and tv_code_login
        // for logging in with a code.
        click(login, link);
        RegisterActivity activity = next();
        // Next opens a confirm dialog, which is pressed right away, so it must be showing once the
        // click returns.
        click(activity, R.id.btn_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return activity;
    }

    /** Up to the password step, with the code the server sent. */
    private RegisterActivity enterCode(int link, String phone) {
        RegisterActivity activity = askForCode(link, phone);
        // The code step appears after the server answers, so it is polled for.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("code") != null);
        type(activity, R.id.et_code, mServer.lastSmsCode(phone));
        click(activity, R.id.btn_next);
        // Waiting for the password fragment ensures the code was accepted before the caller fills
        // in any fields.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("password") != null);
        return activity;
    }

    /** The name, password and confirmation fields of the password step. */
    private static EditText passwordRow(Activity activity, int row) {
        // The rows are reached through the parent of btn_go_in and child 0 is skipped, so row 0 is
        // child 1, row 1 is child 2 and row 2 is child 3, each holding its own et_content field.
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.btn_go_in).getParent();
        return (EditText) rows.getChildAt(1 + row).findViewById(R.id.et_content);
    }

    @Test
    public void registrationWithAnSmsCodeSetsThePasswordAndOpensTheMainScreen() throws Exception {
        RegisterActivity activity = enterCode(R.id.tv_register, "13900000011");
        passwordRow(activity, 0).setText("小周");
        passwordRow(activity, 1).setText("abc12345");
        passwordRow(activity, 2).setText("abc12345");
        // btn_go_in sends the name and the password.
        click(activity, R.id.btn_go_in);

        // no business yet: nothing to choose
        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(AppPreference.getInstance().isLogin());
        Map<String, Object> body = new HashMap<>();
        body.put("phone", "13900000011");
        body.put("pwd", "abc12345");
        // Checks the server: logging in with the new phone and password must return the nickname
        // typed in row 0.
        assertEquals("小周", AppRetrofitFactory.getApiService().login(body).toBlocking().first().getData().getNickname());
    }

    @Test
    public void differentPasswordsAreNotSent() {
        RegisterActivity activity = enterCode(R.id.tv_register, "13900000012");
        // Row 0 is left empty; the mismatch is still caught and the toast is read without waiting,
        // so the check runs on the click, before any request.
        passwordRow(activity, 1).setText("abc12345");
        passwordRow(activity, 2).setText("abc12346");
        click(activity, R.id.btn_go_in);

        assertEquals(activity.getString(R.string.double_password_match), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreference.getInstance().isLogin());
    }

    @Test
    public void codeLoginMaySkipThePasswordAndChooseABusiness() throws Exception {
        RegisterActivity activity = enterCode(R.id.tv_code_login, ZHANG_WEI);
        // The menu_jump item skips the password step; this account has more than one business, so
        // the choice dialog comes up.
        shadowOf(activity).clickMenuItem(R.id.menu_jump);

        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog") != null);
        ChoiceBusinessDialog dialog = (ChoiceBusinessDialog) activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog");
        layOut(dialog.getDialog().getWindow().getDecorView());
        ((RecyclerView) dialog.getDialog().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
        assertEquals(1, UserPreference.getInstance().getBusinessId());
    }

    @Test
    public void theCodeCanBeSentOnlyAtFourDigits() {
        RegisterActivity activity = askForCode(R.id.tv_register, "13900000013");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("code") != null);

        // Three digits leave next disabled and four enable it; the state follows each edit, so no
        // await is needed.
        type(activity, R.id.et_code, "123");
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());
        type(activity, R.id.et_code, "1234");
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void aTapOnTheCodeFieldTakesTheFocus() {
        RegisterActivity activity = askForCode(R.id.tv_register, "13900000015");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("code") != null);
        type(activity, R.id.et_code, "1234");
        activity.findViewById(R.id.btn_next).requestFocus();
        EditText code = activity.findViewById(R.id.et_code);
        // A down and an up at (10,10), 50 ms apart, make a tap; focus was moved to next first, so
        // the tap has to take it back.
        code.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        code.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));

        assertTrue(code.isFocused());
        // After the tap the cursor sits at position 4, the end of the four typed digits.
        assertEquals(4, code.getSelectionStart());
    }

    @Test
    public void anUnknownPhoneGetsNoLoginCode() {
        // The stub server has no account for this phone, so the code login is refused with a toast
        // and no code step.
        RegisterActivity activity = askForCode(R.id.tv_code_login, "13900000014");

        // The toast follows the server's answer, so it is polled for; the text is compared
        // exactly.
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("code"));
    }
}
