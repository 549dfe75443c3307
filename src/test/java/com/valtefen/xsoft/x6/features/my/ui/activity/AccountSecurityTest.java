/*
 * Robolectric tests for the account-security screens of ZHANG_WEI, run against a stub server that
 * is started before each test. They cover the device lock and its device list, and the two-stage
 * password change. Each test reaches its screen through the My tab and the settings screen. It
 * then checks what the app shows, and checks the server's state through loginElsewhere, a direct
 * login from a second device whose status shows whether the lock or the new password took effect.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.PASSWORD;
import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.open;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.my.MyTestSupport.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.entity.HttpResponse;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /**
     * Goes from the My tab of ZHANG_WEI through the settings item to the account-security item,
     * and returns the activity at the end of that path so that each test starts there.
     */
    private static Activity openAccountSecurity() throws Exception {
        Activity settings = open(openMyTab(ZHANG_WEI), R.id.v_item_setting);
        return open(settings, R.id.v_item_account_security);
    }

    /** The status of a password login of 张伟 from another phone. */
    private static int loginElsewhere(String password) throws Exception {
        // The phone and password are the user's, but the device name differs from the test
        // device's, which is what makes the server treat this as a login from elsewhere.
        Map<String, Object> body = new HashMap<>();
        body.put("phone", ZHANG_WEI);
        body.put("pwd", password);
        body.put("device", "another-phone");
        // toBlocking().first() waits on the test thread for the first reply of the Observable, so
        // the status is known before the assertion reads it.
        HttpResponse<User> reply = AppRetrofitFactory.getApiService().login(body).toBlocking().first();
        return reply.getStatus();
    }

    @Test
    public void theDeviceLockListsTheDevicesAndStopsLoginsFromOthers() throws Exception {
        // On the account-security screen, the same item id opens the device-protection screen with
        // its device list and lock switch.
        Activity protection = open(openAccountSecurity(), R.id.v_item_account_security);
        RecyclerView devices = protection.findViewById(R.id.recycler_view);
        // The wait covers both the adapter count and the child count, so the row is laid out
        // before its text is read.
        await(() -> devices.getAdapter().getItemCount() == 1 && devices.getChildCount() == 1);
        assertEquals("Robolectric 35", text(devices.getChildAt(0), R.id.tv_device_name));

        View lock = protection.findViewById(R.id.v_switch);
        // The down event gives the switch the touch that comes before a real tap, and then
        // performClick toggles it as the user would.
        long now = SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        lock.performClick();
        // The switch's result is seen in the local DAO user, whose device lock status becomes 1
        // once the change is stored.
        await(() -> DaoHelper.getUserDao().getLoginUser().getDeviceLockStatus() == 1);
        // With the lock on, a login from the other device returns status 2, while the unlocked
        // case in the next test returns 1.
        assertEquals(2, loginElsewhere(PASSWORD));

        // Deleting the only device needs the positive button of the confirm dialog, and the list
        // then drops to zero rows.
        devices.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        AppTestSupport.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        await(() -> devices.getAdapter().getItemCount() == 0);
    }

    @Test
    public void openingTheDeviceLockSendsNothing() throws Exception {
        Activity security = openAccountSecurity();
        User user = DaoHelper.getUserDao().getLoginUser();
        // The lock is set to 1 only in the local database before the protection screen opens, so
        // the local and server states differ.
        user.setDeviceLockStatus(1);
        DaoHelper.getUserDao().update(user);
        Activity protection = open(security, R.id.v_item_account_security);
        RecyclerView devices = protection.findViewById(R.id.recycler_view);
        // A loaded list shows that the screen has finished opening, so the check that follows sees
        // whatever the screen sent, if anything.
        await(() -> devices.getAdapter().getItemCount() == 1);
        // the lock stays as the server has it: off
        assertEquals(1, loginElsewhere(PASSWORD));
    }

    @Test
    public void theOldPasswordIsCheckedBeforeANewOneIsSet() throws Exception {
        // The first stage of SettingPwdActivity asks for the old password, and btn_ok sends it to
        // the server for checking.
        Activity setPassword = open(openAccountSecurity(), R.id.v_item_set_pwd);
        assertEquals(SettingPwdActivity.class, setPassword.getClass());
        ((TextView) setPassword.findViewById(R.id.et_password)).setText("000000");
        setPassword.findViewById(R.id.btn_ok).performClick();
        // The check is asynchronous, so the test waits for a showing AlertDialog before reading
        // the server's message from its message view.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissing the dialog keeps it from being mistaken for a later one.
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) setPassword.findViewById(R.id.et_password)).setText(PASSWORD);
        setPassword.findViewById(R.id.btn_ok).performClick();
        // tv_mobile_number appears only after the old password passes, and its presence marks the
        // second stage.
        await(() -> setPassword.findViewById(R.id.tv_mobile_number) != null);
        // The parent of tv_mobile_number holds the rows in order: child 1 is the new password and
        // child 2 is its repetition, each in an et_content field.
        ViewGroup fields = (ViewGroup) setPassword.findViewById(R.id.tv_mobile_number).getParent();
        ((TextView) fields.getChildAt(1).findViewById(R.id.et_content)).setText("654321");
        ((TextView) fields.getChildAt(2).findViewById(R.id.et_content)).setText("654322");
        // With 654321 and 654322 the passwords differ, so the menu action only shows the
        // double_password_match toast and the screen stays open.
        shadowOf(setPassword).clickMenuItem(R.id.menu_ok);
        assertEquals(setPassword.getString(R.string.double_password_match), ShadowToast.getTextOfLatestToast());

        ((TextView) fields.getChildAt(2).findViewById(R.id.et_content)).setText("654321");
        shadowOf(setPassword).clickMenuItem(R.id.menu_ok);
        // Once both fields read 654321, the screen finishes, the new password logs in elsewhere
        // with status 1, and the nickname is untouched.
        await(setPassword::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, loginElsewhere("654321"));
        assertEquals("张伟", DaoHelper.getUserDao().getLoginUser().getNickname());
    }
}
