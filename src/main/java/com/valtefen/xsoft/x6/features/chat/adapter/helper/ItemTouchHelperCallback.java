/*
 * Configures an ItemTouchHelper so chat list rows can be dragged up or down but never swiped. A
 * row can only be dragged while it is a closed SlideItemLayout. A drop onto a row of another view
 * type is refused, and an accepted move goes to the adapter through onItemMove. Every view holder
 * must implement ItemTouchHelperViewHolder, because selection and release are passed to it by
 * cast.
 */
package com.valtefen.xsoft.x6.features.chat.adapter.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.android.common.widget.SlideItemLayout;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback{
    private ItemTouchHelperAdapter mAdapter;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false turns off long-press drag, so a drag starts only through
        // ItemTouchHelper.startDrag.
        return false;
    }

    /**
     * 条目未展开时允许上下拖动，不支持侧滑
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //item的关闭情况
        int dragFlags = (viewHolder.itemView instanceof SlideItemLayout) && !((SlideItemLayout)viewHolder.itemView).isOpen() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        // Swipe flags are always 0. Drag flags are UP|DOWN only for a SlideItemLayout whose
        // isOpen() is false, so an open row or any other kind of item view cannot move.
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 当用户拖动Item的时候，需要回调Adapter更新UI和数据源
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //不同Type之间不可移动
        if (source.getItemViewType() != target.getItemViewType()) {
            // Refusing here keeps the dragged row in place over rows of other view types, so only
            // rows of the same type reorder.
            return false;
        }

        // Adapter positions are read at the moment of each move. Returning true tells
        // ItemTouchHelper the swap happened, so the drag continues from the target's slot.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The idle callback comes with a null holder, which is why the state check comes
            // before the cast. A holder that does not implement ItemTouchHelperViewHolder throws
            // ClassCastException here.
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs once the drag and its animation finish. super resets the item's drawing
        // state first, then the holder restores its own look.
        ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
        itemViewHolder.onItemClear();
    }

}
