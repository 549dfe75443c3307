package com.valtefen.xsoft.x6.features.checkin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.valtefen.xsoft.x6.AppTestSupport;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import x6server.Checkin;
import x6server.StubServer;

/**
 * For the check-in and location tests, on top of AppTestSupport: the device's position (the
 * location stand-in reads it from system properties, cleared after each test) and attendance
 * times that let a punch go now.
 */
public final class CheckInTestSupport {

    /** The head office point, where the device is unless a test moves it. */
    public static final long HEAD_OFFICE = 401;

    private CheckInTestSupport() {
    }

    /**
     * Starts the server stand-in and logs 张伟 in to 青松装饰, with the location permissions
     * granted.
     */
    public static StubServer logIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        StubServer server = AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.ZHANG_WEI, 1);
        return server;
    }

    /** Puts the device at a place (bd09ll). */
    public static void moveDevice(double latitude, double longitude) {
        System.setProperty("x6.location.lat", String.valueOf(latitude));
        System.setProperty("x6.location.lng", String.valueOf(longitude));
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
}
