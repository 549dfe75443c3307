/*
 * Robolectric test for the caption editor reached from the My tab. It checks that the character
 * counter counts the raw input, spaces included. It then checks that saving stores the trimmed
 * caption both in AppPreference and on the stub server.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.ZHANG_WEI;
import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.open;
import static com.valtefen.xsoft.x6.AppTestSupport.text;
import static com.valtefen.xsoft.x6.features.my.MyTestSupport.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaterSetActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    @Test
    public void theCaptionIsCountedAndSavedForTheCompany() throws Exception {
        Activity water = open(openMyTab(ZHANG_WEI), R.id.v_item_water);
        assertEquals(WaterSetActivity.class, water.getClass());
        TextView caption = water.findViewById(R.id.et_input);
        // The caption has two leading spaces and one trailing: 2 + 4 + 1 + 6 + 1 = 14 characters,
        // so the counter shows 14/20 with the spaces counted.
        caption.setText("  青松装饰 张伟为您服务 ");
        assertEquals("14/20", text(water.getWindow().getDecorView(), R.id.tv_limit));

        shadowOf(water).clickMenuItem(R.id.menu_save);
        await(water::isFinishing);
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        // The saved value is trimmed, so the same caption without the outer spaces appears locally
        // and in the server's getWaterContent title.
        assertEquals("青松装饰 张伟为您服务", AppPreference.getInstance().getKeyWater());
        assertEquals("青松装饰 张伟为您服务", AppRetrofitFactory.getApiService().getWaterContent().execute().body().getData().getTitle());
    }
}
