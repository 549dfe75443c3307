/*
 * Lists businesses in a RecyclerView and lets the user pick a single one. The selection is kept as
 * a row index, where -1 means nothing is selected. setSelectedPosition refreshes only the
 * previously selected row and the newly selected row, and setSelectionBusinessId finds a row by
 * business id and selects it. When a row is bound, it shows the business name, a checked state
 * worked out from the stored index, and the logo or a default image.
 */
package com.valtefen.xsoft.x6.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceBusinessItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBusinessAdapter extends BaseRecyclerViewAdapter<Business, ChoiceBusinessAdapter.ChoiceBusinessViewHolder> {

    public ChoiceBusinessAdapter(Context context, List<? extends Business> data) {
        super(context, data);
    }

    /**
     * Holds a row index rather than a business id, so it goes stale if rows are added or removed
     * before it.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        // Selecting the row that is already selected does nothing. Moving from 2 to 5 refreshes
        // row 2 and then row 5; moving from -1 to 0 refreshes only row 0.
        if (selectedPosition != position) {
            if (selectedPosition >= 0)
                notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    public int setSelectionBusinessId(long id) {
        ArrayList<Business> data = getData();
        int size = data.size();
        // Searches the list in order, and the first matching id wins. If nothing matches, it
        // returns -1 and leaves the selection unchanged.
        for (int i = 0; i < size; i++) {
            if (data.get(i).getId() == id) {
                setSelectedPosition(i);
                return i;
            }
        }
        return -1;
    }

    @Override
    public ChoiceBusinessViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChoiceBusinessItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_business_item, parent, false);
        return new ChoiceBusinessViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoiceBusinessViewHolder holder, int position) {
        Business business = getItem(position);
        holder.binding.tvBusiness.setText(business.getName());
        // The checked state is set again on every bind, so a recycled row cannot keep an old check
        // mark.
        holder.binding.setChecked(selectedPosition == position);
        // A null logo shows the default drawable, which also replaces any image left over from a
        // recycled row.
        if (business.getLogo() != null) {
            FrescoUtil.loadGroupAvatar(business.getLogo(), holder.binding.avatar);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_default_business_logo, holder.binding.avatar);
        }
    }

    static class ChoiceBusinessViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        ListChoiceBusinessItemBinding binding;

        public ChoiceBusinessViewHolder(ListChoiceBusinessItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
