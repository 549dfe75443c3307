package com.valtefen.xsoft.x6.features.crm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.entity.HttpResponse;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import x6server.StubServer;

/**
 * For the CRM tests, on top of AppTestSupport: a seeded user of business 1 with the CRM
 * permissions of the user's role cached (as the CRM tab leaves them), and waiting for answers.
 * Toasts need LoginTestSupport.TextToast (ToastUtil restyles the toast's own view).
 */
public final class CrmTestSupport {

    /** 张伟, the business's admin; 李娜 (13800000002) sells. */
    public static final String ADMIN = AppTestSupport.PHONE;

    private CrmTestSupport() {
    }

    /** Logs the user in to business 1 and caches the CRM permissions of the user's role. */
    public static void login(String phone) {
        AppTestSupport.login(phone, AppTestSupport.PASSWORD, 0);
        Map<String, String> type = new HashMap<>();
        type.put("type", "2");
        HttpResponse<CrmResponse> roles = AppRetrofitFactory.getApiService().getCrmPermissions(type).toBlocking().first();
        DaoHelper.getCrmPermissionsDao().deleteAll();
        DaoHelper.getCrmPermissionsDao().createOrUpdateInTx(roles.getData().getRoleTree());
    }

    /** Ends the test's chat session (the chat client outlives a test) and stops the server. */
    public static void tearDown(StubServer server) {
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (the answers come from the server thread).
     * The clock moves on with it, so that animations (a smooth scroll) come to their end.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the requests a screen starts on its own finish. */
    public static void settle() {
        AppTestSupport.idle();
    }

    /** Presses a button of the dialog shown last (the support-library AlertDialog). */
    public static void clickDialogButton(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** Whether a shown text view under the root reads the text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
