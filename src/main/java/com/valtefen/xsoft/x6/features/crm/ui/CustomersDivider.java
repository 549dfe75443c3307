/*
 * RecyclerView decoration that reserves dividerHeight pixels under every item and paints a divider
 * strip into that gap. Every visible strip except the last is split: an item-colored piece
 * offsetLeft wide at the left, then a gray piece running to the right edge of the content area.
 * The last visible child gets a full-width gray strip instead. The item at adapter position 0 gets
 * no strip unless isFirstDivider is set, although its gap is still reserved.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class CustomersDivider extends RecyclerView.ItemDecoration {
    private Drawable divider;

    private int dividerHeight;
    private Drawable offSetDivider;
    private int offsetLeft;
    // 是否第一个列表项画分隔线
    private boolean isFirstDivider = false;

    public CustomersDivider(Context context, boolean isFirstDivider) {
        super();
        Resources resources = context.getResources();
        // The height is rounded while offsetLeft below is truncated; e.g. a dimension of 1.5px
        // gives a height of 2 but would give an offset of 1.
        dividerHeight = Math.round(resources.getDimension(R.dimen.divider_height));
        offsetLeft = (int) resources.getDimension(R.dimen.customers_divider_margin_left);
        this.isFirstDivider = isFirstDivider;
        divider = new ColorDrawable(ContextCompat.getColor(context, R.color.c_dbdbdb));
        offSetDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.item_normal));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        if (parent.getAdapter() == null) return;

        // Strips span the parent's content area, inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            // A child with no adapter position yields -1, which does not match 0, so it still gets
            // a strip.
            int np = parent.getChildAdapterPosition(itemView);
            // 第一个不画分隔线
            if (np == 0 && !isFirstDivider) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();
            // The strip starts just below the child's bottom margin and fills the gap reserved by
            // getItemOffsets.
            final int top = itemView.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            // The index among visible children, not the adapter position, picks the last case, so
            // the full-width strip follows whichever child is currently last on screen.
            if (i < childCount - 1) {
                // The item-colored piece ends at x = offsetLeft + left, where the gray piece starts.
                offSetDivider.setBounds(left, top, offsetLeft + left, bottom);
                offSetDivider.draw(c);
                divider.setBounds(offsetLeft + left, top, right, bottom);
                divider.draw(c);
            } else {// 最后一个不画偏移线
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() == null) return;
        // Every item, including position 0, gets a bottom gap of dividerHeight, whether or not
        // onDraw paints into it.
        outRect.bottom = dividerHeight;
    }
}
