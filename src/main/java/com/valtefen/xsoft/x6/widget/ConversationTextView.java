package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shortens its text with a trailing ellipsis the first time it is drawn after being attached or
 * after its text changes.
 */
public class ConversationTextView extends TextView
{

    private boolean isEllipsize = false;

    public ConversationTextView(Context context)
    {
        super(context);
    }

    public ConversationTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ConversationTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The flag stops setText() below from re-ellipsizing on every redraw. Text set later
        // clears the flag and is shortened on the next draw.
        if (!isEllipsize)
        {
            TextPaint textPaint = getPaint();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();

            // About one text size is reserved for the ellipsis: 300px wide, 10px padding each side
            // and 28px text leaves 252px.
            int ellipsisWidth = (int) textPaint.getTextSize();
            int textWidth = getMeasuredWidth() - paddingLeft - paddingRight - ellipsisWidth;
            CharSequence text = getText();
            if (!TextUtils.isEmpty(getText()))
            {
                text = TextUtils.ellipsize(text, textPaint, textWidth, TextUtils.TruncateAt.END);
                setText(text);
            }
            isEllipsize = true;
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        isEllipsize = false;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Reset so a reattached or recycled view shortens its current text again.
        isEllipsize = false;
    }
}
