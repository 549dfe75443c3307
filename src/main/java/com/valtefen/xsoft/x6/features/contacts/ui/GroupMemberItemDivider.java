/*
 * Draws a divider under each visible row of a RecyclerView that uses a LinearLayoutManager, and
 * reserves the rounded divider height below each row. Rows other than the last visible one get an
 * item_normal strip on the left and the divider color beyond offsetLeft. The last visible row gets
 * a single full-width band in the divider color.
 */
package com.valtefen.xsoft.x6.features.contacts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;

/**
 * 通讯录分割线
 */
public class GroupMemberItemDivider extends RecyclerView.ItemDecoration {

    private float dividerHeight;
    private Paint mPaint;
    private float offsetLeft;
    private int color;

    /**
     * The left strip width comes from the contact_item_line_margin_left dimension.
     */
    public GroupMemberItemDivider(Context context, float dividerHeight, @ColorInt int color) {
        this.dividerHeight = dividerHeight;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.color = color;
        mPaint.setStyle(Paint.Style.FILL);
        offsetLeft = context.getResources().getDimension(R.dimen.contact_item_line_margin_left);///offset divider
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }


        // The cast requires a LinearLayoutManager. Its last visible position picks the one row
        // drawn with a full-width band.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each band sits just below the child's bottom margin, inside the space reserved by
            // getItemOffsets.
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top + dividerHeight;

            // Compares adapter positions, so only the child showing the last visible item takes
            // the else branch.
            if (lastVisibleItemPosition != parent.getChildAdapterPosition(child)) {
                mPaint.setColor(parent.getResources().getColor(R.color.item_normal));
                c.drawRect(left, top, offsetLeft, bottom, mPaint);

                mPaint.setColor(color);
                c.drawRect(left + offsetLeft, top, right, bottom, mPaint);

            } else {

                mPaint.setColor(color);
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        // Rounds to the nearest pixel. For example, a height of 0.6 reserves 1 pixel and a height
        // of 0.4 reserves 0.
        outRect.bottom = (int) (dividerHeight + 0.5);
    }


}
