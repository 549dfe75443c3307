/*
 * Shows a mixed list of Contacts for dispatching sea customers. Department items get a department
 * row with a name and a child count; every other item is treated as an Employee and shown in a
 * contact row. getDefaultItemViewType chooses the type from the item's class, and
 * onCreateDefaultViewHolder inflates the matching layout. onBindDefaultViewHolder then casts the
 * holder's binding back according to that type before filling it.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceContactItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 公海用户派单
 */

public class DispatchCustomerFromSeaListAdapter extends BaseRecyclerViewAdapter<Contacts, DispatchCustomerFromSeaListAdapter.DispatchViewHolder> {
    /**
     * Public view-type constants. The two values must stay distinct, because each one selects both
     * a layout and a binder.
     */
    public static final int TYPE_DEPARTMENT_VIEW = 0;
    public static final int TYPE_EMPLOYEE_VIEW = 1;

    public DispatchCustomerFromSeaListAdapter(Context context, List<Contacts> datas) {
        super(context, datas);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        Contacts contact = getItem(position);
        // Any contact that is not a Department gets the employee type, and binding later casts it
        // to Employee.
        return contact instanceof Department ? TYPE_DEPARTMENT_VIEW : TYPE_EMPLOYEE_VIEW;
    }

    @Override
    public DispatchViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = null;
        // Each case matches one of the constants that getDefaultItemViewType can return.
        switch (viewType) {
            case TYPE_DEPARTMENT_VIEW:
                viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_department_item, parent, false);
                break;
            case TYPE_EMPLOYEE_VIEW:
                viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_contact_item, parent, false);
                break;
        }
        return new DispatchViewHolder(viewDataBinding);
    }

    @Override
    public void onBindDefaultViewHolder(DispatchViewHolder holder, int position) {
        Contacts contacts = getItem(position);
        // Switching on the holder's own view type keeps each binding cast paired with the layout
        // inflated for that type.
        switch (holder.getItemViewType()) {
            case TYPE_DEPARTMENT_VIEW:
                setDepartment((ListDepartmentItemBinding) holder.binding, contacts);
                break;
            case TYPE_EMPLOYEE_VIEW:
                setEmployee((ListChoiceContactItemBinding) holder.binding, (Employee) contacts);
                break;
        }

    }

    /**
     * 设置部门
     */
    private void setDepartment(ListDepartmentItemBinding binding, Contacts contacts) {
        binding.setName(contacts.getName());
        // The child count is turned into a String because that is the type the binding's setter
        // takes.
        binding.setCount(String.valueOf(contacts.getChildCount()));
    }

    /**
     * 设置员工
     */
    private void setEmployee(ListChoiceContactItemBinding binding, Employee employee) {
        // Falls back to getName when getNameOrNickname is null or empty, because TextUtils.isEmpty
        // treats both as empty.
        binding.setName(TextUtils.isEmpty(employee.getNameOrNickname()) ? employee.getName() : employee.getNameOrNickname());
        // Only a value of exactly 1 counts as activated; any other value shows the inactive label
        // in grey.
        boolean activated = employee.getActivated() == 1;
        binding.tvActivated.setText(activated ? R.string.activated : R.string.inactivated);
        if (activated) {
            binding.tvActivated.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            binding.tvActivated.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        }

        // Visibility is set in both branches because a recycled row may still show an earlier
        // employee's summary.
        if (TextUtils.isEmpty(employee.getPosition())) {
            binding.tvSummary.setVisibility(View.GONE);
        } else {
            binding.tvSummary.setVisibility(View.VISIBLE);
            binding.setSummary(employee.getPosition());
        }

        // This list always hides the choice button of the shared contact layout.
        binding.cbtnChoice.setVisibility(View.GONE);
        FrescoUtil.loadThumbAvatar(employee.getLogo(), employee.getGender(), binding.avatar);
    }

    public class DispatchViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        /**
         * Holds either binding type; onBindDefaultViewHolder casts it according to the holder's
         * view type.
         */
        ViewDataBinding binding;

        DispatchViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
