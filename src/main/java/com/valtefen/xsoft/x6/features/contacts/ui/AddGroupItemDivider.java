/*
 * Spaces and draws divider lines for a RecyclerView backed by AddGroupAdapter, choosing the look
 * by item type. getItemOffsets reserves the space: a dividerHeight gap below non-title rows, and
 * an offsetTop gap above titles and above the first Employee after a Department. onDraw paints
 * into those gaps. Lines are either full width in the given color, or indented: a left part in
 * item_normal followed by the colored line. Titles get a line below only when the next item is a
 * title, group or phone entry, and a line above unless their real position is 0.
 */
package com.valtefen.xsoft.x6.features.contacts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsPhone;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.contacts.adapter.AddGroupAdapter;
import com.android.common.adapter.BaseRecyclerViewAdapter;

public class AddGroupItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Divider thickness in whole pixels, rounded from the constructor's float.
     */
    private int dividerHeight;
    private Drawable mDivider;
    /**
     * Fills the indent part of indented lines, so the colored line appears to start at the offset.
     */
    private Drawable mOffsetDivider;
    /**
     * Indent for rows that are neither users, departments nor titles.
     */
    private float offsetLeft;
    /**
     * Indent for BaseUser rows.
     */
    private float checkOffsetLeft;
    /**
     * Top gap above titles and above the first Employee that follows a Department.
     */
    private int offsetTop;

    public AddGroupItemDivider(Context context, float dividerHeight, int color) {
        // Math.round turns, for example, 1.5f into 2.
        this.dividerHeight = Math.round(dividerHeight);
        mDivider = new ColorDrawable(color);

        Resources resources = context.getResources();
        offsetLeft = resources.getDimension(R.dimen.contact_item_line_margin_left);
        offsetTop = (int) resources.getDimension(R.dimen.contact_item_line_offset_top);
        mOffsetDivider = new ColorDrawable(
                ContextCompat.getColor(context, R.color.item_normal));

        checkOffsetLeft = resources.getDimension(R.dimen.choice_contact_item_line_margin_left);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The cast requires an AddGroupAdapter, whose getItem and getRealPosition are used below.
        final AddGroupAdapter adapter = (AddGroupAdapter) parent.getAdapter();
        if (adapter == null) return;

        int childCount = parent.getChildCount();
        int adapterItemCount = adapter.getItemCount();
        int startY;
        int endY;

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        RecyclerView.LayoutParams params;

        View child;
        Contacts item;

        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A negative adapter position, such as a view being removed, has no item to look up,
            // so that child is skipped.
            int pos = params.getViewAdapterPosition();
            if (pos < 0) {
                continue;
            }

            item = adapter.getItem(pos);

            // Group and phone entries get a line above them, in addition to the line below drawn
            // further down.
            if (item instanceof ContactsMyGroup || item instanceof ContactsPhone) {
                drawTopDivider(c, child, left, right);
            }

            if (item instanceof ContactsTitle) {
                // title
                drawTitleDivider(c, child, left, right, pos, adapterItemCount, adapter);
            } else {
                // item
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Non-title rows draw their line in the bottom gap that getItemOffsets reserved
                // below them.
                startY = child.getBottom() + params.bottomMargin;
                endY = startY + dividerHeight;

                // A user row that is not the adapter's last item gets item_normal from left to
                // checkOffsetLeft and the colored line from left+checkOffsetLeft to right. For
                // example, with left 0 and checkOffsetLeft 72, item_normal covers 0–72 and the
                // colored line runs from 72 to right. The last row gets a full-width line.
                // Departments always get a full-width line.
                if (item instanceof BaseUser) {
                    // 人
                    if (pos + 1 < adapterItemCount) {
                        mOffsetDivider.setBounds(left, startY, (int) checkOffsetLeft, endY);
                        mOffsetDivider.draw(c);

                        mDivider.setBounds((int) (left + checkOffsetLeft), startY, right, endY);
                        mDivider.draw(c);
                    } else {
                        mDivider.setBounds(left, startY, right, endY);
                        mDivider.draw(c);
                    }
                } else if (item instanceof Department) {
                    // department
                    mDivider.setBounds(left, startY, right, endY);
                    mDivider.draw(c);
                } else {
                    // 其他
                    if (pos + 1 < adapterItemCount) {
                        // Other rows follow the same pattern as users, with offsetLeft as the
                        // indent.
                        mOffsetDivider.setBounds(left, startY, (int) offsetLeft, endY);
                        mOffsetDivider.draw(c);

                        mDivider.setBounds((int) (left + offsetLeft), startY, right, endY);
                        mDivider.draw(c);
                    } else {
                        mDivider.setBounds(left, startY, right, endY);
                        mDivider.draw(c);
                    }
                }
            }
        }
    }

    /**
     * 在该项的上方画一条分割线
     */
    private void drawTopDivider(Canvas c, View child, int left, int right) {
        // The line occupies the dividerHeight pixels right above the child's top edge.
        int topStartY = child.getTop() - dividerHeight;
        int topEndY = child.getTop();

        mDivider.setBounds(left, topStartY, right, topEndY);
        mDivider.draw(c);
    }

    /**
     * 画标题的分割线
     */
    private void drawTitleDivider(Canvas c, View child, int left, int right, int pos, int adapterItemCount, BaseRecyclerViewAdapter adapter) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        // Stays null for the last item, and instanceof on null is false, so a last title draws no
        // bottom line.
        Contacts nextItem = null;
        if (pos + 1 < adapterItemCount) {
            nextItem = (Contacts) adapter.getItem(pos + 1);
        }

        if (nextItem instanceof ContactsTitle
                || nextItem instanceof ContactsMyGroup
                || nextItem instanceof ContactsPhone) {
            // 如果下一个是标题，画一个底部区域
            // 或者是常用联系人，分割MyGroup区域和常用联系人区域
            int bottomStartY = child.getBottom() + params.bottomMargin;
            int bottomEndY = bottomStartY + dividerHeight;

            mDivider.setBounds(left, bottomStartY, right, bottomEndY);
            mDivider.draw(c);
        }

        // A title at real position 0 (as mapped by the adapter) gets no top line; any later title
        // does.
        if (adapter.getRealPosition(pos) > 0) {
            int topStartY = child.getTop() - dividerHeight;
            int topEndY = child.getTop();

            mDivider.setBounds(left, topStartY, right, topEndY);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final AddGroupAdapter adapter = (AddGroupAdapter) parent.getAdapter();
        // The cast requires every child to use AddGroupViewHolder.
        AddGroupAdapter.AddGroupViewHolder holder = (AddGroupAdapter.AddGroupViewHolder) parent.getChildViewHolder(view);
        if (adapter == null) {
            return;
        }

        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            return;
        }
        Contacts item = adapter.getItem(pos);

        // pos != 0 guards the pos - 1 lookup.
        if (pos != 0
                && adapter.getItem(pos - 1) instanceof Department
                && item instanceof Employee) {
            // 部门后的第一个员工设置间距
            outRect.top = offsetTop;
        }

        // Titles get offsetTop above them and a bottom gap only when they are the last item. Every
        // other row gets a dividerHeight bottom gap for the line onDraw paints there.
        if (item instanceof ContactsTitle) {
            outRect.top = offsetTop;
            if (pos == adapter.getItemCount() - 1) {
                // (int)(x + 0.5) rounds, but dividerHeight is already an int, so for example 2
                // gives (int)2.5 = 2.
                outRect.bottom = (int) (dividerHeight + 0.5);
            }
        } else {
            // 若不是标题，设置底部间距
            outRect.bottom = (int) (dividerHeight + 0.5);
        }

        // This runs last, so position 0 always gets a top gap of dividerHeight, replacing the
        // offsetTop a title there would have received.
        if (pos == 0) {
            outRect.top = (int) (dividerHeight + 0.5);
        }
    }
}
