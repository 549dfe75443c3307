/*
 * Drives a multi-state contact list used to pick group members. The string passed to
 * setCurrentState chooses the scheme. "initContacts" gives the top page of expandable titles,
 * businesses, contact classes, the user's department and customer statuses. "!firstPage" gives a
 * drill-down page of titles, departments and selectable customers, employees and friends.
 * getDefaultItemViewType, onCreateDefaultViewHolder and onBindDefaultViewHolder must agree on the
 * same state and type mapping, so the state must be set before rows are created. Checked state
 * comes from the users list, matched by uid, and toggledTitleItem inserts or removes a title's
 * children in place.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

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

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceContactItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsBusinessItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsClassItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsOtherItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsTitleExpandedItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsTitleItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class AddGroupAdapter extends BaseRecyclerViewAdapter<Contacts, AddGroupAdapter.AddGroupViewHolder> {
    /**
     * These are view type codes, and each state uses its own subset. One code can map to different
     * layouts depending on the state: TYPE_DEPARTMENT_VIEW is a summary row on the first page but
     * a department row with a child count on later pages.
     */
    public static final int TYPE_TITLE_VIEW = 0;
    private static final int TYPE_BUSINESS_VIEW = 1;
    private static final int TYPE_CONTACT_CLASS_VIEW = 2;
    public static final int TYPE_DEPARTMENT_VIEW = 3;
    private static final int TYPE_EMPLOYEE_VIEW = 4;
    private static final int TYPE_FRIEND_VIEW = 5;
    private static final int TYPE_CUSTOMER_STATUE_VIEW = 6;
    private static final int TYPE_CUSTOMER_VIEW = 7;
    /**
     * This is recomputed on every customer-status bind, and only setCustomerView reads it.
     */
    private int customerTitlePosition;
    /**
     * Empty by default, which matches neither state, so every row falls through to the base type
     * and onCreateDefaultViewHolder returns null. A null state would make the equals calls throw.
     */
    private String currentState = "";
    /**
     * These are the currently selected users; any row whose uid appears here is drawn checked.
     */
    private ArrayList<BaseUser> users;
    /**
     * In add-member mode, a non-null value here is enough to trigger a checkbox refresh. The match
     * itself is still made against users only.
     */
    private ArrayList<BaseUser> oldMember;
    private boolean isAddMember;
    private final TypedArray customerIcons;
    private final String[] classColors;
    /**
     * Read once at construction, so a later login change is not seen by this adapter.
     */
    private long loginUserId;

    public AddGroupAdapter(Context context, ArrayList<Contacts> data) {
        super(context, data);
        // Both arrays are read once here. Their entries are picked by row position modulo the
        // colour count in setContactItem and setCustomerView.
        this.customerIcons = getContext().getResources().obtainTypedArray(R.array.customer_state_icons);
        this.classColors = getContext().getResources().getStringArray(R.array.contacts_class_avatar_colors);
        this.loginUserId = AppPreference.getInstance().getLoginUserId();
    }

    public void setUsers(ArrayList<BaseUser> users) {
        this.users = users;
    }

    public void setOldMember(ArrayList<BaseUser> oldMember) {
        this.oldMember = oldMember;
    }

    /**
     * 设置当前视图状态
     * initContacts : 全部视图
     * !firstPage：非第一页视图
     *
     * @param state 视图
     */
    public void setCurrentState(String state) {
        this.currentState = state;
    }

    public void setAddMember(boolean addMember) {
        this.isAddMember = addMember;
    }

    @Override
    public AddGroupViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Any view type not listed for the current state reaches the final return null. A new
        // entity type therefore needs a branch here as well as one in getDefaultItemViewType.
        if (currentState.equals("initContacts")) {
            if (viewType == TYPE_TITLE_VIEW) {
                ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_contacts_title_expanded_item, parent, false);
                return new AddGroupViewHolder(vdb);
            } else if (viewType == TYPE_BUSINESS_VIEW) {
                ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_contacts_business_item, parent, false);
                return new AddGroupViewHolder(vdb);
            } else if (viewType == TYPE_CONTACT_CLASS_VIEW) {
                ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_contacts_class_item, parent, false);
                return new AddGroupViewHolder(vdb);
            } else if (viewType == TYPE_DEPARTMENT_VIEW) {
                // On the first page, department rows and customer-status rows share this layout
                // and differ only in what their bind methods fill in.
                ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_contacts_other_item, parent, false);
                return new AddGroupViewHolder(vdb);
            } else if (viewType == TYPE_CUSTOMER_STATUE_VIEW) {
                ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_contacts_other_item, parent, false);
                return new AddGroupViewHolder(vdb);
            }
        } else {
            if (currentState.equals("!firstPage")) {
                if (viewType == TYPE_TITLE_VIEW) {
                    ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.list_contacts_title_item, parent, false);
                    return new AddGroupViewHolder(vdb);
                } else if (viewType == TYPE_CUSTOMER_VIEW) {
                    // Customers, employees and friends share the choice layout with its checkbox.
                    // The bind methods decide the checked state, clickability and checkbox
                    // visibility.
                    ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.list_choice_contact_item, parent, false);
                    return new AddGroupViewHolder(vdb);
                } else if (viewType == TYPE_DEPARTMENT_VIEW) {
                    ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.list_department_item, parent, false);
                    return new AddGroupViewHolder(vdb);
                } else if (viewType == TYPE_EMPLOYEE_VIEW) {
                    ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.list_choice_contact_item, parent, false);
                    return new AddGroupViewHolder(vdb);
                } else if (viewType == TYPE_FRIEND_VIEW) {
                    ViewDataBinding vdb = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.list_choice_contact_item, parent, false);
                    return new AddGroupViewHolder(vdb);
                }
            }
        }
        return null;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        Contacts contacts = getItem(position);
        // The instanceof checks run in order, so an item that matches more than one listed class
        // takes the first matching type.
        if (currentState.equals("initContacts")) {
            if (contacts instanceof Business) {
                return TYPE_BUSINESS_VIEW;
            } else if (contacts instanceof ContactsClass) {
                return TYPE_CONTACT_CLASS_VIEW;
            } else if (contacts instanceof ContactsTitle) {
                return TYPE_TITLE_VIEW;
            } else if (contacts instanceof Department) {
                return TYPE_DEPARTMENT_VIEW;
            } else if (contacts instanceof CustomerStatus) {
                return TYPE_CUSTOMER_STATUE_VIEW;
            }
        } else {
            if (currentState.equals("!firstPage")) {
                if (contacts instanceof Department) {
                    return TYPE_DEPARTMENT_VIEW;
                } else if (contacts instanceof Friend) {
                    return TYPE_FRIEND_VIEW;
                } else if (contacts instanceof Employee) {
                    return TYPE_EMPLOYEE_VIEW;
                } else if (contacts instanceof Customer) {
                    return TYPE_CUSTOMER_VIEW;
                } else if (contacts instanceof ContactsTitle) {
                    return TYPE_TITLE_VIEW;
                }
            }
        }
        // Unmatched items fall back to the base adapter's type, and this adapter creates no holder
        // for that type.
        return super.getDefaultItemViewType(position);
    }

    @Override
    public void onBindDefaultViewHolder(AddGroupViewHolder holder, int position) {
        Contacts contacts = getItem(position);

        if (currentState.equals("initContacts")) {
            switch (holder.getItemViewType()) {
                case TYPE_TITLE_VIEW:
                    // Each cast expects the layout that onCreateDefaultViewHolder inflates for
                    // this type under the same state. A holder created under the other state with
                    // the same type code would carry a different binding class.
                    ListContactsTitleExpandedItemBinding titleBinding = (ListContactsTitleExpandedItemBinding) holder.itemBinding;
                    titleBinding.setName(contacts.getName());
                    // The expanded flag decides whether the title is drawn open or closed.
                    // toggledTitleItem flips the flag and then calls notifyItemChanged to rebind
                    // this row.
                    titleBinding.setExpended(((ContactsTitle) contacts).isExpended());
                    break;
                case TYPE_BUSINESS_VIEW:
                    setBusinessItem((ListContactsBusinessItemBinding) holder.itemBinding, contacts);
                    break;
                case TYPE_CONTACT_CLASS_VIEW:
                    setContactItem((ListContactsClassItemBinding) holder.itemBinding, contacts, position);
                    break;
                case TYPE_DEPARTMENT_VIEW:
                    setDepartmentItem((ListContactsOtherItemBinding) holder.itemBinding, contacts);
                    break;
                case TYPE_CUSTOMER_STATUE_VIEW:
                    setCustomerView(holder, contacts);
                    break;
                default:
                    break;
            }
        } else {
            if (currentState.equals("!firstPage")) {
                switch (holder.getItemViewType()) {
                    case TYPE_TITLE_VIEW:
                        ListContactsTitleItemBinding titleBinding = (ListContactsTitleItemBinding) holder.itemBinding;
                        titleBinding.setName(contacts.getName());
                        break;
                    case TYPE_CUSTOMER_VIEW:
                        // These casts rely on getDefaultItemViewType returning this type only for
                        // the matching class in the same state.
                        Customer customer = (Customer) contacts;
                        setCustomer(((ListChoiceContactItemBinding) holder.itemBinding), customer);
                        break;
                    case TYPE_DEPARTMENT_VIEW:
                        Department department = (Department) contacts;
                        setDepartment(((ListDepartmentItemBinding) holder.itemBinding), department);
                        break;
                    case TYPE_EMPLOYEE_VIEW:
                        Employee employee = (Employee) contacts;
                        setEmployee(((ListChoiceContactItemBinding) holder.itemBinding), employee);
                        break;
                    case TYPE_FRIEND_VIEW:
                        Friend friend = (Friend) contacts;
                        setFriend(((ListChoiceContactItemBinding) holder.itemBinding), friend);
                        break;

                    default:
                        break;
                }
            }

        }

    }

    private void setCustomer(ListChoiceContactItemBinding binding, Customer customer) {
        // Any activated value other than 1 is treated as inactivated.
        int activated = customer.getActivated() == 1 ? 1 : 0;

        binding.setName(customer.getName());
        FrescoUtil.loadThumbAvatar(customer.getLogo(), customer.getGender(), binding.avatar);
        binding.tvActivated.setText(activated != 0 ? R.string.activated : R.string.inactivated);
        if (activated != 0) {
            binding.tvActivated.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            binding.tvActivated.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        }
        // In add-member mode, the checkbox is refreshed when either list is set. With only
        // oldMember set, isContains on a null users list yields unchecked. Outside that mode, the
        // checkbox is refreshed only when users is set. Otherwise the recycled row keeps its
        // previous checked state.
        if (isAddMember) {
            if (oldMember != null || users != null) {
                if (isContains(users, customer)) {
                    binding.setChecked(true);
                } else {
                    binding.setChecked(false);
                }
            }
        } else {
            if (users != null) {
                if (isContains(users, customer)) {
                    binding.setChecked(true);
                } else {
                    binding.setChecked(false);
                }
            }
        }

        // Clickability changes only when a selection list exists, and then the login user's own
        // row and inactivated rows cannot be picked. Without users, the row keeps whatever
        // clickability it had before.
        if (users != null) {
            if (loginUserId != customer.getUid() && activated != 0) {
                binding.llGroup.setClickable(true);
            } else {
                binding.llGroup.setClickable(false);
            }
        }

        // INVISIBLE keeps the checkbox's space, so names line up across activated and inactivated
        // rows.
        if (activated != 0) {
            binding.cbtnChoice.setVisibility(View.VISIBLE);
        } else {
            binding.cbtnChoice.setVisibility(View.INVISIBLE);
        }
    }

    private void setContactItem(ListContactsClassItemBinding binding, Contacts contacts, int position) {
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        // The minus one makes position 1 take the first colour. The next line is the remainder of
        // colorPosition by the colour count: with 5 colours, position 7 gives colorPosition 6, and
        // index = 6 - 1*5 = 1.
        int colorPosition = position - 1;
        int index = colorPosition - colorPosition / classColors.length * classColors.length;
        icon.setColor(Color.parseColor(classColors[index]));
        binding.vContent.icon.setBackgroundDrawable(icon);
        // The coloured circle carries the class name as its text, and the summary shows the
        // class's child count.
        binding.vContent.icon.setText(contacts.getName());
        binding.setName(contacts.getName());
        binding.setSummary(String.valueOf(contacts.getChildCount()));
    }

    private void setBusinessItem(ListContactsBusinessItemBinding binding, Contacts contacts) {
        Business business = (Business) contacts;
        binding.setName(contacts.getName());
        // Business rows always show this fixed label rather than any value taken from the item.
        binding.setSummary("组织架构");
        FrescoUtil.loadGroupAvatar(business.getLogo(), binding.icon);
    }

    private void setDepartmentItem(ListContactsOtherItemBinding binding, Contacts contacts) {
        binding.setName(contacts.getName());
        // Department rows on the first page likewise get a fixed label and a bundled default icon.
        binding.setSummary("我的部门");
        FrescoUtil.loadImageResourceId(R.drawable.ic_contact_dep_default, binding.avatar);
    }

    private void setDepartment(ListDepartmentItemBinding binding, Department contacts) {
        binding.setName(contacts.getName());
        binding.setCount(String.valueOf(contacts.getChildCount()));
    }

    private void setEmployee(ListChoiceContactItemBinding binding, Employee employee) {
        // The name-or-nickname value is shown when it is non-empty; otherwise the plain name is
        // shown.
        binding.setName(TextUtils.isEmpty(employee.getNameOrNickname()) ?
                employee.getName() : employee.getNameOrNickname());
        FrescoUtil.loadThumbAvatar(employee.getLogo(), employee.getGender(), binding.avatar);
        int activated = employee.getActivated() == 1 ? 1 : 0;
        binding.tvActivated.setText(activated != 0 ? R.string.activated : R.string.inactivated);
        if (activated != 0) {
            binding.tvActivated.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            binding.tvActivated.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        }

        // An empty position hides the summary with GONE, so the row shrinks to the name line.
        if (TextUtils.isEmpty(employee.getPosition())) {
            binding.tvSummary.setVisibility(View.GONE);
        } else {
            binding.tvSummary.setVisibility(View.VISIBLE);
            binding.setSummary(employee.getPosition());
        }

        // The checked-state, clickability and checkbox-visibility rules below are the same as in
        // setCustomer.
        if (isAddMember) {
            if (oldMember != null || users != null) {
                if (isContains(users, employee)) {
                    binding.setChecked(true);
                } else {
                    binding.setChecked(false);
                }
            }
        } else {
            if (users != null) {
                if (isContains(users, employee)) {
                    binding.setChecked(true);
                } else {
                    binding.setChecked(false);
                }
            }
        }

        if (users != null) {
            if (loginUserId != employee.getUid() && activated != 0) {
                binding.llGroup.setClickable(true);
            } else {
                binding.llGroup.setClickable(false);
            }
        }
        if (activated != 0) {
            binding.cbtnChoice.setVisibility(View.VISIBLE);
        } else {
            binding.cbtnChoice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Friends carry no activation state, so this never touches their checkbox visibility or
     * clickability. Only the checked state follows the same rule as customers and employees.
     */
    private void setFriend(ListChoiceContactItemBinding binding, Friend friend) {
        binding.setName(friend.getName());
        FrescoUtil.loadThumbAvatar(friend.getLogo(), friend.getGender(), binding.avatar);
        if (isAddMember) {
            if (oldMember != null || users != null) {
                if (isContains(users, friend)) {
                    binding.setChecked(true);
                } else {
                    binding.setChecked(false);
                }
            }
        } else {
            if (users != null) {
                if (isContains(users, friend)) {
                    binding.setChecked(true);
                } else {
                    binding.setChecked(false);
                }
            }
        }
    }

    private void setCustomerView(AddGroupViewHolder holder, Contacts contacts) {
        ListContactsOtherItemBinding vdb = (ListContactsOtherItemBinding) holder.itemBinding;
        // customerTitlePosition is the first status row after this row's title, and rows count
        // from there. For example, if that first row is at 11, row 11 gives 0 and row 13 gives 2.
        int adapterPosition = holder.getAdapterPosition();
        customerTitlePosition = adapterPosition;
        // Steps back one row at a time until the row above is a ContactsTitle or the start of the
        // list is reached.
        while (customerTitlePosition > 0 && !(getItem(customerTitlePosition - 1) instanceof ContactsTitle)) {
            customerTitlePosition--;
        }
        int relativePosition = adapterPosition - customerTitlePosition;
        // The icon index is the remainder by classColors.length, so it wraps to 0 once
        // relativePosition reaches that count, and any customerIcons entries at or beyond it are
        // never reached. The default resource applies when the chosen entry holds none.
        int index = relativePosition - relativePosition / classColors.length * classColors.length;
        FrescoUtil.loadImageResourceId(customerIcons.getResourceId(index, R.drawable.ic_customer_01), vdb.avatar);
        vdb.setName(contacts.getName());
        vdb.setSummary(String.valueOf(contacts.getChildCount()));
    }

    /**
     * Works only on the first page and expects position to hold a ContactsTitle. A null or empty
     * child list leaves the flag unchanged, and only the title is rebound. The synchronized
     * modifier locks on this adapter instance.
     */
    public synchronized void toggledTitleItem(int position) {
        if (currentState.equals("initContacts")) {
            ContactsTitle title = (ContactsTitle) getItem(position);
            ArrayList children = title.getData();
            if (children != null && !children.isEmpty()) {
                if (!title.isExpended()) {
                    title.setExpended(true);
                    // The children are inserted right after the title. For example, a title at 2
                    // with 3 children fills rows 3 to 5, and a later collapse reports rows 3 to 5
                    // as removed, which assumes the children still sit there contiguously.
                    addAll(position + 1, children);
                } else {
                    title.setExpended(false);
                    removeAll(children);
                    notifyItemRangeRemoved(position + 1, children.size());
                }
            }
            // This runs even when nothing was inserted or removed, so the title is redrawn with
            // its current open state.
            notifyItemChanged(position);
        }
    }

    public static class AddGroupViewHolder extends BaseViewHolder {
        ViewDataBinding itemBinding;

        AddGroupViewHolder(ViewDataBinding vdb) {
            super(vdb.getRoot());
            this.itemBinding = vdb;
            // The handler is set through the generic BR.onClick variable, so this one holder class
            // serves every layout above that declares that variable. Each click goes to
            // onItemClick with the live adapter position and view type, bracketed by NBS
            // instrumentation calls.
            vdb.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    AddGroupViewHolder.this.onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Users are matched by uid, not by object identity, so a different instance of the same user
     * still counts. A null users list matches nobody.
     */
    private boolean isContains(ArrayList<BaseUser> users, BaseUser checkUser) {
        if (users == null) {
            return false;
        }
        for (BaseUser user : users) {
            if (user.getUid() == checkUser.getUid()) {
                return true;
            }
        }
        return false;
    }
}
