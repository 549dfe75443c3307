/*
 * Reserves space under each row in getItemOffsets and then paints a filled bar into that gap in
 * onDraw. Both methods use isLast, so the drawn bar and the reserved space match row by row.
 */
package com.valtefen.xsoft.x6.features.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;

/**
 * A line under every row but the last, starting past the avatar.
 */
public class ConversationItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Given in pixels.
     */
    private float dividerHeight;
    private float offsetLeft;
    private Paint mPaint;

    public ConversationItemDivider(Context context, float dividerHeight) {
        this.dividerHeight = dividerHeight;
        offsetLeft = context.getResources().getDimension(R.dimen.conversation_divider_offset_left);
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.conversation_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Because of the inset, the line starts past the avatar instead of at the list's left
        // edge.
        final float left = parent.getPaddingLeft() + offsetLeft;
        final float right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin puts the bar below the row's margin, inside the gap that
            // getItemOffsets adds.
            float top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!isLast(view, parent)) {
            // Rounds to the nearest pixel: 1.5 reserves 2, and 0.4 reserves 0 even though onDraw
            // still paints a 0.4 bar.
            outRect.bottom = (int) (dividerHeight + 0.5f);
        }
    }

    private static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is leaving or animating can report NO_POSITION; it counts as last, so it
        // gets neither a bar nor space.
        return position == RecyclerView.NO_POSITION || position == parent.getAdapter().getItemCount() - 1;
    }
}
