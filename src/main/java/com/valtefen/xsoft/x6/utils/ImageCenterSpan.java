/*
 * An ImageSpan that centers its drawable vertically on the surrounding text. getSize reshapes the
 * line's font metrics around the drawable height, and draw shifts the drawable to the middle of
 * the text's ascent and descent. Both get the drawable from a weakly held cache that is refilled
 * from getDrawable after it is collected.
 */
package com.valtefen.xsoft.x6.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class ImageCenterSpan extends ImageSpan {
    private WeakReference<Drawable> mDrawableRef;

    public ImageCenterSpan(Drawable d) {
        super(d);
    }

    public ImageCenterSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // A 60px drawable with a 40px font height gives top 20 and bottom 40, so ascent -40
            // and descent 20 make the line exactly 60px tall.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // Center the drawable vertically on the text line
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With baseline y 100, ascent -30 and descent 10, the text middle is 90, so a drawable
        // with bottom bound 40 is drawn from 70 to 110.
        float transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.translate(x, (int) transY);

        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
