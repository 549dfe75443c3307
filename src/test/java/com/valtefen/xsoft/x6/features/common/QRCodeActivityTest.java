/*
 * Drives two QR screens under Robolectric: the create screen gets a link and title as intent
 * extras and must render a code bitmap whose save ends in a success toast, while the detail screen
 * gets scanned text through its newIntent factory and must show it unchanged.
 */
package com.valtefen.xsoft.x6.features.common;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The QR code of a shared link, saved to the gallery; the text of a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void theCodeOfALinkIsShownAndSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeCreateActivity.class);
        intent.putExtra("url", "http://localhost/H5/dynamic?secret=abc");
        intent.putExtra("title", "二维码");
        Activity activity = AppTestSupport.show(intent);

        BitmapDrawable code = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code_bitmap)).getDrawable();
        // Checking the width pins the pixel size the screen renders the code at.
        assertEquals(480, code.getBitmap().getWidth());
        activity.findViewById(R.id.btn_save).performClick();
        // The save reports back only through a toast, so the test waits until the latest toast
        // carries the success text.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aScannedTextIsShown() {
        Activity activity = AppTestSupport.show(QRCodeDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "青松装饰 3号样板间"));

        TextView content = activity.findViewById(R.id.tv_content);
        // Asserting the view first makes a missing view fail as such, not as a
        // NullPointerException on the next line.
        assertNotNull(content);
        assertEquals("青松装饰 3号样板间", content.getText().toString());
    }
}
