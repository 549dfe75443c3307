/*
 * Lists departments as checkable buttons that show each department's name, with at most one
 * checked. The checked state comes from the selection index in SingleChoiceAdapter. Its setters
 * notify the old and new rows, so onBindDefaultViewHolder re-reads the index and the check marks
 * follow the selection.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListSelectDepartmentItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class SelectDepartmentAdapter extends SingleChoiceAdapter<Department, SelectDepartmentAdapter.SelectDepartmentViewHolder> {

    public SelectDepartmentAdapter(Context context, List<? extends Department> datas) {
        super(context, datas);
    }

    @Override
    public SelectDepartmentViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout gets its layout params, while attachToRoot is false
        // because the RecyclerView adds the view itself.
        ListSelectDepartmentItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_select_department_item, parent, false);
        return new SelectDepartmentViewHolder(binding);
    }


    @Override
    public void onBindDefaultViewHolder(SelectDepartmentViewHolder holder, int position) {
        Department department = getItem(position);
        holder.binding.btnCheck.setText(department.getName());
        // The index field is read directly, which works because this class shares a package with
        // SingleChoiceAdapter.
        holder.binding.btnCheck.setChecked(mSelectedPosition == position);
    }

    static class SelectDepartmentViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListSelectDepartmentItemBinding binding;

        public SelectDepartmentViewHolder(ListSelectDepartmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
