/*
 * Lists departments with a single toggleable selection: selectedPosition holds the chosen row or
 * -1 for none, and each bind checks the row whose position matches. Changing the selection
 * notifies the previous and new rows so both redraw. Whole-row clicks go through the ClickHandlers
 * variable to the holder's onItemClick, while the check button is clickable only for departments
 * with children.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceDepartmentItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ChoiceDepartmentAdapter extends BaseRecyclerViewAdapter<Department, ChoiceDepartmentAdapter.ChoiceDepartmentViewHolder> {


    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public ChoiceDepartmentAdapter(Context context, List<? extends Department> data) {
        super(context, data);
    }

    /**
     * Passing the current selection back to setSelectedPosition clears it.
     */
    public void unSelectedPosition() {
        setSelectedPosition(selectedPosition);
    }

    /**
     * Toggles. Calling again with the selected position clears it: selected 2, called with 2,
     * gives -1 and redraws row 2 unchecked. A different position redraws the old row, stores the
     * new one and redraws that too: selected 2, called with 5, redraws rows 2 and 5.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            this.selectedPosition = -1;
        } else {
            if (this.selectedPosition >= 0) {
                notifyItemChanged(this.selectedPosition);
            }
            this.selectedPosition = selectedPosition;
        }
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ChoiceDepartmentViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChoiceDepartmentItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_department_item, parent, false);
        return new ChoiceDepartmentViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoiceDepartmentViewHolder holder, int position) {
        Department entity = getItem(position);
        // A department counts as having children when getChildCount is above 0; only then is its
        // check button clickable.
        boolean isChild = entity.getChildCount() > 0;
        holder.binding.tvDepartmentName.setText(entity.getName());
        holder.binding.btnCheck.setClickable(isChild);
        holder.binding.setChecked(position == selectedPosition);
        holder.binding.setIsChild(isChild);
        // Flushes bindings now so the checked state is correct in this frame rather than after the
        // next binding pass.
        holder.binding.executePendingBindings();
    }

    static class ChoiceDepartmentViewHolder extends BaseViewHolder {

        ListChoiceDepartmentItemBinding binding;

        public ChoiceDepartmentViewHolder(ListChoiceDepartmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // variable id 2 is the click handler of the item layout
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    ChoiceDepartmentViewHolder.this.onItemClick(v, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            binding.executePendingBindings();
        }
    }
}
