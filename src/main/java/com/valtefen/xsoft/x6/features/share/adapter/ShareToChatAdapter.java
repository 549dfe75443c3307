/*
 * Feeds the share-to-chat contacts screen from a flat list of Contacts items. The string
 * currentState picks which set of instanceof checks types a row and which layouts and binders
 * apply. Binders cast each item to its concrete type and fill a generated data binding. They take
 * colors and icons from two resource arrays loaded once in the constructor. In the first-page
 * mode, toggledTitleItem expands a title by splicing its children into the list right after it,
 * and collapses it by removing them. Clicks reach the base adapter's onItemClick through each
 * holder's data-binding onClick variable.
 */
package com.valtefen.xsoft.x6.features.share.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceContactItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsBusinessItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsClassItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsOtherItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsTitleExpandedItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsTitleItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.databinding.ListFriendItemBinding;
import com.valtefen.xsoft.x6.databinding.ListGroupItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.adapter.MyGroupListAdapter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Contacts list for choosing a share target. It works in two modes selected by currentState.
 * "initContacts" shows the first page with expandable titles and category rows. "!firstPage" shows
 * the members of one category. Each view type number maps to one layout, so a holder of one mode
 * is never rebound in the other.
 */
public class ShareToChatAdapter extends BaseRecyclerViewAdapter<Contacts, ShareToChatAdapter.ShareToChatViewHolder> {

    /**
     * Starts as the empty string. In that state no branch in typing, creating or binding matches,
     * so setCurrentState must be called before rows are shown. Only the two exact strings
     * "initContacts" and "!firstPage" are recognized.
     */
    private String currentState;

    /**
     * Types 0, 1, 2, 3, 6 and 8 are produced only in the "initContacts" state. Types 4, 5, 7, 9,
     * 10 and 11 are produced only in the "!firstPage" state. A new type needs a case in
     * getDefaultItemViewType, onCreateDefaultViewHolder and onBindDefaultViewHolder for the same
     * state.
     */
    public static final int TYPE_TITLE_VIEW = 0;
    public static final int TYPE_BUSINESS_VIEW = 1;
    public static final int TYPE_CONTACT_CLASS_VIEW = 2;
    public static final int TYPE_DEPARTMENT_VIEW = 3;
    private static final int TYPE_EMPLOYEE_VIEW = 4;
    private static final int TYPE_FRIEND_VIEW = 5;
    public static final int TYPE_GROUP_VIEW = 6;
    public static final int TYPE_USER_GROUP_VIEW = 7;
    public static final int TYPE_CUSTOMER_STATUE_VIEW = 8;
    public static final int TYPE_CUSTOMER_VIEW = 9;
    private static final int TYPE_MEMBER_TITLE_VIEW = 10;
    private static final int TYPE_MEMBER_DEPARTMENT_VIEW = 11;

    /**
     * Loaded once from resources. customerIcons gives the customer-status avatars. classColors
     * gives color strings that Color.parseColor reads for the category circles, and its length
     * also sets the wrap point for the customer icon index.
     */
    private final TypedArray customerIcons;
    private final String[] classColors;

    public ShareToChatAdapter(Context context, ArrayList<Contacts> data) {
        super(context, data);
        currentState = "";
        customerIcons = getContext().getResources().obtainTypedArray(R.array.customer_state_icons);
        classColors = getContext().getResources().getStringArray(R.array.contacts_class_avatar_colors);
    }

