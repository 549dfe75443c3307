/*
 * Spaces and draws divider lines for a contacts RecyclerView with one shared Paint. getItemOffsets
 * reserves a dividerHeight gap below every non-title row and below the last title. It also
 * reserves an offsetTop gap above titles past position 1 and above the first Employee after a
 * Department. onDraw gives BaseUser rows a line below, indented by offsetLeft with the indent
 * painted item_normal. Other non-title rows, except position 0, get a full-width line above them.
 * Titles are never drawn on.
 */
package com.valtefen.xsoft.x6.features.contacts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.android.common.adapter.BaseRecyclerViewAdapter;

public class ContactsItemDivider extends RecyclerView.ItemDecoration {
    private int color;
    private float dividerHeight;
    private float offsetLeft;
    private float offsetTop;
    private Paint mPaint;

    public ContactsItemDivider(Context context, float offsetLeft) {
        final Resources resources = context.getResources();
        dividerHeight = resources.getDimension(R.dimen.divider_height);
        // Kept so the paint can be reset to the divider color after each item_normal indent
        // segment.
        color = resources.getColor(R.color.list_divider);
        this.offsetLeft = offsetLeft;
        offsetTop = resources.getDimension(R.dimen.contact_item_line_offset_top);

        // The paint's color is switched per segment, so each drawRect must set the color it needs
        // first.
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        if (adapter == null) return;

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        View child;
        Contacts item;
        RecyclerView.LayoutParams params;
        int pos;

        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            pos = params.getViewAdapterPosition();
            if (pos < 0) {
                continue;
            }

            item = (Contacts) adapter.getItem(pos);

            // Titles are skipped here; their spacing comes only from getItemOffsets.
            if (item instanceof ContactsTitle) {
                continue;
            }

            if (item instanceof BaseUser) {
                // user
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Float coordinates draw the unrounded height from resources, while getItemOffsets
                // reserves the rounded one; for example, 1.5 becomes 2.
                final float startY = child.getBottom() + params.bottomMargin;
                final float endY = startY + dividerHeight;

                mPaint.setColor(parent.getResources().getColor(R.color.item_normal));
                // The indent rect spans from left to offsetLeft in absolute x, then the colored
                // line runs from left + offsetLeft to right.
                c.drawRect(left, startY, offsetLeft, endY, mPaint);

                mPaint.setColor(color);
                c.drawRect(left + offsetLeft, startY, right, endY, mPaint);
            } else {
                // normal
                if (pos == 0) {
                    // 第一个不画
                    continue;
                }

                // Non-user rows draw their line in the dividerHeight strip above their own top.
                // Position 0 was skipped above because no row sits over it.
                mPaint.setColor(color);
                c.drawRect(left, child.getTop() - dividerHeight, right, child.getTop(), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int pos = params.getViewAdapterPosition();

        if (adapter == null) {
            return;
        }

        if (pos < 0) {
            return;
        }

        Contacts item = (Contacts) adapter.getItem(pos);

        if (item instanceof ContactsTitle) {
            // Titles at positions 0 and 1 get no top gap; for example, a title at position 1 keeps
            // top 0.
            if (pos > 1) {
                outRect.top = (int) offsetTop;
            }

            // Only the last title gets a bottom gap, and the early return keeps titles from
            // reaching the general bottom gap.
            if (pos == adapter.getItemCount() - 1) {
                // 最后一个
                outRect.bottom = (int) (dividerHeight + 0.5);
            }
            return;
        } else {
            // pos != 0 guards the pos - 1 lookup, and the first Employee after a Department gets
            // offsetTop above it.
            if (pos != 0
                    && adapter.getItem(pos - 1) instanceof Department
                    && item instanceof Employee) {
                // 部门后的第一个员工设置间距
                outRect.top = (int) offsetTop;
            }
        }

        // Every non-title row reserves a rounded dividerHeight below it; for example, 1.5 px
        // becomes 2.
        outRect.bottom = (int) (dividerHeight + 0.5);
    }
}
