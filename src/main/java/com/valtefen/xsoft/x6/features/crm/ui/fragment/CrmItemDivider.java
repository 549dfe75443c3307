/*
 * Draws row separators for the CRM grid list and reserves extra bottom space for customer-related
 * rows. onDraw runs beneath the children and handles every visible child past adapter position 0.
 * For each one it draws a line below it, using the normal color for a child that fills its row and
 * the edge color for one that does not, and fills the empty space to the right of an unfinished
 * row. getItemOffsets adds space only under the two related-item layouts. The parent must use a
 * GridLayoutManager and a CrmAdapter, because both are cast without checks.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.features.crm.adapter.CrmAdapter;

class CrmItemDivider extends RecyclerView.ItemDecoration {

    /**
     * Three colors, fetched once: edge lines around partial-row items, normal lines under full-row
     * items, and the fill for empty grid cells.
     */
    private Drawable mEdgeDrawable, mDrawable, mFillDrawable;
    private int mDividerHeight;

    private int marginTop;

    CrmItemDivider(Context context) {

        final Resources resources = context.getResources();
        mEdgeDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.list_edge_divider));
        mDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.list_divider));
        mFillDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.item_normal));

        // Rounded to whole pixels so every line and offset uses the same height; for example,
        // 1.5px becomes 2.
        mDividerHeight = Math.round(resources.getDimension(R.dimen.divider_height));

        marginTop = (int) resources.getDimension(R.dimen.crm_item_marginTop);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The span count is compared with each child's span size to tell full-row items from
        // partial ones.
        int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            // Skips position 0, and also any child with no adapter position (-1), such as one
            // being removed.
            if (params.getViewAdapterPosition() > 0) {
                int top = child.getBottom();
                int bottom = top + mDividerHeight;
                int left = child.getLeft();
                int right = child.getRight();

                // 1.当前条目占满一行,在它下面绘制分隔线
                if (params.getSpanSize() == span) {
                    // When the first visible child is full-span there is no child before it, and
                    // only the normal line below it is drawn before moving on to the next child.
                    View beforeView = parent.getChildAt(i - 1);
                    if (beforeView == null) {
                        mDrawable.setBounds(left, top, right, bottom);
                        mDrawable.draw(c);
                        continue;
                    }

                    // 2.如果它前面是未占满一行的,还需要在它上面绘制分隔线
                    GridLayoutManager.LayoutParams beforeParams = (GridLayoutManager.LayoutParams) beforeView.getLayoutParams();
                    // An edge line just above this full-row item closes off the partial row before
                    // it. It covers the dividerHeight pixels ending at this child's top.
                    if (beforeParams.getSpanSize() != span) {
                        int beforeTop = child.getTop() - mDividerHeight;
                        int beforeBottom = child.getTop();
                        mEdgeDrawable.setBounds(left, beforeTop, right, beforeBottom);
                        mEdgeDrawable.draw(c);
                    }

                    // 3.绘制中间的普通分隔线
                    mDrawable.setBounds(left, top, right, bottom);
                    mDrawable.draw(c);
                } else {
                    // 1.绘制当前的边距分隔线
                    mEdgeDrawable.setBounds(left, top, right, bottom);
                    mEdgeDrawable.draw(c);

                    // 2.判断下一条是否占满一行,如果是就需要绘制当前条目右面的空白粗分隔线
                    View nextView = parent.getChildAt(i + 1);
                    if (nextView != null) {
                        GridLayoutManager.LayoutParams nextParams = (GridLayoutManager.LayoutParams) nextView.getLayoutParams();
                        if (nextParams.getSpanSize() == span) {
                            // 3.绘制当前的填充分隔线
                            mFillDrawable.setBounds(right, child.getTop(), parent.getRight(), child.getBottom());
                            mFillDrawable.draw(c);
                            mEdgeDrawable.setBounds(right, top, parent.getRight(), bottom);
                            mEdgeDrawable.draw(c);
                        }
                    } else {
                        // 当前未占满一行且后面没有条目,也需要绘制右侧空白区域
                        // 3.绘制当前的填充分隔线
                        mFillDrawable.setBounds(right, child.getTop(), parent.getRight(), child.getBottom());
                        mFillDrawable.draw(c);
                        mEdgeDrawable.setBounds(right, top, parent.getRight(), bottom);
                        mEdgeDrawable.draw(c);
                    }
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 关联列表,增加额外的分割线
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // The adapter must be a CrmAdapter. A null item leaves the offsets untouched.
        CrmAdapter adapter = (CrmAdapter) parent.getAdapter();
        int position = params.getViewAdapterPosition();
        if (position > 0) {
            CrmItem item = adapter.getItem(position);
            if (item == null) {
                return ;
            }

            int layout = item.getLayout();

            // 客户关联条目
            if (layout == R.layout.list_crm_customer_related_item || layout == R.layout.list_crm_customer_related_margin_top_item) {
                // Only these two layouts reserve space below themselves; all other rows keep zero
                // offsets.
                outRect.bottom = mDividerHeight;
            }
        }
    }
}
