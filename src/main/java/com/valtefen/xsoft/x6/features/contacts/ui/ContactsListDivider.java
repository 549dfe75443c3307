/*
 * Spaces and draws divider lines for a contacts RecyclerView on a BaseRecyclerViewAdapter,
 * choosing the look from the item at each position and the item after it. getItemOffsets reserves
 * dividerHeight below every non-title row. It also reserves offsetTop above attention, group,
 * title and phone entries unless their real position is 0. onDraw paints into those gaps. A
 * non-title row's bottom line is indented by offsetLeft, with the indent in item_normal, when the
 * next item is a class, department or customer status; otherwise it is full width. Titles are
 * drawn by drawTitleDivider, and group and phone entries also get a line above.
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
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsAttention;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsPhone;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.android.common.adapter.BaseRecyclerViewAdapter;

public class ContactsListDivider extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Drawable mDivider;
    private Drawable mOffsetDivider;
    private float offsetLeft;
    private int offsetTop;

    public ContactsListDivider(Context context, float dividerHeight, int color) {
        // Rounded once, for example 0.6f to 1, so offsets and drawn lines share the same
        // whole-pixel height.
        this.dividerHeight = Math.round(dividerHeight);
        mDivider = new ColorDrawable(color);

        Resources resources = context.getResources();
        // Indent used when the next row is a class, department or customer status.
        offsetLeft = resources.getDimension(R.dimen.contact_item_line_margin_left);
        offsetTop = (int) resources.getDimension(R.dimen.contact_item_line_offset_top);
        // Fills the indent part of indented lines.
        mOffsetDivider = new ColorDrawable(
                ContextCompat.getColor(context, R.color.item_normal));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The cast requires a BaseRecyclerViewAdapter, which supplies getItem and getRealPosition.
        final BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        if (adapter == null) return;

        int childCount = parent.getChildCount();
        // Used to tell whether a next item exists.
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

            // Views without a bound adapter position report a negative value and are skipped.
            int pos = params.getViewAdapterPosition();
            if (pos < 0) {
                continue;
            }

            item = (Contacts) adapter.getItem(pos);

            // Group and phone entries get a full line above them as well as the one below.
            if (item instanceof ContactsMyGroup || item instanceof ContactsPhone) {
                drawTopDivider(c, child, left, right);
            }

            if (item instanceof ContactsTitle) {
                // title
                drawTitleDivider(c, child, left, right, pos, adapterItemCount, adapter);
            } else {
                // item
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                startY = child.getBottom() + params.bottomMargin;
                endY = startY + dividerHeight;

                // The indent is chosen by the next item, not this one. A row followed by a
                // Department, for example, gets item_normal from left to offsetLeft and the
                // colored line from left+offsetLeft to right. The last row, and rows followed by
                // other types, get a full-width line.
                if (pos + 1 < adapterItemCount) {
                    // Reuses item for the next entry; it is not read again for this child
                    // afterwards.
                    item = (Contacts) adapter.getItem(pos + 1);
                    if (item instanceof ContactsClass
                            || item instanceof Department
                            || item instanceof CustomerStatus) {
                        mOffsetDivider.setBounds(left, startY, (int) offsetLeft, endY);
                        mOffsetDivider.draw(c);

                        mDivider.setBounds((int) (left + offsetLeft), startY, right, endY);
                        mDivider.draw(c);
                    } else {
                        mDivider.setBounds(left, startY, right, endY);
                        mDivider.draw(c);
                    }
                } else {
                    mDivider.setBounds(left, startY, right, endY);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * 在该项的上方画一条分割线
     */
    private void drawTopDivider(Canvas c, View child, int left, int right) {
        // The line occupies the dividerHeight pixels directly above the child's top edge.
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

        // Stays null for the last item, and instanceof on null is false, so the last title gets no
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

        // Only titles with an adapter-mapped real position above 0 get a top line. This matches
        // getItemOffsets, which gives the first one no top gap.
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

        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // A negative position leaves the zero offsets set by super in place.
        int pos = params.getViewAdapterPosition();
        if (adapter == null) {
            return;
        }
        if (pos < 0) {
            return;
        }

        Contacts item = (Contacts) adapter.getItem(pos);

        // These section-head types get an offsetTop gap above them, except at real position 0.
        if (item instanceof ContactsAttention
                || item instanceof ContactsMyGroup
                || item instanceof ContactsTitle
                || item instanceof ContactsPhone) {
            // 通讯录top item offsets offsetTop
            if (adapter.getRealPosition(pos) > 0) {
                outRect.top = offsetTop;
            }
        }

        // Every non-title row reserves dividerHeight below for the line onDraw paints there.
        // Titles reserve no bottom space; their bottom line, when drawn, falls in the offsetTop
        // gap of the title, group or phone entry that follows.
        if (!(item instanceof ContactsTitle)) {
            outRect.bottom = dividerHeight;
        }
    }
}
