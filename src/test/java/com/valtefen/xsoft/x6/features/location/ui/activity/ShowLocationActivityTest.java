/*
 * Tests the screen that shows a place from a chat message. It opens on a fixed mall location and
 * checks the address line, then presses navigation with a map app installed in the package manager
 * and without one.
 */
package com.valtefen.xsoft.x6.features.location.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitStarted;
import static com.valtefen.xsoft.x6.AppTestSupport.show;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.features.checkin.CheckInTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowLocationActivityTest {

    /**
     * A shared place whose address is checked when the screen opens and again inside the
     * navigation URI.
     */
    private static final LatLngAddress MALL = new LatLngAddress(31.197050, 121.441960, "上海市徐汇区虹桥路1号");

    @Before
    public void logIn() throws Exception {
        CheckInTestSupport.logIn();
    }

    private static ShowLocationActivity openMessageLocation() {
        ShowLocationActivity shown = show(ShowLocationActivity.newIntent(RuntimeEnvironment.getApplication(), MALL));
        assertEquals("上海市徐汇区虹桥路1号", text(shown.getWindow().getDecorView(), R.id.tv_address));
        return shown;
    }

    @Test
    public void navigationOpensTheInstalledMapAppAtThePlace() {
        PackageInfo map = new PackageInfo();
        // Installing a package under this name makes the package manager report a map app.
        // Navigation then starts an intent with the "androidamap" scheme and the place's address
        // as poiname.
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        ShowLocationActivity shown = openMessageLocation();

        shown.findViewById(R.id.btn_navigation).performClick();
        Intent navigation = awaitStarted();
        assertEquals("androidamap", navigation.getData().getScheme());
        assertTrue(navigation.getData().toString().contains("poiname=上海市徐汇区虹桥路1号"));
    }

    @Test
    public void withoutAMapAppNavigationSaysSo() {
        // With no such package installed, the press shows a toast instead of starting an intent.
        ShowLocationActivity shown = openMessageLocation();
        shown.findViewById(R.id.btn_navigation).performClick();
        await(() -> "当前没有安装地图应用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
