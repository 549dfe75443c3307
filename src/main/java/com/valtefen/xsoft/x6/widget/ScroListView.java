/*
 * Changes measuring so that, inside a scroll view, the list is as tall as all its rows together
 * and the parent does the scrolling.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that lays out all its rows, for use inside a ScrollView.
 */
public class ScroListView extends ListView {

    public ScroListView(Context context) {
        super(context);
    }

    public ScroListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScroListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold
        // the mode; with AT_MOST the ListView measures every row and takes their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
