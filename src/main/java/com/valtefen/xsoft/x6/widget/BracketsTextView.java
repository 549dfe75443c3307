/*
 * Text view that shortens its text to fit its width and shows it inside parentheses. bindText sets
 * the plain text; the first draw after it ellipsizes that text to the available width less room
 * for the brackets and sets it again. From then on, setText wraps whatever it receives in
 * parentheses.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class BracketsTextView extends TextView {
    /**
     * False between bindText and the next draw; while true, every setText call adds brackets.
     */
    private boolean isEllipsize = false;

    public BracketsTextView(Context context) {
        super(context);
    }

    public BracketsTextView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BracketsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clearing the flag first keeps this text unbracketed, so the next onDraw measures the raw
     * text.
     */
    public void bindText(CharSequence text) {
        isEllipsize = false;
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (isEllipsize) {
            StringBuilder sb = new StringBuilder();
            sb.append("(").append(text).append(")");
            text = sb;
        }
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!isEllipsize) {
            // Set before the setText below so that call adds the brackets, and so later draws skip
            // this step.
            isEllipsize = true;

            CharSequence txt = getText();
            TextPaint tpe = getPaint();
            int lPadding = getPaddingLeft();
            int rPadding = getPaddingRight();
            // One text size in pixels is reserved for the two brackets; with width 300, padding 10
            // on each side and text size 40, the text is cut to fit 240 px.
            int brackets = (int) tpe.getTextSize();
            int lenpx = getWidth() - lPadding - rPadding - brackets;
            if (!TextUtils.isEmpty(txt)) {
                CharSequence viewText = TextUtils.ellipsize(txt , tpe
                        , lenpx , TextUtils.TruncateAt.END);

                setText(viewText);
            }
        }
        super.onDraw(canvas);
    }
}
