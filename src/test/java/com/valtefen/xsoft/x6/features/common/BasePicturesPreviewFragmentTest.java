/*
 * Tests the picture preview opened from a list of three URLs at index 1. It checks the pager size
 * and the starting page, sends one tap and advances the main looper to check the screen closes.
 */
package com.valtefen.xsoft.x6.features.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmPicturesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Pictures swiped through from the one tapped; a single tap closes them. */
@RunWith(RobolectricTestRunner.class)
public class BasePicturesPreviewFragmentTest {

    @Test
    public void thePreviewOpensAtTheTappedPictureAndASingleTapClosesIt() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(
                "http://localhost/pic/1.png", "http://localhost/pic/2.png", "http://localhost/pic/3.png"));
        // Index 1 opens the preview on the second picture.
        Activity preview = AppTestSupport.show(CrmPicturesFragment.newIntent(RuntimeEnvironment.getApplication(), pictures, 1));
        ViewPager pager = preview.findViewById(R.id.v_images);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        View page = pager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a single tap.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A single tap is confirmed only after the double-tap timeout passes, so the screen is
        // still open right after the tap.
        assertFalse(preview.isFinishing());
        // Advancing the main looper by 400 ms passes the double-tap timeout (300 ms in Android's
        // GestureDetector), so the single tap is confirmed and the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(preview.isFinishing());
    }
}
