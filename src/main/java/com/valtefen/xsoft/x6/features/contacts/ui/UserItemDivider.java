/*
 * Draws a divider under each visible row of a BaseRecyclerViewAdapter-backed list, and reserves
 * the divider drawable's intrinsic height below every row. Rows the adapter reports as header
 * views get the divider drawable across their full width. Other rows get an item_normal color
 * block for the first offsetLeft pixels, then the divider drawable up to the child's right edge.
 */
package com.valtefen.xsoft.x6.features.contacts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Dimension;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.android.common.adapter.BaseRecyclerViewAdapter;

/**
 * 通讯录分割线
 */
public class UserItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Solid item_normal block that fills the indented left part under non-header rows.
     */
    private Drawable mOffsetDivider;
    private Drawable mDivider;
    private int dividerHeight;
    private int offsetLeft;

    /**
     * The default indent is the contact_item_line_margin_left dimension, truncated to int.
     */
    public UserItemDivider(Context context) {
        this(context, (int) context.getResources().getDimension(R.dimen.contact_item_line_margin_left));
    }

    public UserItemDivider(Context context, @Dimension int offsetLeft) {
        this.mOffsetDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.item_normal));
        mDivider = ContextCompat.getDrawable(context, R.drawable.bg_drawable_divider);
        // The band height is taken from the divider drawable itself, so drawing and the reserved
        // offset use the same value.
        this.dividerHeight = mDivider.getIntrinsicHeight();
        this.offsetLeft = offsetLeft;///offset divider
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The band starts below the child's bottom margin, within the space set aside by
            // getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            // Header views get a full-width line with no indent.
            if (adapter.isHeaderView(params.getViewAdapterPosition())) {
                mDivider.setBounds(left, top, child.getRight(), bottom);
                mDivider.draw(c);
            } else {
                // The indent is measured from the parent's left padding. For example, padding 0
                // and indent 72 fill 0 to 72 and start the divider at 72.
                mOffsetDivider.setBounds(left, top, offsetLeft + left, bottom);
                mOffsetDivider.draw(c);
                mDivider.setBounds(offsetLeft + left, top, child.getRight(), bottom);
                mDivider.draw(c);
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //提供底部空白部分
        outRect.bottom = dividerHeight;
    }


}
