/*
 * Moves an ImageView indicator in step with a ViewPager that is linked to a TabLayout, on top of
 * the normal tab syncing. On first draw the indicator image is scaled to half the view width and
 * placed under the selected tab. While the user drags, its horizontal translation follows the
 * scroll fraction. When scrolling goes idle, it snaps to the last page seen in onPageScrolled. All
 * of these steps edit one shared Matrix, which is reapplied to the ImageView after each change.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.Listener;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {
    private static final String LOG_TAG = "PageChangeListener";
    private Matrix matrix = new Matrix();
    private ImageView ivIndicator;
    /**
     * Slot width in pixels: half the indicator view width, set on first draw.
     */
    private float maxOffset;
    private int mPositionOffsetPixels;
    /**
     * Last page index reported by onPageScrolled. The idle snap uses it.
     */
    private int mPosition;
    private TabLayout mTabLayout;
    private int mIndicatorWidth;

    public PageChangeListener(TabLayout mTabLayout, ImageView ivIndicator) {
        super(mTabLayout);
        this.mTabLayout = mTabLayout;
        this.ivIndicator = ivIndicator;
        final Drawable drawable = ivIndicator.getResources().getDrawable(R.drawable.bg_tab_title);
        this.ivIndicator.setImageDrawable(drawable);
        final int width = drawable.getIntrinsicWidth();
        // The view width is unknown until layout, so setup waits for the first pre-draw and then
        // removes the listener so it runs once.
        this.ivIndicator.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                PageChangeListener.this.ivIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
                int tabIndex = PageChangeListener.this.mTabLayout.getSelectedTabPosition();
                mIndicatorWidth = PageChangeListener.this.ivIndicator.getWidth();
                maxOffset = mIndicatorWidth / 2f;
                // Scales the drawable to the slot width. For example, a 400 px view and a 100 px
                // drawable give maxOffset 200 and a scale of 2, and tab 1 then translates by 200.
                matrix.postScale(maxOffset / width, 1f);
                matrix.postTranslate(maxOffset * tabIndex, 0);
                PageChangeListener.this.ivIndicator.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        Log.d(LOG_TAG, "onPageScrollStateChanged state " + state + " matrix " + matrix);
        // On idle, subtracts the current X translation so the result is absolute: page 1 with
        // maxOffset 200 ends at exactly 200.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            float[] matrixValue = new float[9];
            matrix.getValues(matrixValue);
            float translateX = matrixValue[Matrix.MTRANS_X];
            matrix.postTranslate(maxOffset * mPosition - translateX, 0);
            ivIndicator.setImageMatrix(matrix);
            Log.d(LOG_TAG, "onPageScrollStateChanged end " + state + " matrix " + matrix + " maxOffset " + maxOffset + " mPosition " + mPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        Log.d(LOG_TAG, "onPageScrolled positionOffset " + positionOffset + " matrix " + matrix);
        // Skips updates when the offset is zero or the pixel offset has not changed since the last
        // callback.
        if (positionOffset > 0 && mPositionOffsetPixels != positionOffsetPixels) {
            float[] matrixValue = new float[9];
            matrix.getValues(matrixValue);
            float translateX = matrixValue[Matrix.MTRANS_X];
            // Moves the indicator to positionOffset × maxOffset. For example, 0.5 × 200 gives 100.
            matrix.postTranslate(positionOffset * maxOffset - translateX, 0);
            ivIndicator.setImageMatrix(matrix);
        }
        // Stored after the move so onPageScrollStateChanged can snap to this page.
        mPosition = position;
        mPositionOffsetPixels = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        // Instrumentation enter and exit calls bracket the selection handling.
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        Log.d(LOG_TAG, "onPageScrollStateChanged position " + position + " matrix " + matrix);
        setIndicatorBackground(position);
        NBSActionInstrumentation.onPageSelectedExit();
    }


    /**
     * Both handled positions set the same drawable, and other positions change nothing.
     */
    private void setIndicatorBackground(int position) {
        switch (position) {
            case 0:
                ivIndicator.setImageResource(R.drawable.bg_tab_title);
                break;
            case 1:
                ivIndicator.setImageResource(R.drawable.bg_tab_title);
                break;
        }
    }
}
