/*
 * Tests the work-site check-in and check-out reached by scanning a code from the field-work tab.
 * scan() puts the code in a system property, taps the site button and checks that the scanner was
 * started. It then shows the scanner and feeds its result back to the check-in screen.
 * siteButton() waits until the site screen has decided whether to offer check-in or check-out. The
 * first test checks in, then reopens the same intent to check out. The second shows that a code
 * from another host only gives an error toast.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import x6server.Checkin;
import x6server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FieldWorkSiteCheckInOutActivityTest {

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = CheckInTestSupport.logIn();
    }

    /** Taps "工地签到" on the field-work tab, scans the code and hands the scan back. */
    private static void scan(CheckInActivity checkIn, String code) {
        // The scan result is handed over in this property; the capture screen shown below returns
        // it as its result.
        System.setProperty("x6.scan.result", code);
        checkIn.findViewById(R.id.btn_work_site_check_in).performClick();
        // peek only looks at the started scanner; the call two lines down consumes it, so later
        // getNextStartedActivity calls see what the result opened rather than the scanner.
        Intent scanner = shadowOf(checkIn).peekNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(checkIn).getNextStartedActivity();
        Activity capture = show(scanner);
        // Delivers the capture screen's result code and intent to the check-in screen as the
        // answer to its scanner request.
        shadowOf(checkIn).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The site screen the scan opened, once it knows whether to check in or out. */
    private static Button siteButton(Activity site) {
        Button button = site.findViewById(R.id.btn_work_site_check_in);
        // The button stays hidden until the site screen knows whether a check-in or a check-out
        // comes next, so the test waits for it to become visible.
        await(() -> button.getVisibility() == View.VISIBLE);
        return button;
    }

    @Test
    public void aScannedSiteIsCheckedInAndThenOut() {
        CheckInActivity checkIn = FieldWorkCheckInActivityTest.openFieldWork();
        scan(checkIn, "https://qrcode.example/site?customer_id=302&business_id=1");
        // A code of the expected kind makes the check-in screen start the site screen; its intent
        // is kept to open the screen a second time.
        Intent opened = shadowOf(checkIn).getNextStartedActivity();
        Activity site = show(opened);
        assertEquals("工地签到", text(site.getWindow().getDecorView(), R.id.action_bar_title));
        Button button = siteButton(site);
        assertEquals("工地签到", button.getText().toString());
        button.performClick();
        await(site::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen from the same intent must now offer "工地签退", because the check-in above
        // was recorded.
        Activity again = show(opened);
        Button out = siteButton(again);
        assertEquals("工地签退", out.getText().toString());
        out.performClick();
        await(again::isFinishing);
        assertEquals("签退成功", ShadowToast.getTextOfLatestToast());
        // The newest "site_cards" record for id 101 must be the check-out.
        assertEquals("工地签退", Checkin.recordsOf(server, "site_cards", 101).get(
                Checkin.recordsOf(server, "site_cards", 101).size() - 1).get("card_type").getAsString());
    }

    @Test
    public void aCodeOfAnotherKindOpensNothing() {
        CheckInActivity checkIn = FieldWorkCheckInActivityTest.openFieldWork();
        scan(checkIn, "https://other.example/site?customer_id=302&business_id=1");
        assertEquals("二维码出错", ShadowToast.getTextOfLatestToast());
        // Nothing else was started: scan() already consumed the scanner launch, so null means the
        // bad code opened no screen.
        assertNull(shadowOf(checkIn).getNextStartedActivity());
    }
}
