/*
 * Shows a list of plain strings as single-choice rows, reusing the select-department item layout:
 * each row's btnCheck carries the string as its text and is checked only for the selected
 * position.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListSelectDepartmentItemBinding;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ApplyTypesAdapter extends SingleChoiceAdapter<String, ApplyTypesAdapter.ApplyTypesViewHolder> {


    public ApplyTypesAdapter(Context context, List<? extends String> data) {
        super(context, data);
    }

    @Override
    public ApplyTypesViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListSelectDepartmentItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_select_department_item, parent, false);
        return new ApplyTypesViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ApplyTypesViewHolder holder, int position) {
        holder.binding.btnCheck.setText(getItem(position));
        // Compares against mSelectedPosition from the base class; since that is a single int, at
        // most one row is checked per bind pass.
        holder.binding.btnCheck.setChecked(mSelectedPosition == position);
    }

    /**
     * Holds the generated binding so binding a row reaches btnCheck directly.
     */
    static class ApplyTypesViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        ListSelectDepartmentItemBinding binding;

        ApplyTypesViewHolder(ListSelectDepartmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
