/*
 * Checks that ShareToDynamicActivity reposts a dynamic passed in the "dynamic" extra. The dynamic
 * is parsed from JSON. The screen shows its author with an "@" prefix, the test types its own
 * words into et_content and publishes through the menu item. The activity then finishes with
 * RESULT_OK and shows the success toast.
 */
package com.valtefen.xsoft.x6.features.share.ui.activity;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.common.util.JsonUtil;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reposting a dynamic with a few words of one's own. */
@RunWith(RobolectricTestRunner.class)
public class ShareToDynamicActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    @Test
    public void aDynamicIsRepostedWithTheWordsAdded() {
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        // JsonUtil builds the Dynamic with id 402 and an empty imgs array, so the screen has no
        // pictures to load.
        Dynamic dynamic = JsonUtil.json2Bean("{\"id\":402,\"nickname\":\"阿强\",\"content\":\"新中式样板间设计完成，欢迎来看。\","
                + "\"timestamp\":1715047200000,\"imgs\":[]}", Dynamic.class);
        Activity share = AppTestSupport.show(new Intent(RuntimeEnvironment.getApplication(), ShareToDynamicActivity.class)
                .putExtra("dynamic", dynamic));
        // Waiting for the "@" line confirms the extra was read before the text is typed.
        awaitText(share, "@阿强");

        ((EditText) share.findViewById(R.id.et_content)).setText("值得一看");
        // Publishing goes through the options menu item, the same way a user would trigger it.
        shadowOf(share).clickMenuItem(R.id.menu_publish);

        await(share::isFinishing);
        // The caller learns of the repost through the result code, which is set before the
        // activity finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertEquals("分享到动态成功！", ShadowToast.getTextOfLatestToast());
    }
}
