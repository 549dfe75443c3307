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
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int childCount = getChildCount();
        int parentHeight = 0;

        // Going backwards, each child's width cap is the width inside the padding minus the
        // measured widths of the children after it.
        for (int index = childCount - 1; index >= 0; index--)
        {
            View child = getChildAt(index);
            LayoutParams layoutParams = child.getLayoutParams();
            int defaultWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width);
            int widthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), maxWidth);
            maxWidth = MeasureSpec.getSize(widthSpec);
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingBottom() + getPaddingTop(), layoutParams.height);
            // Measured with its own layout width first.
            child.measure(defaultWidthSpec, heightSpec);
            int childWidth = child.getMeasuredWidth();
            // A child that fits keeps its own layout width. Otherwise it is capped at the
            // remaining width.
            if (childWidth > maxWidth)
            {
                child.measure(widthSpec, heightSpec);
                childWidth = child.getMeasuredWidth();
            }
            parentHeight = Math.max(parentHeight, child.getMeasuredHeight());
            // With 300px, a 100px last child and a 50px one before it, the first child gets 150px.
            maxWidth -= childWidth;
        }

        // The height is the tallest child plus vertical padding. The width comes from the parent spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), parentHeight + getPaddingTop() + getPaddingBottom());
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
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Each child starts where the previous one ends. Margins are not applied.
            left += child.getMeasuredWidth();
        }
    }
}
