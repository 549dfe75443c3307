// Stand-in for the flexbox layout (com.google.android.flexbox), which no registry serves for the
// support library: a ViewGroup that places its children left to right and wraps them into rows.
// Each child is at least its minWidth wide; a row's free width goes to its children in proportion
// to their flexGrow, and a child wider than a row alone shrinks to the row when its flexShrink is
// above zero.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub ignores any container attributes given in XML, such as flexDirection, flexWrap or
 * justifyContent, which the library's FlexboxLayout reads, and it always lays rows left to right
 * with wrapping.
 */
public class FlexboxLayout extends ViewGroup {

    private final List<List<View>> rows = new ArrayList<>();

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        rows.clear();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childWidth = Math.max(child.getMeasuredWidth(), params.minWidth);
            // The library shrinks the items of an overflowing row in proportion to their
            // flexShrink; in this stub, only a child wider than a whole row shrinks, and only to
            // exactly the row's width.
            if (childWidth > available - params.leftMargin - params.rightMargin && params.flexShrink > 0) {
                childWidth = Math.max(0, available - params.leftMargin - params.rightMargin);
            }
            if (childWidth != child.getMeasuredWidth()) {
                measureExactWidth(child, childWidth, heightMeasureSpec);
            }
            int outerWidth = childWidth + params.leftMargin + params.rightMargin;
            if (!row.isEmpty() && rowWidth + outerWidth > available) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += outerWidth;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }

        int contentWidth = 0;
        int contentHeight = 0;
        for (List<View> line : rows) {
            int used = 0;
            float grow = 0;
            for (View child : line) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                used += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                grow += params.flexGrow;
            }
            if (grow > 0 && widthMode != MeasureSpec.UNSPECIFIED && used < available) {
                int free = available - used;
                for (View child : line) {
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    if (params.flexGrow > 0) {
                        measureExactWidth(child, child.getMeasuredWidth() + (int) (free * params.flexGrow / grow), heightMeasureSpec);
                    }
                }
                used = available;
            }
            contentWidth = Math.max(contentWidth, used);
            contentHeight += rowHeight(line);
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private void measureExactWidth(View child, int width, int heightMeasureSpec) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        int heightSpec = getChildMeasureSpec(heightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin, params.height);
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    }

    private static int rowHeight(List<View> line) {
        int height = 0;
        for (View child : line) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            height = Math.max(height, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (List<View> line : rows) {
            int left = getPaddingLeft();
            for (View child : line) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                left += params.leftMargin;
                int childTop = top + params.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + params.rightMargin;
            }
            top += rowHeight(line);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public float flexGrow = 0f;
        public float flexShrink = 1f;
        public int minWidth;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * The library reads layout_flexGrow, layout_flexShrink, layout_minWidth and its other item
         * attributes here; this stub reads only the margin attributes, so those fields keep their
         * defaults unless code sets them.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
