package com.valtefen.xsoft.x6.features.checkin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.features.login.LoginTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import x6server.Checkin;
import x6server.StubServer;

/**
 * For the check-in and location tests: the device's position (the location stand-in reads it from
 * system properties), attendance times that let a punch go now, and waiting for the app's answers.
 */
public final class CheckInTestSupport {

    /** The head office point, where the device is unless a test moves it. */
    public static final long HEAD_OFFICE = 401;

    private CheckInTestSupport() {
    }

    /**
     * Starts the server stand-in and logs 张伟 in to 青松装饰 as the login and business screens
     * leave it (the chat client started as the app's start does), with the location permissions
     * granted.
     */
    public static StubServer logIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        StubServer server = LoginTestSupport.startServer();
        EMChatHelper.init(RuntimeEnvironment.getApplication());
        LoginTestSupport.login(LoginTestSupport.ZHANG_WEI, 1);
        return server;
    }

    /** Puts the device at a place (bd09ll). */
    public static void moveDevice(double latitude, double longitude) {
        System.setProperty("x6.location.lat", String.valueOf(latitude));
        System.setProperty("x6.location.lng", String.valueOf(longitude));
    }

    /** Back to the stand-in's default position (the head office) and no scanned code. */
    public static void resetDevice() {
        System.clearProperty("x6.location.lat");
        System.clearProperty("x6.location.lng");
        System.clearProperty("x6.scan.result");
        System.clearProperty("x6.location.delay");
    }

    /**
     * Lets the head office take punches on any day at any time; a to-work punch now is late when
     * {@code late}, an off-work punch now leaves early when {@code early}.
     */
    public static void punchTimes(StubServer server, boolean late, boolean early) {
        JsonObject point = Checkin.point(server, HEAD_OFFICE);
        point.addProperty("work_days", "1234567");
        point.addProperty("card_time_early", "00:00:00");
        point.addProperty("card_time_late", "23:59:59");
        point.addProperty("work_time", late ? "00:00:00" : "23:59:59");
        point.addProperty("off_work_time", early ? "23:59:59" : "00:00:00");
    }

    /** What the check-in screens send, for records made before a records screen opens. */
    public static Map<String, Object> punchAtHeadOffice(String remark) {
        Map<String, Object> params = new HashMap<>();
        params.put("point_id", HEAD_OFFICE);
        params.put("latitude", 31.1939);
        params.put("longitude", 121.437);
        params.put("addr", "上海市徐汇区漕溪北路88号");
        params.put("comments", remark);
        params.put("customer_id", 301);
        params.put("card_address", "上海市徐汇区漕溪北路88号");
        params.put("card_desc", remark);
        return params;
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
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

    /** Starts the activity that the given one started last (as the system does). */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts an activity from an intent the app built. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }
}
