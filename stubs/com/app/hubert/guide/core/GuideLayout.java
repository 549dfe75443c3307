// Part of the overlay guide stand-in (com.app.hubert.guide): the layer of one page, a dimmed
// background with its highlights left clear; it takes every touch so the activity below gets none.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.HighLight;

import java.util.List;

class GuideLayout extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final List<HighLight> highLights;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, List<HighLight> highLights) {
        super(context);
        this.highLights = highLights;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] origin = new int[2];
        getLocationInWindow(origin);
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND_COLOR);
        for (HighLight highLight : highLights) {
            RectF rect = highLight.getRectInWindow();
            if (rect == null) {
                continue;
            }
            rect = new RectF(rect);
            rect.offset(-origin[0], -origin[1]);
            // This stub knows only circles and rectangles; the library also has oval and
            // rounded-rectangle shapes. Here a circle spans the rect's longer side, so a 40 by 20
            // rect clears radius 20.
            if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
            } else {
                canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
