/*
 * Lists a department's contents in a RecyclerView. Department items become rows with a name and
 * child count, and every other item becomes an employee row. getDefaultItemViewType picks type 0
 * or 1 from the item's class, and onCreateDefaultViewHolder inflates the matching binding.
 * onBindDefaultViewHolder casts both the binding and, for employees, the item. Clicks from either
 * kind of row reach onItemClick with the adapter position and view type.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutEmployeeItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DepartmentListAdapter extends BaseRecyclerViewAdapter<Contacts, DepartmentListAdapter.DepartmentViewHolder> {
    /**
     * Read once from AppPreference when the adapter is built, so a later login change is not
     * picked up by this instance.
     */
    private long uid = AppPreference.getInstance().getLoginUserId();

    public static final int TYPE_DEPARTMENT_VIEW = 0;
    public static final int TYPE_EMPLOYEE_VIEW = 1;

    public DepartmentListAdapter(Context context, List<Contacts> list) {
        super(context, list);
    }

    @Override
    public DepartmentViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = null;
        // Only 0 and 1 come from getDefaultItemViewType, and the holder constructor needs the
        // binding one of these cases inflates.
        switch (viewType) {
            case TYPE_DEPARTMENT_VIEW:
                dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_department_item, parent, false);
                break;
            case TYPE_EMPLOYEE_VIEW:
                dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_employee_item, parent, false);
                break;

        }
        return new DepartmentViewHolder(dataBinding);
    }

    @Override
    public void onBindDefaultViewHolder(DepartmentViewHolder holder, int position) {
        Contacts model = getItem(position);
        switch (holder.getItemViewType()) {
            case TYPE_DEPARTMENT_VIEW:
                setDepartment((ListDepartmentItemBinding) holder.itemBinding, model);
                break;
            case TYPE_EMPLOYEE_VIEW:
                // Every non-Department item reaches this cast, so the list may hold only
                // Department and Employee items.
                setEmployee((LayoutEmployeeItemBinding) holder.itemBinding, (Employee) model);
                break;

        }
    }

    private void setDepartment(ListDepartmentItemBinding binding, Contacts contacts) {
        binding.setName(contacts.getName());
        binding.setCount(String.valueOf(contacts.getChildCount()));
        binding.executePendingBindings();
    }

    private void setEmployee(LayoutEmployeeItemBinding binding, Employee employee) {
        // An empty getNameOrNickname falls back to getName. For example, "" with name "Wang Li"
        // shows "Wang Li".
        binding.setName(TextUtils.isEmpty(employee.getNameOrNickname()) ? employee.getName() : employee.getNameOrNickname());
        // The thumbnail loads whatever the activated flag is, unlike ContactsItemAdapter. Here
        // activation only changes the bound activated state.
        FrescoUtil.loadThumbAvatar(employee.getLogo(), employee.getGender(), binding.avatar);
        binding.setActivated(employee.getActivated() == 1);
        binding.setPosition(employee.getPosition());
        binding.executePendingBindings();
    }

    @Override
    public int getDefaultItemViewType(int position) {
        Contacts model = getItem(position);
        if (model instanceof Department) {
            return TYPE_DEPARTMENT_VIEW;
        }
        return TYPE_EMPLOYEE_VIEW;
    }

    public static class DepartmentViewHolder extends BaseViewHolder {
        ViewDataBinding itemBinding;

        public DepartmentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.itemBinding = binding;
            // Both layouts must declare the onClick variable for a tap to reach onItemClick.
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    DepartmentViewHolder.this.onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
