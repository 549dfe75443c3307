package com.valtefen.xsoft.x6.features.crm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.common.entity.HttpResponse;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import x6server.StubServer;

/**
 * For the CRM tests: the server stand-in, a seeded user logged in with the business chosen (as
 * the login and business screens leave it) and waiting for the app's asynchronous answers.
 */
public final class CrmTestSupport {

    /** 张伟, the business's admin; 李娜 (13800000002) sells and 刘洋 (13800000004) runs the works. */
    public static final String ADMIN = "13800000001";

    private CrmTestSupport() {
    }

    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("x6.server.url", server.url());
        MainApplication.initHttp(true);
        return server;
    }

    /**
     * Logs the user in to business 1 as the login and business screens leave it (the user, the
     * businesses with the user's employee records) and caches the CRM permissions of the role.
     */
    public static void login(String phone) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("pwd", "123456");
        body.put("device", "robolectric");
        HttpResponse<User> login = AppRetrofitFactory.getApiService().login(body).toBlocking().first();
        MainApplication.initLoginUser(login.getData());
        Map<String, Object> business = new HashMap<>();
        business.put("bussinessid", 1L);
        AppRetrofitFactory.getApiService().setBusiness(business).execute();
        DaoHelper.getBusinessDao().clearAndCreate(AppRetrofitFactory.getApiService().getMyBusinessList().toBlocking().first().getData());
        UserPreference.getInstance().setBusiness(new Business(1L, "青松装饰工程有限公司"));
        AppPreference.getInstance().setLoginState(true);
        Map<String, String> type = new HashMap<>();
        type.put("type", "2");
        HttpResponse<CrmResponse> roles = AppRetrofitFactory.getApiService().getCrmPermissions(type).toBlocking().first();
        DaoHelper.getCrmPermissionsDao().deleteAll();
        DaoHelper.getCrmPermissionsDao().createOrUpdateInTx(roles.getData().getRoleTree());
    }

    /** Whether a shown text view under the root reads the text. */
    public static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && text.equals(((android.widget.TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the requests a screen starts on its own finish (runs the main looper for a while). */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Presses a button of the dialog shown last (the support-library AlertDialog). */
    public static void clickDialogButton(int which) {
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** Runs the main looper until the condition holds (the answers come from the server thread). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
