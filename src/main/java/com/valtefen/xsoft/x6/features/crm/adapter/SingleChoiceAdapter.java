/*
 * Base for RecyclerView adapters that allow at most one selected row. The index is package-visible
 * so that subclasses in this package can read it while binding. Each change notifies the rows it
 * affects so that they rebind.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;

import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public abstract class SingleChoiceAdapter<T, VH extends BaseRecyclerViewAdapter.BaseViewHolder> extends BaseRecyclerViewAdapter<T, VH> {

    /**
     * A value of -1 means nothing is selected. getSelectedItem relies on that to return null.
     */
    int mSelectedPosition = -1;

    public SingleChoiceAdapter(Context context, List<? extends T> datas) {
        super(context, datas);
    }

    /**
     * Selects the given position. If it is already selected and refresh is true, the selection is cleared.
     *
     * @return the selected position after the change, or -1 if none
     */
    public int setSelectedPosition(int position, boolean refresh) {
        // For example, with row 2 selected, setSelectedPosition(2) clears the selection and
        // returns -1. setSelectedPosition(4) refreshes rows 2 and 4 and returns 4.
        if (mSelectedPosition == position && refresh) {
            mSelectedPosition = -1;
            notifyItemChanged(position);
        } else {
            if (mSelectedPosition >= 0) {
                notifyItemChanged(mSelectedPosition);
            }
            mSelectedPosition = position;
            notifyItemChanged(mSelectedPosition);
        }
        return mSelectedPosition;
    }

    /**
     * Sends -1 through the toggling overload, which moves the selection to none.
     */
    public void cancelSelected() {
        setSelectedPosition(-1);
    }

    public int setSelectedPosition(int position) {
        return setSelectedPosition(position, true);
    }


    public int getSelectedPosition() {
        return mSelectedPosition;
    }


    /**
     * Returns null while nothing is selected; otherwise it returns the base item at the stored
     * index.
     */
    public T getSelectedItem() {
        T selectedItem = null;
        if (mSelectedPosition >= 0) {
            selectedItem = getItem(mSelectedPosition);
        }
        return selectedItem;
    }

}
