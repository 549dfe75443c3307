package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children in one row, measuring from the last child back so earlier children get the
 * width left over.
 */
public class ConversationNameLayout extends ViewGroup
{

    public ConversationNameLayout(Context context)
    {
        super(context);
    }

    public ConversationNameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ConversationNameLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();
        int parentHeight = 0;

        // Going backwards, each child's width cap is the full width minus the measured width of
        // the child just after it.
        for (int index = childCount - 1; index >= 0; index--)
        {
            View child = getChildAt(index);
            LayoutParams layoutParams = child.getLayoutParams();
            int defaultWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width);
            int widthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), maxWidth);
            maxWidth = MeasureSpec.getSize(widthSpec);
            // Read before this pass's measure(), so it is the width from the previous pass, 0 on
            // the first one.
            int childWidth = child.getMeasuredWidth();
            // A child that fit last time keeps its own layout width. Otherwise it is capped at the
            // remaining width.
            if (childWidth <= maxWidth)
            {
                widthSpec = defaultWidthSpec;
            }
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingBottom() + getPaddingTop(), layoutParams.height);
            child.measure(widthSpec, heightSpec);
            parentHeight = Math.max(parentHeight, child.getMeasuredHeight());
            // Only the child just measured is subtracted: with 300px and a 100px last child, the
            // one before it gets 200px.
            maxWidth = MeasureSpec.getSize(widthMeasureSpec) - childWidth;
        }

        // The height is the tallest child, without padding. The width comes from the parent spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), parentHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int childCount = getChildCount();
        int left = 0;

        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            // Each child starts where the previous one ends. Margins are not applied.
            left += child.getMeasuredWidth();
        }
    }
}
