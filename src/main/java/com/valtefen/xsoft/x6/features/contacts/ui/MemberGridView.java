package com.valtefen.xsoft.x6.features.contacts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that sizes itself tall enough to show all of its items instead of scrolling inside
 * its own bounds.
 */
public class MemberGridView extends GridView {
    public MemberGridView(Context context) {
        super(context);
    }

    public MemberGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 以最大可用高度测量，展开显示全部条目
     */
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // MeasureSpec keeps the mode in the top two bits, so the largest size that fits is
        // MAX_VALUE shifted right by two.
        int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST
        );
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
