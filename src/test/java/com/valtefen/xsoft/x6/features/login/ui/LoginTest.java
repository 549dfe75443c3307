/*
 * Tests the password login screen against a stub server started before each test, from typing to
 * the main screen. logIn fills in the phone and password and presses login. awaitBusinessDialog
 * waits for the fragment tagged ChoiceBusinessDialog, which lists an account's businesses. The
 * tests cover picking a business, keeping the pick over an activity recreation, wrong and empty
 * passwords, an SMS step on a new device, the cached business list and the WeChat authorisation
 * request.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import static com.valtefen.xsoft.x6.AppTestSupport.PASSWORD;
import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.click;
import static com.valtefen.xsoft.x6.AppTestSupport.layOut;
import static com.valtefen.xsoft.x6.AppTestSupport.next;
import static com.valtefen.xsoft.x6.AppTestSupport.openLoginScreen;
import static com.valtefen.xsoft.x6.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.utils.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = AppTestSupport.startServer();
    }

    /**
     * Types into both fields even when the password is empty, then presses login; each caller
     * decides what to wait for.
     */
    private static void logIn(LoginActivity activity, String phone, String password) {
        type(activity, R.id.et_mobile_number, phone);
        type(activity, R.id.et_password, password);
        click(activity, R.id.btn_login);
    }

    private static ChoiceBusinessDialog awaitBusinessDialog(LoginActivity activity) {
        // The dialog appears only after the server answers, so it is polled for by the tag that
        // all the dialog lookups in this class use.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog") != null);
        return (ChoiceBusinessDialog) activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog");
    }

    @Test
    public void passwordLoginOpensTheMainScreenInTheChosenBusiness() {
        LoginActivity activity = openLoginScreen();
        logIn(activity, ZHANG_WEI, PASSWORD);

        ChoiceBusinessDialog dialog = awaitBusinessDialog(activity);
        // The dialog's list gets child views only after layout, so layOut runs before getChildAt
        // can find the rows to click.
        layOut(dialog.getDialog().getWindow().getDecorView());
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
        // This account has two businesses; clicking child 1 picks the second, which is why
        // business id 2 is expected at the end.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        await(() -> activity.isFinishing());
        // next gives the activity started after the login screen, which must be the main screen.
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(AppPreference.getInstance().isLogin());
        assertEquals(2, UserPreference.getInstance().getBusinessId());
    }

    @Test
    public void theBusinessPickedBeforeARotationIsTheOneChosen() {
        // Logs in and out once before the screen is shown through a controller, which the recreate
        // below needs.
        AppTestSupport.login(ZHANG_WEI, 1);
        MainApplication.logout(false);
        ActivityController<LoginActivity> screen = AppTestSupport.showController(AppTestSupport.intent(LoginActivity.class));
        logIn(screen.get(), ZHANG_WEI, PASSWORD);
        ChoiceBusinessDialog dialog = awaitBusinessDialog(screen.get());
        layOut(dialog.getDialog().getWindow().getDecorView());
        ((RecyclerView) dialog.getDialog().findViewById(R.id.recycler_view)).getChildAt(1).performClick();

        // recreate destroys and rebuilds the activity as a rotation does, so screen.get() now
        // returns a new instance; the dialog is looked up again there and must still hold the
        // second business picked before.
        screen.recreate();
        dialog = awaitBusinessDialog(screen.get());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        await(() -> screen.get().isFinishing());
        // Business id 2 is the pick made before recreate, so it was kept across the rebuild.
        assertEquals(2, UserPreference.getInstance().getBusinessId());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = openLoginScreen();
        // A password other than the test password, so the stub server rejects the login.
        logIn(activity, ZHANG_WEI, "654321");

        // The toast carries the server's message and is polled for because it follows the answer;
        // the text is compared exactly.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChoiceBusinessDialog"));
        assertFalse(AppPreference.getInstance().isLogin());
    }

    @Test
    public void anEmptyPasswordOnlyShakesTheField() {
        LoginActivity activity = openLoginScreen();
        logIn(activity, ZHANG_WEI, "");

        // An empty password only starts an animation on the field, and no dialog of any kind has
        // been shown.
        assertNotNull(activity.findViewById(R.id.et_password).getAnimation());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewDeviceOfAProtectedAccountLogsInWithAnSmsCode() {
        LoginActivity activity = openLoginScreen();
        // For this account the server asks for an SMS code on a new device; the code step is a
        // fragment tagged code.
        logIn(activity, "13800000004", PASSWORD);

        await(() -> activity.getSupportFragmentManager().findFragmentByTag("code") != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("短信验证"));
        // The code is read back from the stub server for this phone.
        type(activity, R.id.et_code, mServer.lastSmsCode("13800000004"));
        click(activity, R.id.btn_next);

        // one business: chosen without asking
        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
        assertTrue(AppPreference.getInstance().isLogin());
        // Business id 1 is stored without the dialog ever being shown.
        assertEquals(1, UserPreference.getInstance().getBusinessId());
    }

    @Test
    public void theLoginScreenCachesTheBusinessListWhileTheSessionLasts() {
        // logged in, but the app was left before a business was chosen
        LoginActivity first = openLoginScreen();
        logIn(first, ZHANG_WEI, PASSWORD);
        awaitBusinessDialog(first);

        // A second login screen is opened while the first session still lasts; it stores the
        // business list in the shared_data preferences, which the test polls because the write is
        // not immediate.
        Activity again = AppTestSupport.show(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        SharePreferenceUtil cache = new SharePreferenceUtil(again, "shared_data");
        await(() -> cache.getBusinsessList() != null);
        // Only checks that one known business name appears in the stored list.
        assertTrue(cache.getBusinsessList().contains("远山设计工作室"));
    }

    @Test
    public void theWeChatButtonAsksWeChatToAuthorise() {
        LoginActivity activity = openLoginScreen();
        final List<BaseReq> sent = new ArrayList<>();
        // The real WeChat API object is kept and put back in finally, so later tests get it back
        // even if the click throws.
        IWXAPI wechat = MainApplication.mWxApi;
        // A dynamic proxy takes the place of IWXAPI: it records the request passed to each sendReq
        // call, answers true for any method returning boolean and null for the rest.
        MainApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? true : null;
                });
        try {
            click(activity, R.id.btn_wechat);
        } finally {
            MainApplication.mWxApi = wechat;
        }

        // Exactly one request goes out, an authorisation request asking for the snsapi_userinfo
        // scope.
        assertEquals(1, sent.size());
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
    }
}
