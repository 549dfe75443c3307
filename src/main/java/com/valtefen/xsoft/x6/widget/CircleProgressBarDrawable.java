/*
 * Fresco passes the load level to onLevelChange, which stores it and asks for a redraw. draw then
 * paints a full circle in the background colour and an arc in the progress colour. Both use the
 * bar width and colours held by ProgressBarDrawable.
 */
package com.valtefen.xsoft.x6.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * Fresco progress image drawn as a ring in the middle of the view that fills clockwise with the
 * load progress (level 0-10000), hidden at 0 and once loaded.
 */
public class CircleProgressBarDrawable extends ProgressBarDrawable {
    private static final int MAX_LEVEL = 10000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLevel;

    public CircleProgressBarDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        setHideWhenZero(true);
        setBarWidth(8);
    }

    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn at level 0 while hide-when-zero is on, and nothing at MAX_LEVEL or
        // above, so the ring disappears once the image has loaded.
        if ((getHideWhenZero() && mLevel == 0) || mLevel >= MAX_LEVEL) {
            return;
        }
        Rect bounds = getBounds();
        // size is the ring's radius: a 400x300 view gives 300 / 8 = 37, so the ring is 74 px
        // across.
        int size = Math.min(bounds.width(), bounds.height()) / 8;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        RectF oval = new RectF(cx - size, cy - size, cx + size, cy + size);
        mPaint.setStrokeWidth(getBarWidth());
        mPaint.setColor(getBackgroundColor());
        canvas.drawOval(oval, mPaint);
        mPaint.setColor(getColor());
        // The arc starts at -90 degrees, the 12 o'clock position, and sweeps clockwise; level 2500
        // gives 360 * 2500 / 10000 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * mLevel / MAX_LEVEL, false, mPaint);
    }
}
