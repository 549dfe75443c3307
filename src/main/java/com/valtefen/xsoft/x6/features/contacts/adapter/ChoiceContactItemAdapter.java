/*
 * Shows a mixed contacts list for picking people: departments with a child count, employees,
 * section titles and other users. The view type is the layout resource id chosen from the item's
 * class, so onCreateDefaultViewHolder inflates viewType directly and onBindDefaultViewHolder
 * switches on it to pick the binder. Selection state comes from the context when it implements
 * OnChoiceItemListener. Without it, rows show unchecked and the check mark is hidden. The static
 * setImage binding adapter loads the avatar for layouts that use the image attribute.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListContactsSearchTitleItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ChoiceContactsItemFragment;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ChoiceContactItemAdapter
    extends BaseRecyclerViewAdapter<Contacts, ChoiceContactItemAdapter.SelectContactListViewHolder> {
    
    private User mLoginUser;
    
    private ChoiceContactsItemFragment.OnChoiceItemListener mChoiceListener;
    
    public ChoiceContactItemAdapter(Context context, List<? extends Contacts> data, User loginUser) {
        super(context, data);
        mLoginUser = loginUser;
        // The listener is optional. When the context does not implement it, mChoiceListener stays
        // null, and both isSelected and the check visibility fall back to false.
        if (context instanceof ChoiceContactsItemFragment.OnChoiceItemListener) {
            mChoiceListener = (ChoiceContactsItemFragment.OnChoiceItemListener) context;
        }
    }
    
    @Override
    public int getDefaultItemViewType(int position) {
        // Checks run in order, so any item that is not a Department, Employee or ContactsTitle
        // gets the friend layout. Such an item must be a BaseUser, since binding casts it.
        Contacts contacts = getItem(position);
        if (contacts instanceof Department) {
            return R.layout.list_department_item;
        } else if (contacts instanceof Employee) {
            return R.layout.list_select_employee_item;
        } else if (contacts instanceof ContactsTitle) {
            return R.layout.list_contacts_search_title_item;
        } else {
            return R.layout.list_select_friend_item;
        }
    }
    
    @Override
    public SelectContactListViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
        return new SelectContactListViewHolder(binding);
    }
    
    @Override
    public void onBindDefaultViewHolder(SelectContactListViewHolder holder, int position) {
        final Contacts contacts = getItem(position);
        // Every layout id returned by getDefaultItemViewType has a case. Employee and friend rows
        // share setDefault because both bind the same BaseUser variables.
        switch (holder.getItemViewType()) {
            case R.layout.list_department_item:
                setDepartment((ListDepartmentItemBinding) holder.itemBinding, contacts);
                break;
            case R.layout.list_select_employee_item:
            case R.layout.list_select_friend_item:
                setDefault(holder.itemBinding, (BaseUser) contacts);
                break;
            case R.layout.list_contacts_search_title_item:
                bindTitleView((ListContactsSearchTitleItemBinding) holder.itemBinding, position);
                break;
        }
    }
    
    private void bindTitleView(ListContactsSearchTitleItemBinding itemBinding, int position) {
        final ContactsTitle title = (ContactsTitle) getItem(position);
        itemBinding.setName(title.getName());
    }
    
    private void setDepartment(ListDepartmentItemBinding binding, Contacts item) {
        binding.setName(item.getName());
        // The child count is turned into a String because the generated count setter takes one.
        binding.setCount(String.valueOf(item.getChildCount()));
        binding.executePendingBindings();
    }
    
    private void setDefault(ViewDataBinding itemBinding, BaseUser user) {
        // Employees show their real name plus their position. Every other user shows the
        // name-or-nickname value.
        String userName = user.getNameOrNickname();
        if (user instanceof Employee) {
            userName = user.getName();
            final Employee employee = (Employee) user;
            itemBinding.setVariable(BR.position, employee.getPosition());
        }
        boolean isSelected = isSelected(user);
        itemBinding.setVariable(BR.name, userName);
        itemBinding.setVariable(BR.checked, isSelected);
        itemBinding.setVariable(BR.user, user);
        // activated is true only when getActivated() returns exactly 1, the same test setImage
        // uses.
        itemBinding.setVariable(BR.activated, user.getActivated() == 1);
        // The check box is shown only when a listener exists and allows this user to be chosen.
        itemBinding.setVariable(BR.isCheckedVisible, mChoiceListener != null && mChoiceListener.isAllowChoice(user));
        itemBinding.executePendingBindings();
    }
    
    private boolean isSelected(BaseUser user) {
        // The listener's isSelected returns an int. A result of 0 or more counts as selected, and
        // a negative result as not selected.
        return mChoiceListener != null && mChoiceListener.isSelected(user) >= 0;
    }
    
    /**
     * Called by data binding for views with the image attribute, and baseUser must not be null.
     * Activated users get a thumbnail avatar from their logo and gender, and others get the
     * placeholder drawable.
     */
    @BindingAdapter("image")
    public static void setImage(final SimpleDraweeView image, final BaseUser baseUser) {
        if (baseUser.getActivated() == 1) {
            FrescoUtil.loadThumbAvatar(baseUser.getLogo(), baseUser.getGender(), image);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_not_avatar, image);
        }
    }
    
    public static class SelectContactListViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ViewDataBinding itemBinding;
        
        public SelectContactListViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            // The handler is set once per holder. The adapter position and view type are read at
            // click time, so a click reports the row's current position and its layout id.
            itemBinding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
