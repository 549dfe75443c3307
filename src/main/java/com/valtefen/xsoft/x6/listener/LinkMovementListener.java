/*
 * Touch listener for TextViews that drives BackgroundClickSpan spans by hand. ACTION_DOWN finds
 * the span under the finger, stores it in mTouchSpan and calls down. ACTION_UP then calls onClick
 * and up on that span, while ACTION_CANCEL calls only up. It returns true only when a span handles
 * the event, so other touches fall through to the view.
 */
package com.valtefen.xsoft.x6.listener;

import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;

public class LinkMovementListener implements View.OnTouchListener {
    private DynamicContentInputFilter.BackgroundClickSpan mTouchSpan;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast means the listener must only be attached to a TextView.
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture skips the click but still resets the span's pressed
                    // state through up.
                    if (action == MotionEvent.ACTION_UP && mTouchSpan != null) {
                        mTouchSpan.onClick(widget);
                    }
                    if (mTouchSpan != null) {
                        mTouchSpan.up(v);
                        // mTouchSpan is not cleared here; the next ACTION_DOWN resets it before
                        // searching again.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts view coordinates to layout coordinates by removing padding and
                    // adding scroll. For example, a touch at x 50 with left padding 10 and scrollX
                    // 0 gives layout x 40.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-length range returns the spans that cover that character offset; only
                    // the first one found is used.
                    DynamicContentInputFilter.BackgroundClickSpan[] link = buffer.getSpans(off, off, DynamicContentInputFilter.BackgroundClickSpan.class);
                    mTouchSpan = null;
                    if (link.length != 0) {
                        mTouchSpan = link[0];
                        mTouchSpan.down(v);
                        return true;
                    }
                    break;
            }
        }
        return false;
    }
}
