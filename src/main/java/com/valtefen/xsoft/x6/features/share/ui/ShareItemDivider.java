/*
 * Reserves and paints horizontal divider lines for rows of a ShareToChatAdapter list, choosing the
 * shape from the Contacts subtype at each position. getItemOffsets adds a dividerHeight gap below
 * most rows and a taller offsetTop gap above title and group rows. onDraw paints into those gaps:
 * full-width lines after departments and after the last row, and extra lines around title, group
 * and phone rows. Inside a department it draws a split line whose left part uses the item_normal
 * colour. The list's adapter must be a ShareToChatAdapter, since both methods cast to it.
 */
package com.valtefen.xsoft.x6.features.share.ui;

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
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsPhone;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.share.adapter.ShareToChatAdapter;
import com.android.common.adapter.BaseRecyclerViewAdapter;

/**
 * Description 分享模块条目分割线。
 */
public class ShareItemDivider extends RecyclerView.ItemDecoration {

    private int dividerHeight; // 分割线高度
    private Drawable mDivider; // 分割线 Drawable
    private float offsetLeft; // 左侧偏移像素

    private int offsetTop; // 上侧偏移像素
    private Drawable mOffsetDivider; // 偏移分割线

    /**
     * The height is rounded to whole pixels, so 1.5f becomes 2. Both dimension resources are read
     * once in pixels, and offsetTop is truncated to an int.
     */
    public ShareItemDivider(Context context, float height, int dividerColor) {
        this.dividerHeight = Math.round(height);
        mDivider = new ColorDrawable(dividerColor);
        Resources res = context.getResources();
        this.offsetLeft = res.getDimension(R.dimen.contact_item_line_margin_left);

        this.offsetTop = (int) res.getDimension(R.dimen.contact_item_line_offset_top);
        // 偏移处的颜色
        mOffsetDivider = new ColorDrawable(ContextCompat.getColor(context,
                R.color.item_normal));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        ShareToChatAdapter adapter = ((ShareToChatAdapter) parent.getAdapter());
        if (adapter == null) return;

        final int childCount = parent.getChildCount();
        final int dataCount = adapter.getItemCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            Contacts contacts;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                    itemView.getLayoutParams();
            // Rows without a valid adapter position report a negative value and are skipped.
            int position = layoutParams.getViewAdapterPosition();
            if (position < 0) continue;
            contacts = adapter.getItem(position);
            // 查看是否为通讯录过滤器
            if (contacts instanceof ContactsMyGroup || contacts instanceof ContactsPhone) {
                drawTopDivider(c, itemView, left, right);
            }
            // 查看是否展示标题过滤器
            if (contacts instanceof ContactsTitle) {
                drawTitleDivider(c, itemView, left, right, position, dataCount, adapter);
            } else {
                // 其他情况
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        itemView.getLayoutParams();
                int top = itemView.getBottom() + params.bottomMargin;
                int bottom = top + dividerHeight;
                // 判断是否为所在部门的最后一个
                if (contacts instanceof Department || (++position >= dataCount)) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                } else {
                    // 在部门内不是最后一个展示偏移分割线
                    mOffsetDivider.setBounds(left, top, (int) offsetLeft, bottom);
                    mOffsetDivider.draw(c);
                    mDivider.setBounds((int) (left + offsetLeft), top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * Paints a full-width line in the dividerHeight band just above the row's top edge.
     */
    private void drawTopDivider(Canvas c, View itemView, int left, int right) {
        int top = itemView.getTop() - dividerHeight;
        int bottom = itemView.getTop();
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }

    /**
     * nextPosition arrives as the title row's own position, and the increment makes it index the
     * following row. A line goes under the title only when that row is another title, group or
     * phone row, and not when the title is last.
     */
    private void drawTitleDivider(Canvas c, View itemView, int left, int right, int nextPosition,
                                  int dataCount, BaseRecyclerViewAdapter adapter) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                itemView.getLayoutParams();
        // 获取下一个
        Contacts nextItem = ++nextPosition < dataCount ? (Contacts)
                adapter.getItem(nextPosition) : null;
        if (nextItem instanceof ContactsTitle ||
                nextItem instanceof ContactsMyGroup ||
                nextItem instanceof ContactsPhone) {
            int bottom = itemView.getBottom() + layoutParams.bottomMargin;
            int top = bottom + dividerHeight;
            mDivider.setBounds(left, bottom, right, top);
            mDivider.draw(c);
        }
        // nextPosition - 1 is the title's own position again. A line goes above the title when the
        // adapter's real position for it is above zero.
        if (adapter.getRealPosition(nextPosition - 1) > 0) {
            int top = itemView.getTop() - dividerHeight;
            int bottom = itemView.getTop();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ShareToChatAdapter adapter = ((ShareToChatAdapter) parent.getAdapter());
        ShareToChatAdapter.ShareToChatViewHolder viewHolder = (ShareToChatAdapter.ShareToChatViewHolder)
                parent.getChildViewHolder(view);
        if (adapter == null) return;
        int position = viewHolder.getAdapterPosition();
        Contacts item = adapter.getItem(position);
        // An Employee directly after a Department gets the taller offsetTop gap above it. The
        // position != 0 check keeps position - 1 in range.
        if (position != 0 && adapter.getItem(position - 1) instanceof Department && item instanceof Employee) {
            outRect.top = offsetTop;
        }
        // Title and group rows get offsetTop above and get a bottom band only when they are the
        // last row. All other rows get dividerHeight below.
        if (item instanceof ContactsTitle || item instanceof ContactsMyGroup) {
            outRect.top = offsetTop;
            if (position == adapter.getItemCount() - 1) {
                // dividerHeight is already an int, so adding 0.5 and truncating leaves it
                // unchanged: 2 + 0.5 gives 2.
                outRect.bottom = (int) (dividerHeight + 0.5);
            }
        } else {
            outRect.bottom = (int) (dividerHeight + 0.5);
        }
        // Checked last, so the first row's top gap is dividerHeight even when it is a title or
        // group row.
        if (position == 0) {
            outRect.top = (int) (dividerHeight + 0.5);
        }
    }

}
