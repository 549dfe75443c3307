/*
 * Drives SlideItemLayout with synthetic touches on a 300 by 50 row that holds two children. A
 * leftward drag must open the pane, and a later tap must close it. The listener must then have
 * seen exactly one opened and one closed event, so calling closePane on the already closed row
 * reports nothing.
 */
package com.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlideItemLayoutTest {

    /**
     * JUnit makes a new test instance for each test, so the recorded events never mix across
     * tests.
     */
    private final List<String> events = new ArrayList<>();

    private SlideItemLayout newRow() {
        SlideItemLayout row = new SlideItemLayout(RuntimeEnvironment.getApplication());
        // The children are, in order, a full-width view 50 px tall and a view 100 px wide that
        // spans the row's height.
        row.addView(new View(row.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        row.addView(new View(row.getContext()), new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        row.setOnPanelSlideListener(new SlideItemLayout.OnPanelSlideListener() {
            @Override
            public void onPanelOpened(SlideItemLayout slideItemLayout) {
                events.add("opened");
            }

            @Override
            public void onPanelClosed(SlideItemLayout slideItemLayout) {
                events.add("closed");
            }
        });
        // The row is measured and laid out before any touch, so the children have real positions
        // when the drag arrives.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 300, 50);
        return row;
    }

    private static void touch(View view, int action, float x, long downTime, long time) {
        // A y of 25 is the middle of the 50 px row, and a meta state of 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 25, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatchTouchEvent has returned.
        event.recycle();
    }

    @Test
    public void dragToTheLeftOpensThePaneAndATapClosesIt() {
        SlideItemLayout row = newRow();
        long down = SystemClock.uptimeMillis();
        // The drag runs from x 250 to x 150 over 600 ms, 100 px to the left, the same as the
        // second child's width.
        touch(row, MotionEvent.ACTION_DOWN, 250, down, down);
        touch(row, MotionEvent.ACTION_MOVE, 200, down, down + 200);
        touch(row, MotionEvent.ACTION_MOVE, 150, down, down + 400);
        touch(row, MotionEvent.ACTION_UP, 150, down, down + 600);
        assertTrue(row.isOpen());

        down = SystemClock.uptimeMillis();
        // This tap has no move events and lasts 50 ms, at x 50.
        touch(row, MotionEvent.ACTION_DOWN, 50, down, down);
        touch(row, MotionEvent.ACTION_UP, 50, down, down + 50);
        assertFalse(row.isOpen());

        // closePane on a row that is already closed must not add a third event.
        row.closePane();
        assertEquals("[opened, closed]", events.toString());
    }
}
