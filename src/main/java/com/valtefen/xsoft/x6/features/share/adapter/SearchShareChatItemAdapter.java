/*
 * Lists search results for choosing a chat to share to. Each row is a section title, a department,
 * an employee, a customer or a generic user. Rows are typed by the runtime class of the item.
 * onCreateDefaultViewHolder inflates a layout for the type and onBindDefaultViewHolder dispatches
 * to a bind method that casts the item and fills the generated binding. Stable ids let the
 * RecyclerView follow user rows by uid across data changes. Clicks go from the layout's onClick
 * variable to the base adapter's onItemClick with the row's position and view type.
 */
package com.valtefen.xsoft.x6.features.share.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListContactsSearchTitleItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.databinding.ListFriendItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SearchShareChatItemAdapter extends BaseRecyclerViewAdapter<Contacts, SearchShareChatItemAdapter.SearchShareChatItemHolder> {

    /**
     * Employee, customer and friend rows share one layout but keep separate type numbers, so each
     * is bound through its own cast and bind method.
     */
    private static final int TYPE_EMPLOYEE_VIEW = 1;
    private static final int TYPE_CUSTOMER_VIEW = 2;
    private static final int TYPE_FRIEND_VIEW = 3;
    public static final int TYPE_TITLE_VIEW = 0;
    public static final int TYPE_DEPARTMENT_VIEW = 4;

    public SearchShareChatItemAdapter(Context context, List<? extends Contacts> data) {
        super(context, data);
        // Stable ids must be on before the adapter is attached. getItemId supplies them, so two
        // rows with the same uid would share an id.
        setHasStableIds(true);
    }

    /**
     * Example: a department or title at position 3 gets id -2 - 3 = -5. A BaseUser row's id is its
     * uid, wherever it sits in the list.
     */
    @Override
    public long getItemId(int position) {
        Contacts contacts = getItem(position);
        if (contacts instanceof BaseUser) {
            return ((BaseUser) contacts).getUid();
        }
        // Rows that are not users get negative ids, below NO_ID, so they never match a user's uid.
        return -2L - position;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // Checks run in order and the first match wins. Anything that is not a title, employee,
        // customer or department falls through to the friend type.
        final Contacts contacts = getItem(position);
        if (contacts instanceof ContactsTitle) {
            return TYPE_TITLE_VIEW;
        } else if (contacts instanceof Employee) {
            return TYPE_EMPLOYEE_VIEW;
        } else if (contacts instanceof Customer) {
            return TYPE_CUSTOMER_VIEW;
        } else if (contacts instanceof Department) {
            return TYPE_DEPARTMENT_VIEW;
        }
        return TYPE_FRIEND_VIEW;
    }

    @Override
    public SearchShareChatItemHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // Each type number picks its layout. The bind step later casts holder.binding to the
        // matching generated binding class, so the two switches must stay in step.
        switch (viewType) {
            case TYPE_TITLE_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_contacts_search_title_item, parent, false);
                break;
            case TYPE_EMPLOYEE_VIEW:
            case TYPE_CUSTOMER_VIEW:
            case TYPE_FRIEND_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_friend_item, parent, false);
                break;
            case TYPE_DEPARTMENT_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_department_item, parent, false);
                break;
        }
        return new SearchShareChatItemHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(SearchShareChatItemHolder holder, int position) {
        // The switch uses the holder's view type, fixed at creation, rather than retyping the
        // item. That keeps the cast aligned with the layout that was inflated.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE_VIEW:
                bindTitleView((ListContactsSearchTitleItemBinding) holder.binding, position);
                break;
            case TYPE_EMPLOYEE_VIEW:
                bindEmployeeView((ListFriendItemBinding) holder.binding, position);
                break;
            case TYPE_CUSTOMER_VIEW:
                bindCustomerView((ListFriendItemBinding) holder.binding, position);
                break;
            case TYPE_FRIEND_VIEW:
                bindFriendView((ListFriendItemBinding) holder.binding, position);
                break;
            case TYPE_DEPARTMENT_VIEW:
                bindDepartmentView((ListDepartmentItemBinding) holder.binding, position);
                break;
        }
    }

    private void bindDepartmentView(ListDepartmentItemBinding binding, int position) {
        final Contacts department = getItem(position);
        binding.setName(department.getName());
        // The child count is shown as plain text, for example 12 becomes "12". Only methods on
        // Contacts are used, so no cast is needed here.
        binding.setCount(String.valueOf(department.getChildCount()));
    }

    private void bindTitleView(ListContactsSearchTitleItemBinding binding, int position) {
        ContactsTitle title = (ContactsTitle) getItem(position);
        binding.setName(title.getName());
    }

    private void bindEmployeeView(ListFriendItemBinding binding, int position) {
        Employee employee = (Employee) getItem(position);
        // getActivated() is treated as an int flag: only the value 1 counts as activated. The same
        // rule holds in the customer and friend binders.
        binding.setActivated(employee.getActivated() == 1);
        FrescoUtil.loadThumbAvatar(employee.getLogo(), employee.getGender(), binding.avatar);
        binding.setName(employee.getName());
    }

    private void bindCustomerView(ListFriendItemBinding binding, int position) {
        Customer customer = (Customer) getItem(position);
        binding.setActivated(customer.getActivated() == 1);
        FrescoUtil.loadThumbAvatar(customer.getLogo(), customer.getGender(), binding.avatar);
        binding.setName(customer.getName());
    }

    private void bindFriendView(ListFriendItemBinding binding, int position) {
        // Every row that reached the friend type is cast to BaseUser. So any Contacts type added
        // to the list that is not a BaseUser also needs its own type check above.
        BaseUser friend = (BaseUser) getItem(position);
        binding.setActivated(friend.getActivated() == 1);
        FrescoUtil.loadThumbAvatar(friend.getLogo(), friend.getGender(), binding.avatar);
        binding.setName(friend.getName());
    }

    /**
     * Keeps the generated binding so the bind methods can cast it. The click handler is set once
     * per holder and reads getAdapterPosition and getItemViewType at click time, so it stays
     * correct after the holder is recycled.
     */
    static class SearchShareChatItemHolder extends BaseViewHolder {
        ViewDataBinding binding;

        public SearchShareChatItemHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    // The enter and exit calls bracket the click dispatch. Keep onItemClick
                    // between them.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
