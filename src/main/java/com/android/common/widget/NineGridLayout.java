/*
 * Lays out an adapter's views in a grid of at most nine square cells, three per row, with a fixed
 * gap. Adapter changes reach bindChildren through the observer, which passes each existing child
 * back to getView for reuse. Measuring sizes every cell from the available width, or a lone cell
 * from its NineGridViewHolder tag. Layout then places cells left to right, top to bottom. A click
 * reports the cell's adapter position.
 */
package com.android.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Shows up to nine cells of a ListAdapter in three columns of square cells. A single cell whose
 * {@link NineGridViewHolder} (the view's tag) knows the image size keeps that image's shape inside
 * a square of two thirds of the width.
 */
public class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int mGap;
    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindChildren();
        }

        @Override
        public void onInvalidated() {
            bindChildren();
        }
    };

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is 4dp in pixels; at a density of 2.75 that is round(11.0) = 11 px.
        mGap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // All children are removed so views built by the old adapter are not handed to the new
        // adapter's getView for reuse.
        removeAllViews();
        bindChildren();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void bindChildren() {
        // Items beyond nine are ignored, and a null adapter gives zero children.
        int count = mAdapter == null ? 0 : Math.min(mAdapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = mAdapter.getView(i, old, this);
            // If getView returns a new view instead of reusing the old one, the new view replaces
            // the old child at the same index so child indexes match adapter positions.
            if (child != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(child, i);
            }
            final int position = i;
            // The listener is set again on every bind so the captured position matches the child's
            // current index.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(NineGridLayout.this, v, position);
                    }
                }
            });
        }
        // Children left over from a longer earlier list are dropped from the end.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1 && getSingleSize(available) != null) {
            int[] size = getSingleSize(available);
            // A lone cell with a known image size gets exactly its fitted size; otherwise every
            // cell, a lone one included, is square.
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
            height = size[1];
        } else if (count > 0) {
            int cell = getCellSize(available);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // Rows round up: 7 cells give (7 + 2) / 3 = 3 rows, so the height is 3 cells plus 2
            // gaps.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * mGap;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = getCellSize(available);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            // Each child keeps its measured size, so a fitted single cell stays unstretched at the
            // top-left corner.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private int getCellSize(int available) {
        // Example: 330 px available with an 11 px gap gives (330 - 22) / 3 = 102 px cells; the max
        // stops a too-narrow width from giving a negative size.
        return Math.max(0, (available - (COLUMNS - 1) * mGap) / COLUMNS);
    }

    /**
     * Width and height of a lone cell that knows its image size, or null.
     */
    private int[] getSingleSize(int available) {
        Object tag = getChildAt(0).getTag();
        if (!(tag instanceof NineGridViewHolder)) {
            return null;
        }
        NineGridViewHolder holder = (NineGridViewHolder) tag;
        if (holder.width <= 0 || holder.height <= 0) {
            return null;
        }
        // Example: 300 px available gives a 200 px box; a 400x300 image becomes 200 x 150 and a
        // 300x600 image 100 x 200. Math.max(1, ...) keeps an extreme aspect ratio from shrinking a
        // side to zero.
        int box = available * 2 / 3;
        if (holder.width >= holder.height) {
            return new int[]{box, Math.max(1, box * holder.height / holder.width)};
        }
        return new int[]{Math.max(1, box * holder.width / holder.height), box};
    }

    public interface OnItemClickListener {
        void onItemClick(NineGridLayout parent, View view, int position);
    }

    /**
     * Tag of a cell view; width and height are the image's size in pixels when known.
     */
    public static class NineGridViewHolder {
        /**
         * A zero or negative value means the size is unknown, and the cell falls back to a square.
         */
        public int width;
        public int height;
    }
}
