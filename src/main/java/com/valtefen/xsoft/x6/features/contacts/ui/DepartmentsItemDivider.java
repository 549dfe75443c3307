/*
 * Draws and reserves a horizontal divider under each laid-out row of a contacts list whose adapter
 * is a BaseRecyclerViewAdapter of Contacts items. getItemOffsets reserves a band of dividerHeight
 * pixels under every row, plus offsetTop above an Employee that directly follows a Department.
 * onDraw paints into that band just below each child. BaseUser rows get an item_normal strip on
 * the left and the divider color after it, and other rows get one full-width band in the divider
 * color.
 */
package com.valtefen.xsoft.x6.features.contacts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.android.common.adapter.BaseRecyclerViewAdapter;

/**
 * 通讯录分割线
 */
public class DepartmentsItemDivider extends RecyclerView.ItemDecoration {

    private float dividerHeight;
    private Paint mPaint;
    /**
     * Width of the left strip drawn in the item_normal color under BaseUser rows.
     */
    private float offsetLeft;
    /**
     * Extra top gap put above an Employee that directly follows a Department.
     */
    private float offsetTop;
    private int color;

    /**
     * The caller supplies the band height and color, and both offsets come from dimension
     * resources.
     */
    public DepartmentsItemDivider(Context context, float dividerHeight, int color) {
        this.dividerHeight = dividerHeight;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.color = color;
        mPaint.setStyle(Paint.Style.FILL);
        offsetLeft = context.getResources().getDimension(R.dimen.contact_item_line_margin_left);///offset divider
        offsetTop = context.getResources().getDimension(R.dimen.contact_item_line_offset_top);///offset divider
    }

    /**
     * The caller supplies only the left indent, and the color, height and top gap come from
     * resources.
     */
    public DepartmentsItemDivider(Context context, float offsetLeft) {
        mPaint = new Paint();
        color = context.getResources().getColor(R.color.d9d9d9);
        dividerHeight = context.getResources().getDimension(R.dimen.divider_height);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        this.offsetLeft = offsetLeft;///offset divider
        offsetTop = context.getResources().getDimension(R.dimen.contact_item_line_offset_top);///offset divider
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }

        // The adapter is needed so each child's Contacts item can be looked up by position.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int viewAdapterPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewAdapterPosition();
            // Views that are being removed or not yet bound report a negative position, so they
            // are skipped rather than passed to getItem.
            if (viewAdapterPosition < 0) continue;
            Contacts item = (Contacts) adapter.getItem(viewAdapterPosition);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The band starts after the child's bottom margin, inside the bottom offset that
            // getItemOffsets reserved.
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top + dividerHeight;

            // The Paint is recolored before each rectangle because one Paint instance serves both
            // colors.
            if (item instanceof BaseUser) {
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
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        int viewAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (adapter == null) {
            return;
        }
        // Skips unbound views, leaving only the bottom offset from the superclass unset.
        if (viewAdapterPosition < 0) return;
        Contacts item = (Contacts) adapter.getItem(viewAdapterPosition);
        // 部门后紧跟员工时，员工上方留出间距
        if (viewAdapterPosition != 0) {
            Object previousItem = adapter.getItem(viewAdapterPosition - 1);
            if (previousItem instanceof Department && item instanceof Employee) {
                outRect.top = (int) offsetTop;
            }
        }
        // Adds 0.5 before truncating so the offset matches the rounded float height. For example,
        // 1.5 becomes 2 and 1.4 becomes 1.
        outRect.bottom = (int) (dividerHeight + 0.5);
    }


}
