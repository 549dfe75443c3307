/*
 * A decoration for a grouped team list whose adapter is a BaseRecyclerViewAdapter holding member
 * rows and group header items. In onDraw, BaseUser rows get a strip below them: an item-colored
 * left piece offsetLeft wide followed by a gray line. Every other item gets full-width gray lines
 * both below and just above it. getItemOffsets reserves the space, testing for TeamMemberClass:
 * non-TeamMemberClass items get a dividerHeight gap below, and TeamMemberClass items from position
 * 2 on get an offsetTop gap above.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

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
import com.valtefen.xsoft.x6.entity.crm.TeamMemberClass;
import com.android.common.adapter.BaseRecyclerViewAdapter;

/**
 * 负责处理分组标题条目的偏移和分隔线的绘制
 */
public class TeamItemDivider extends RecyclerView.ItemDecoration {
    private Drawable mDivider;// 分隔线
    private int dividerHeight;// 分隔线高度
    private int offsetLeft;
    private int offsetTop;
    private Drawable mOffsetLeftDivider;// 偏移分隔线

    public TeamItemDivider(Context context) {
        super();
        Resources resources = context.getResources();
        dividerHeight = Math.round(resources.getDimension(R.dimen.divider_height));
        mDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.d9d9d9));
        mOffsetLeftDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.item_normal));
        // Both offsets are rounded to whole pixels, like the divider height.
        offsetLeft = Math.round(resources.getDimension(R.dimen.contact_item_line_margin_left));
        offsetTop = Math.round(resources.getDimension(R.dimen.contact_item_line_offset_top));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The cast requires the adapter to be a BaseRecyclerViewAdapter so getItem can be called.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        if (adapter == null) return;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewAdapterPosition();
            // A negative position means the child has no adapter position, for example while it is
            // being removed, so it is skipped.
            if(position<0) continue;
            Object object = adapter.getItem(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            final int top = itemView.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            // The horizontal bounds follow the child itself, not the parent's padding.
            final int left = itemView.getLeft();
            final int right = itemView.getRight();
            // 画分隔线
            if (object instanceof BaseUser) {//画偏移分隔线
                // The item-colored piece ends at x = left + offsetLeft, where the gray line starts.
                mOffsetLeftDivider.setBounds(left, top, left + offsetLeft, bottom);
                mOffsetLeftDivider.draw(c);
                mDivider.setBounds(left + offsetLeft, top, right, bottom);
                mDivider.draw(c);
            }else{//分组条目画分隔线
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
                // The second strip fills the dividerHeight band directly above the item's top
                // edge.
                mDivider.setBounds(left,itemView.getTop()-dividerHeight,right,itemView.getTop());
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (adapter == null) return;
        if(childAdapterPosition<0) return;
        Object object = adapter.getItem(childAdapterPosition);
        // 设置分组标题条目的上偏移或其他条目的分隔线高度
        if(childAdapterPosition>1 && object instanceof TeamMemberClass){
            outRect.top = offsetTop;
        }
        // TeamMemberClass items get no bottom gap; every other item gets dividerHeight.
        if (!(object instanceof TeamMemberClass))
            outRect.bottom = dividerHeight;
    }
}
