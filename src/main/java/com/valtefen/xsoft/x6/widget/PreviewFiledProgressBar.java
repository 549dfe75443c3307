/*
 * setProgress clamps the value to 0-100 and asks for a redraw. onDraw paints a rectangle in the
 * progress colour whose width is proportional to that value, then does the normal TextView
 * drawing, so the label stays readable on top of the fill.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.valtefen.xsoft.x6.R;

/**
 * The download button of the file preview: a text button whose background fills from the left
 * with the download progress (0-100).
 */
public class PreviewFiledProgressBar extends AppCompatTextView {
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public PreviewFiledProgressBar(Context context) {
        this(context, null);
    }

    public PreviewFiledProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewFiledProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.file_download_progress));
    }

    public void setProgress(int progress) {
        // Values out of range are clamped, so 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress > 0) {
            // Dividing by a float keeps the fill width fractional; at 37 percent of a 300 px view
            // the fill ends at 111 px.
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mProgressPaint);
        }
        // The background is already drawn before onDraw, so the fill lies over it, and calling
        // super last puts the text above the fill; reversing the two steps would cover the text.
        super.onDraw(canvas);
    }
}
