/*
 * Reserves gaps between RecyclerView items and paints a divider drawable into them. getItemOffsets
 * sizes the gaps from dividerHeight according to the layout manager type: one edge per item for
 * linear lists, and left/right shares per column for grids so that every column keeps the same
 * width. onDraw then paints strips along each child's right and bottom edges, plus an optional top
 * strip, and skips the adapter's refreshing view. Nothing is drawn without a drawable, and nothing
 * is reserved or drawn when dividerHeight is zero or less.
 */
package com.android.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.android.common.adapter.BaseRecyclerViewAdapter;

/**
 * 自定义分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItemDecoration";
    @Dimension
    private int dividerHeight;

    private Drawable mDivider;
    private boolean includeEdge = false;
    private boolean mShowStartDivider = false;

    /**
     * This is carried between gridItemOffsets calls. A first-column item sets it, but the
     * left-spacing branch is chosen from the item's position, so the call order does not matter.
     */
    private boolean mNeedLeftSpacing = false; //是两边贴在屏幕边上
    /**
     * @param includeEdge 分割线是否包含边线，默认是不包含的
     */
    public DividerItemDecoration(Context context, boolean includeEdge) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // getIntrinsicHeight returns -1 for a drawable with no intrinsic size, which turns both
        // offsets and drawing off.
        dividerHeight = mDivider.getIntrinsicHeight();
        this.includeEdge = includeEdge;
    }

    public DividerItemDecoration(Context context) {
        this(context, false);
    }

    /**
     * No drawable is set here, so gaps are reserved but onDraw paints nothing.
     */
    public DividerItemDecoration(@Dimension float height) {
        dividerHeight = Math.round(height);
    }

    public DividerItemDecoration(@Dimension float height, @ColorInt int color) {
        dividerHeight = Math.round(height);
        mDivider = new ColorDrawable(color);
    }

    /**
     * 是否显示顶部分割线，默认false
     */
    public void showStartDivider(boolean mShowStartDivider) {
        this.mShowStartDivider = mShowStartDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mDivider == null)
            return;

        if (dividerHeight <= 0)
            return;

        final int childCount = parent.getChildCount();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The adapter must be a BaseRecyclerViewAdapter, or this cast throws.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }

        View refreshingView = adapter.getRefreshingView();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (refreshingView == child) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // GridLayoutManager extends LinearLayoutManager, so it has to be tested first. Grids
            // get both strips, while other managers such as staggered grids get none here.
            if (layoutManager instanceof GridLayoutManager) {
                drawVertical(c, child, params);
                drawHorizontal(c, child, params);
            } else if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    drawVertical(c, child, params);
                } else {
                    drawHorizontal(c, child, params);
                }
            }
        }
    }

    /**
     * Paints a strip dividerHeight wide to the right of the child, running past the bottom by
     * dividerHeight so that it meets the horizontal strip at the corner.
     */
    private void drawVertical(Canvas c, View child, RecyclerView.LayoutParams params) {
        int top = child.getTop() - params.topMargin;
        int bottom = child.getBottom() + params.bottomMargin + dividerHeight;
        int left = child.getRight() + params.rightMargin;
        int right = left + dividerHeight;

        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }

    /**
     * Paints a strip below the child, extended right by dividerHeight to close the corner with the
     * vertical strip.
     */
    private void drawHorizontal(Canvas c, View child, RecyclerView.LayoutParams params) {
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerHeight;
        int left = child.getLeft() - params.leftMargin;
        int right = child.getRight() + params.rightMargin + dividerHeight;

        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);

        int position = params.getViewAdapterPosition();
        // The extra strip above the child fills the top space that getItemOffsets reserves when
        // includeEdge is set or the first item shows a start divider.
        if (includeEdge || (position == 0 && mShowStartDivider)) {
            mDivider.setBounds(left, child.getTop() - dividerHeight, right, child.getTop());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, where getChildAdapterPosition returns NO_POSITION (-1),
        // get no offset.
        if(position < 0) return;

        if (dividerHeight <= 0)
            return;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            gridItemOffsets(outRect, position, spanCount, parent.getWidth());
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            gridItemOffsets(outRect, position, spanCount, parent.getWidth());
        } else {
            // Any manager other than the two grid types is treated as a LinearLayoutManager, and
            // any other type makes this cast throw.
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Horizontal lists put the gap to the left of every item except the first.
                if (position > 0)
                    outRect.left = dividerHeight;
            } else {
                // Vertical lists reserve dividerHeight below every item. They also reserve it
                // above every item except a first item that has neither a start divider nor an
                // edge.
                if (position == 0 && !mShowStartDivider && !includeEdge) {

                } else
                    outRect.top = dividerHeight;

                outRect.bottom = dividerHeight;
            }
        }
    }

    // 网格布局中按列数分配每项的间距，使各项宽度相等
    private void gridItemOffsets(Rect outRect, int position, int spanCount, int width) {
        // Below 2 pixels the width balancing is skipped. Each item takes a right gap, except in
        // the last column, plus a bottom gap.
        if (dividerHeight < 2) {
            if ((position + 1) % spanCount == 0) {
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.set(0, 0, dividerHeight, dividerHeight);
            }
            return;
        }

        // Worked case: width 1080, 3 columns and dividerHeight 30 give totalWidth 1020 and item
        // width 340. eachSpacing is then 20, the part of each cell's 360 that the item gives up.
        int totalWidth = width - dividerHeight * (spanCount - 1);
        float dividerItemWidth = totalWidth / (float) spanCount;
        int eachSpacing = width / spanCount - (int) dividerItemWidth;

        // Only the first row has no top gap, and the bottom is always 0 on this path.
        if (position < spanCount) outRect.top = 0;
        else outRect.top = dividerHeight;

        // With the numbers above, column 0 gets right 20, column 1 gets left 10 and right 10, and
        // column 2 gets left 20. Each item loses 20, and each gap sums to 30.
        if (position % spanCount == 0) {
            outRect.left = 0;
            outRect.right = eachSpacing;
            mNeedLeftSpacing = true;
        } else if ((position + 1) % spanCount == 0) {
            mNeedLeftSpacing = false;
            outRect.right = 0;
            outRect.left = eachSpacing;
        } else if (position % spanCount == 1) {
            mNeedLeftSpacing = false;
            outRect.left = dividerHeight - eachSpacing;
            if ((position + 2) % spanCount == 0) {
                outRect.right = dividerHeight - eachSpacing;
            } else {
                // In wider grids, inner columns split dividerHeight in halves using integer
                // division, so 31 gives 15 on each side.
                outRect.right = dividerHeight / 2;
            }
        } else if ((position + 2) % spanCount == 0) {
            mNeedLeftSpacing = false;
            outRect.left = dividerHeight / 2;
            outRect.right = dividerHeight - eachSpacing;
        } else {
            mNeedLeftSpacing = false;
            outRect.left = dividerHeight / 2;
            outRect.right = dividerHeight / 2;
        }
        outRect.bottom = 0;
        Log.i(TAG, "position " + position + " u " +mNeedLeftSpacing + "\n" + outRect.toString());
    }
}