    /**
     * Only stores the new mode. Existing rows keep their old view types until the list is told its
     * data changed, so a notify must follow a mode switch.
     */
    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    @Override
    public ShareToChatViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Layouts are chosen by both the mode and the view type. Department, group and
        // customer-status rows on the first page share list_contacts_other_item and differ only in
        // their binders.
        if (currentState.equals("initContacts")) {
            if (viewType == TYPE_TITLE_VIEW) {
                ListContactsTitleExpandedItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_title_expanded_item, parent, false);
                return new ShareToChatViewHolder(binding);
            }else if (viewType == TYPE_BUSINESS_VIEW) {
                ListContactsBusinessItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_business_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_CONTACT_CLASS_VIEW) {
                ListContactsClassItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_class_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_DEPARTMENT_VIEW) {
                ListContactsOtherItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_other_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_GROUP_VIEW) {
                ListContactsOtherItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_other_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_CUSTOMER_STATUE_VIEW) {
                ListContactsOtherItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_other_item, parent, false);
                return new ShareToChatViewHolder(binding);
            }
        } else if (currentState.equals("!firstPage")) {
            if (viewType == TYPE_MEMBER_TITLE_VIEW) {
                ListContactsTitleItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_contacts_title_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_USER_GROUP_VIEW) {
                ListGroupItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_group_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_CUSTOMER_VIEW) {
                ListFriendItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_friend_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_MEMBER_DEPARTMENT_VIEW) {
                ListDepartmentItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_department_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_EMPLOYEE_VIEW) {
                ListChoiceContactItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_choice_contact_item, parent, false);
                return new ShareToChatViewHolder(binding);
            } else if (viewType == TYPE_FRIEND_VIEW) {
                ListFriendItemBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_friend_item, parent, false);
                return new ShareToChatViewHolder(binding);
            }
        }
        // Reached for any view type not listed under the current mode, and for any mode other than
        // the two recognized strings.
        return null;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        Contacts contact = getItem(position);
        // In each mode the first matching instanceof check wins, so the order decides the type for
        // an item that matches more than one class.
        if (currentState.equals("initContacts")) {
            if (contact instanceof Business) {
                return TYPE_BUSINESS_VIEW;
            } else if (contact instanceof ContactsClass) {
                return TYPE_CONTACT_CLASS_VIEW;
            } else if (contact instanceof ContactsTitle) {
                return TYPE_TITLE_VIEW;
            } else if (contact instanceof Department) {
                return TYPE_DEPARTMENT_VIEW;
            } else if (contact instanceof ContactsMyGroup) {
                return TYPE_GROUP_VIEW;
            }  else if (contact instanceof CustomerStatus) {
                return TYPE_CUSTOMER_STATUE_VIEW;
            }
        } else if (currentState.equals("!firstPage")) {
            if (contact instanceof Department) {
                return TYPE_MEMBER_DEPARTMENT_VIEW;
            } else if (contact instanceof Friend) {
                return TYPE_FRIEND_VIEW;
            } else if (contact instanceof Employee) {
                return TYPE_EMPLOYEE_VIEW;
            } else if (contact instanceof UserGroup) {
                return TYPE_USER_GROUP_VIEW;
            } else if (contact instanceof Customer) {
                return TYPE_CUSTOMER_VIEW;
            } else if (contact instanceof ContactsTitle) {
                return TYPE_MEMBER_TITLE_VIEW;
            }
        }

        // Items that match no check in the current mode, and every item in an unrecognized mode,
        // take the base adapter's default type.
        return super.getDefaultItemViewType(position);
    }
    // 标记分组索引
    private int customerTitlePosition;

    @Override
    public void onBindDefaultViewHolder(ShareToChatViewHolder holder, int position) {
        // The item is read once here and cast to its concrete class inside each case. The holder's
        // view type, set when the row was created, decides which cast applies.
        Contacts contact = getItem(position);
        if (currentState.equals("initContacts")) {
            switch (holder.getItemViewType()) {
                case TYPE_TITLE_VIEW:
                    final ListContactsTitleExpandedItemBinding titleBinding =
                            (ListContactsTitleExpandedItemBinding) holder.itemBinding;
                    titleBinding.setName(contact.getName());
                    // The title's stored expanded flag drives the binding, so it must be updated
                    // before notifyItemChanged for the row to redraw.
                    titleBinding.setExpended(((ContactsTitle) contact).isExpended());
                    break;
                case TYPE_BUSINESS_VIEW:
                    final ListContactsBusinessItemBinding businessItemBinding =
                            (ListContactsBusinessItemBinding) holder.itemBinding;
                    setBusinessItem(businessItemBinding, contact);
                    break;
                case TYPE_CONTACT_CLASS_VIEW:
                    ListContactsClassItemBinding classItemBinding =
                            (ListContactsClassItemBinding) holder.itemBinding;
                    setContactItem(classItemBinding, contact, position);
                    break;
                case TYPE_DEPARTMENT_VIEW:
                    final ListContactsOtherItemBinding departmentItemBinding =
                            (ListContactsOtherItemBinding) holder.itemBinding;
                    setDepartmentItem(departmentItemBinding, contact);
                    break;
                case TYPE_GROUP_VIEW:
                    final ListContactsOtherItemBinding groupItemBinding =
                            (ListContactsOtherItemBinding) holder.itemBinding;
                    setGroupView(groupItemBinding, contact);
                    break;
                case TYPE_CUSTOMER_STATUE_VIEW:
                    // The customer-status binder takes the whole holder, not just the binding,
                    // because it reads the holder's adapter position to find the row's place in
                    // its group.
                    setCustomerView(holder, contact);
                    break;
            }
        } else if (currentState.equals("!firstPage")) {
            switch (holder.getItemViewType()) {
                case TYPE_MEMBER_TITLE_VIEW:
                    final ListContactsTitleItemBinding titleBinding =
                            (ListContactsTitleItemBinding) holder.itemBinding;
                    titleBinding.setName(contact.getName());
                    break;
                case TYPE_USER_GROUP_VIEW:
                    setUserGroup((ListGroupItemBinding) holder.itemBinding, (UserGroup) contact);
                    break;
                case TYPE_CUSTOMER_VIEW:
                    setCustomer((ListFriendItemBinding) holder.itemBinding, (Customer) contact);
                    break;
                case TYPE_MEMBER_DEPARTMENT_VIEW:
                    setDepartment((ListDepartmentItemBinding) holder.itemBinding, (Department) contact);
                    break;
                case TYPE_EMPLOYEE_VIEW:
                    setEmployee((ListChoiceContactItemBinding) holder.itemBinding, (Employee) contact);
                    break;
                case TYPE_FRIEND_VIEW:
                    setFriend((ListFriendItemBinding) holder.itemBinding, (Friend) contact);
                    break;
            }
        }
    }

    /**
     * A customer counts as activated only when getActivated() returns 1. The avatar is loaded from
     * its logo and gender.
     */
    private void setCustomer(ListFriendItemBinding itemBinding, Customer contact) {
        itemBinding.setName(contact.getName());
        itemBinding.setActivated(contact.getActivated() == 1);
        FrescoUtil.loadThumbAvatar(contact.getLogo(), contact.getGender(), itemBinding.avatar);
    }

    private void setContactItem(ListContactsClassItemBinding binding, Contacts contact, int pos) {
        // Draws a filled oval in a color picked from classColors. The category name goes on top of
        // it as text.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(
                classColors[(pos - 1) - (pos - 1) / classColors.length * classColors.length]));
        binding.vContent.icon.setBackgroundDrawable(drawable);
        binding.vContent.icon.setText(contact.getName());
        binding.setName(contact.getName());
        binding.setSummary(String.valueOf(contact.getChildCount()));
    }

    private void setBusinessItem(ListContactsBusinessItemBinding binding, Contacts contact) {
        // Business rows show their name with a fixed summary string, not a count.
        binding.setName(contact.getName());
        binding.setSummary("组织架构");
    }

    private void setDepartmentItem(ListContactsOtherItemBinding binding, Contacts contact) {
        // Department rows on the first page use a fixed summary and the default department image
        // rather than any image from the item.
        binding.setName(contact.getName());
        binding.setSummary("我的部门");
        FrescoUtil.loadImageResourceId(R.drawable.ic_contact_dep_default, binding.avatar);
    }

    private void setDepartment(ListDepartmentItemBinding binding, Department department) {
        binding.setName(department.getName());
        binding.setCount(String.valueOf(department.getChildCount()));
    }

    private void setEmployee(ListChoiceContactItemBinding binding, Employee employee) {
        // Prefers getNameOrNickname and falls back to getName only when that value is null or
        // empty.
        binding.setName(TextUtils.isEmpty(employee.getNameOrNickname()) ? employee.getName() :
                employee.getNameOrNickname());
        // The activated flag picks both the label string and its color. Activated rows use
        // colorPrimary and the rest use c999999.
        boolean activated = employee.getActivated() == 1;
        binding.tvActivated.setText(activated ? R.string.activated : R.string.inactivated);
        if (activated) {
            binding.tvActivated.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            binding.tvActivated.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.c999999));
        }

        // The summary line is removed from the layout when the employee has no position text. This
        // avoids leaving a blank gap in the row.
        if (TextUtils.isEmpty(employee.getPosition())) {
            binding.tvSummary.setVisibility(View.GONE);
        } else {
            binding.tvSummary.setVisibility(View.VISIBLE);
            binding.setSummary(employee.getPosition());
        }
        // The choice button in this shared layout is always hidden in this adapter.
        binding.cbtnChoice.setVisibility(View.GONE);
        FrescoUtil.loadThumbAvatar(employee.getLogo(), employee.getGender(), binding.avatar);
    }

    private void setFriend(ListFriendItemBinding binding, Friend friend) {
        binding.setName(friend.getName());
        binding.setActivated(friend.getActivated() == 1);
        FrescoUtil.loadThumbAvatar(friend.getLogo(), friend.getGender(), binding.avatar);
    }

    private void setGroupView(ListContactsOtherItemBinding binding, Contacts group) {
        binding.setName(group.getName());
        // An icon value of 0 means the group has no icon of its own, and the default group
        // drawable is used instead.
        FrescoUtil.loadImageResourceId(group.getIcon() != 0 ? group.getIcon() : R.drawable.ic_contact_group,
                binding.avatar);
        binding.setSummary(String.valueOf(group.getChildCount()));
    }

    //用户自己的群
    private void setUserGroup(ListGroupItemBinding binding, UserGroup userGroup) {
        // The display name comes from MyGroupListAdapter.getName. The count line is the
        // format_num_people string filled with the group's child count.
        binding.tvUsername.setText(MyGroupListAdapter.getName(getContext(), userGroup));
        binding.tvCount.setText(getContext().getString(R.string.format_num_people, userGroup.getChildCount()));
        //Fresco加载群头像
        String logo = userGroup.getLogo();
        // TextUtils.isEmpty treats both null and "" as no logo, which shows the default group
        // drawable.
        if (!TextUtils.isEmpty(logo)) {
            FrescoUtil.loadGroupAvatar(logo, binding.avatar);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_contact_group, binding.avatar);
        }
    }

    private void setCustomerView(ShareToChatViewHolder holder, Contacts contact) {
        ListContactsOtherItemBinding itemBinding = (ListContactsOtherItemBinding) holder.itemBinding;
        // The holder's current adapter position is used. It is stored in the customerTitlePosition
        // field as the starting point of the backward scan.
        int position = holder.getAdapterPosition();
        // 获取合并后的分组索引
        customerTitlePosition = position;
        // Walks back until the row above is a ContactsTitle or index 0 is reached. Example: title
        // at 4 and status rows at 5, 6 and 7. For position 7 the scan steps 7 to 6 to 5 and stops
        // because row 4 is a title.
        while (customerTitlePosition > 0
                && !(getItem(customerTitlePosition - 1) instanceof ContactsTitle)) { //分组标题
            customerTitlePosition--;
        }
        // 根据分组索引设置条目图标
        final int pos = position - customerTitlePosition;
        // 重复循环
        final int shiftedPos = (pos) - (pos) / classColors.length * classColors.length;
        // The offset picks an entry of customerIcons. ic_customer_01 is the fallback when that
        // entry holds no resource.
        FrescoUtil.loadImageResourceId(customerIcons.getResourceId(shiftedPos, R.drawable.ic_customer_01),
                itemBinding.avatar);

        itemBinding.setName(contact.getName());
        itemBinding.setSummary(String.valueOf(contact.getChildCount()));
    }

    /**
     * Only acts in the "initContacts" state, and the row at position must be a ContactsTitle or
     * the cast throws. A title with null or empty children changes nothing, but its row is still
     * refreshed.
     */
    public synchronized void toggledTitleItem(int position) {
        if (currentState.equals("initContacts")) {
            ContactsTitle title = (ContactsTitle) getItem(position);
            final ArrayList children = title.getData();
            if (children != null && !children.isEmpty()) {
                if (!title.isExpended()) {
                    title.setExpended(true);
                    // Children are inserted directly after the title row, which is the layout the
                    // collapse branch below depends on.
                    addAll(position + 1, children);
                } else {
                    title.setExpended(false);
                    // Removal is by object, and the range notice assumes the children occupy the
                    // rows from position + 1 onward, as the expand step placed them. Example:
                    // three children under a title at 2 are reported as rows 3 to 5 removed.
                    removeAll(children);
                    notifyItemRangeRemoved(position + 1, children.size());
                }
            }
            // Rebinds the title so its expanded indicator matches the flag just flipped.
            notifyItemChanged(position);
        }
    }

    /**
     * Holds the generated binding for the binders to cast. The click handler is set once at
     * creation and reads the adapter position and view type at click time, so it still reports
     * correctly after the holder is reused.
     */
    public static class ShareToChatViewHolder extends BaseViewHolder {
        ViewDataBinding itemBinding;

        public ShareToChatViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    // The enter and exit calls bracket the dispatch to onItemClick. Keep the
                    // forwarding call between them.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
