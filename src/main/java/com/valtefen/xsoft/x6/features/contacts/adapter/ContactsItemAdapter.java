/*
 * Shows one mixed contacts list in a RecyclerView: section titles, departments, employees,
 * customers and friends, with each row's layout chosen by the item's class. getDefaultItemViewType
 * picks the type. Plain rows use small constants, and rows that carry a letter header use the
 * layout resource id itself as their type. onCreateDefaultViewHolder inflates the matching
 * data-binding layout, and onBindDefaultViewHolder casts the holder's binding back to that
 * generated class and fills it. Person rows share setAvatar, which switches between a real
 * thumbnail and a fixed drawable on the activated flag. Every holder sends clicks to onItemClick
 * with the adapter position and view type, so a listener can tell header rows from plain rows.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListContactsSearchTitleItemBinding;
import com.valtefen.xsoft.x6.databinding.ListCustomerItemBinding;
import com.valtefen.xsoft.x6.databinding.ListCustomerItemHeaderBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemHeaderBinding;
import com.valtefen.xsoft.x6.databinding.ListDepartmentItemBinding;
import com.valtefen.xsoft.x6.databinding.ListFriendToolsItemBinding;
import com.valtefen.xsoft.x6.databinding.ListFriendToolsItemHeaderBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ContactsItemAdapter extends BaseRecyclerViewAdapter<Contacts, ContactsItemAdapter.SearchContactsViewHolder> {

    /**
     * Plain-row view types. Header rows use their R.layout id as the type instead, so these values
     * 0 to 4 must stay apart from any layout id; aapt-generated ids are far larger than these.
     */
    private static final int TYPE_EMPLOYEE_VIEW = 1;
    private static final int TYPE_CUSTOMER_VIEW = 2;
    private static final int TYPE_FRIEND_VIEW = 3;
    /**
     * These two are public and are the view types a click listener receives for title and
     * department rows.
     */
    public static final int TYPE_TITLE_VIEW = 0;
    public static final int TYPE_DEPARTMENT_VIEW = 4;


    public ContactsItemAdapter(Context context, List<? extends Contacts> list) {
        super(context, list);
        // Stable ids are off because getItemId cannot give each row an id no other row shares.
        setHasStableIds(false);
    }

    /**
     * Person rows report their uid and every other row its position. For example, a title at
     * position 5 and a user with uid 5 would report the same id.
     */
    @Override
    public long getItemId(int position) {
        Contacts contacts = getItem(position);
        if (contacts instanceof BaseUser) {
            return ((BaseUser) contacts).getUid();
        }
        return position;
    }

    /**
     * A person row with a pinyin gets a header when it is first in its run, or when the row before
     * has no pinyin or starts with a different letter. For example, with "li", "liu", "wang", a header goes
     * on "li", none on "liu", and another on "wang". This only works if each type is grouped and
     * sorted by pinyin. A row with a null or empty pinyin gets no header.
     */
    @Override
    public int getDefaultItemViewType(int position) {
        Contacts contacts = getItem(position);
        if (contacts instanceof ContactsTitle) {
            return TYPE_TITLE_VIEW;
        } else if (contacts instanceof Employee) {
            //员工
            if (getRealPosition(position) == 0 && !TextUtils.isEmpty(((Employee) contacts).getPinyin())) {
                // Reached only when getRealPosition reports 0 and the pinyin is non-empty. The
                // first person row with an empty pinyin falls through to the plain type below.
                return R.layout.list_department_employee_tools_item_header;
            }

            Employee employee = (Employee) contacts;
            // Checked before looking back, so a row without pinyin never reads the previous item.
            // It also means a header type is only ever chosen with a non-empty pinyin, which the
            // header binder's substring(0, 1) depends on.
            if (TextUtils.isEmpty(employee.getPinyin())) {
                return TYPE_EMPLOYEE_VIEW;
            }

            // The row after a department or a search section title starts a new run of employees,
            // so it always gets a header whatever its letter.
            Contacts preContacts = getItem(position - 1);
            if (!(preContacts instanceof Employee)) {
                return R.layout.list_department_employee_tools_item_header;
            }

            // Inside a run the row before is an employee too.
            if (!TextUtils.isEmpty(((Employee) getItem(position - 1)).getPinyin()) && employee.getPinyin().substring(0, 1).equals(((Employee) getItem(position - 1)).getPinyin().substring(0, 1))) {
                // Only the first character is compared, and case counts: "Li" after "liu" gets a
                // header. If the previous employee's pinyin is empty, this row gets a header.
                return TYPE_EMPLOYEE_VIEW;
            } else {
                return R.layout.list_department_employee_tools_item_header;
            }
        } else if (contacts instanceof Customer) {
            if (getRealPosition(position) == 0 && !TextUtils.isEmpty(((Customer) contacts).getPinyin())) {
                // Same rule as for employees: a customer header only ever comes with a non-empty
                // pinyin.
                return R.layout.list_customer_item_header;
            }
            Customer customer = (Customer) contacts;
            if (TextUtils.isEmpty(customer.getPinyin())) {
                return TYPE_CUSTOMER_VIEW;
            }
            // The first customer after a search section title starts a new run.
            if (!(getItem(position - 1) instanceof Customer)) {
                // A department or an employee before this row also counts, because the test is
                // only whether the previous item is a Customer.
                return R.layout.list_customer_item_header;
            }
            //如果本item的首字母和前一项item首字母一样，本item不需要标题栏
            if (!TextUtils.isEmpty(((Customer) getItem(position - 1)).getPinyin()) && customer.getPinyin().substring(0, 1).equals(((Customer) getItem(position - 1)).getPinyin().substring(0, 1))) {
                return TYPE_CUSTOMER_VIEW;
            } else {
                return R.layout.list_customer_item_header;
            }
        } else if (contacts instanceof Department) {
            // Departments and titles never get a header. Either one ends a run, so the person row
            // after it starts a new group with its own header.
            return TYPE_DEPARTMENT_VIEW;
        } else {
            // Every item that is not a title, employee, customer or department is cast to Friend
            // here. The list may hold no other Contacts subtype, or this cast throws
            // ClassCastException.
            if (getRealPosition(position) == 0 && !TextUtils.isEmpty(((Friend) contacts).getPinyin())) {
                return R.layout.list_friend_tools_item_header;
            }
            Friend friend = (Friend) contacts;
            if (TextUtils.isEmpty(friend.getPinyin())) {
                return TYPE_FRIEND_VIEW;
            }
            // The first friend after a search section title starts a new run.
            if (!(getItem(position - 1) instanceof Friend)) {
                return R.layout.list_friend_tools_item_header;
            }
            //如果本item的首字母和前一项item首字母一样，本item不需要标题栏
            if (!TextUtils.isEmpty(((Friend) getItem(position - 1)).getPinyin()) && friend.getPinyin().substring(0, 1).equals(((Friend) getItem(position - 1)).getPinyin().substring(0, 1))) {
                return TYPE_FRIEND_VIEW;
            } else {
                return R.layout.list_friend_tools_item_header;
            }
        }
    }

    @Override
    public SearchContactsViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // viewType must be one of the eight values getDefaultItemViewType returns, since each case
        // supplies the binding the holder constructor calls getRoot on.
        ViewDataBinding binding = null;
        switch (viewType) {
            case TYPE_TITLE_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_contacts_search_title_item, parent, false);
                break;
            case TYPE_EMPLOYEE_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_department_employee_tools_item, parent, false);
                break;
            case TYPE_CUSTOMER_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_customer_item, parent, false);
                break;
            case TYPE_FRIEND_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_friend_tools_item, parent, false);
                break;
            case TYPE_DEPARTMENT_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_department_item, parent, false);
                break;
            // Header types are their own layout ids, so the case label and the inflated layout are
            // the same constant.
            case R.layout.list_customer_item_header:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_customer_item_header, parent, false);
                break;
            case R.layout.list_department_employee_tools_item_header:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_department_employee_tools_item_header, parent, false);
                break;
            case R.layout.list_friend_tools_item_header:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_friend_tools_item_header, parent, false);
                break;
        }
        return new SearchContactsViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(SearchContactsViewHolder holder, int position) {
        // Switching on the holder's own type keeps each cast in step with the binding class
        // inflated for that holder in onCreateDefaultViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_TITLE_VIEW:
                bindTitleView((ListContactsSearchTitleItemBinding) holder.binding, position);
                break;
            case TYPE_EMPLOYEE_VIEW:
                bindEmployeeView((ListDepartmentEmployeeToolsItemBinding) holder.binding, position);
                break;
            case TYPE_CUSTOMER_VIEW:
                bindCustomerView((ListCustomerItemBinding) holder.binding, position);
                break;
            case TYPE_FRIEND_VIEW:
                bindFriendView((ListFriendToolsItemBinding) holder.binding, position);
                break;
            case TYPE_DEPARTMENT_VIEW:
                bindDepartmentView((ListDepartmentItemBinding) holder.binding, position);
                break;
            case R.layout.list_customer_item_header:
                bindCustomerHeadView((ListCustomerItemHeaderBinding) holder.binding, position);
                break;
            case R.layout.list_department_employee_tools_item_header:
                bindEmployeeHeaderView((ListDepartmentEmployeeToolsItemHeaderBinding) holder.binding, position);
                break;
            case R.layout.list_friend_tools_item_header:
                bindFriendHeaderView((ListFriendToolsItemHeaderBinding) holder.binding, position);
                break;
        }
    }

    /**
     * The binding's count variable takes text, so getChildCount is turned into a string. For
     * example, 12 shows as "12".
     */
    private void bindDepartmentView(ListDepartmentItemBinding binding, int position) {
        Contacts contacts = getItem(position);
        binding.setName(contacts.getName());
        binding.setCount(String.valueOf(contacts.getChildCount()));
    }

    private void bindTitleView(ListContactsSearchTitleItemBinding binding, int position) {
        ContactsTitle model = (ContactsTitle) getItem(position);
        binding.setName(model.getName());
    }

    /**
     * Plain employee row. An activated value of 1 sets the content view's state, picks a real
     * avatar and shows the send-message button. The call button gets the employee whatever the
     * flag.
     */
    private void bindEmployeeView(ListDepartmentEmployeeToolsItemBinding binding, int position) {
        Employee employee = (Employee) getItem(position);
        binding.setName(employee.getNameOrNickname());
        binding.vItemContent.setPosition(employee.getPosition());
        binding.vItemContent.setActivated(employee.getActivated() == 1);

        setAvatar(employee, binding.vItemContent.avatar);

        //联系职员
        binding.btnCall.setUser(employee);
        binding.btnSendMessage.setVisibility(employee.getActivated() == 1 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    /**
     * Same fields as bindEmployeeView, reached through the included layoutEmployeeHeader, plus the
     * header letter: pinyin "wang" gives "w". substring(0, 1) has a character because this type is
     * only chosen for a non-empty pinyin.
     */
    private void bindEmployeeHeaderView(ListDepartmentEmployeeToolsItemHeaderBinding binding, int position) {
        Employee employee = (Employee) getItem(position);
        binding.setName(employee.getNameOrNickname());
        binding.setLetter(employee.getPinyin().substring(0, 1));
        binding.layoutEmployeeHeader.vItemContent.setPosition(employee.getPosition());
        binding.layoutEmployeeHeader.vItemContent.setActivated(employee.getActivated() == 1);

        setAvatar(employee, binding.layoutEmployeeHeader.vItemContent.avatar);

        //联系职员
        binding.layoutEmployeeHeader.btnCall.setUser(employee);
        binding.layoutEmployeeHeader.btnSendMessage.setVisibility(employee.getActivated() == 1 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    /**
     * Customers are read as BaseUser and named with getName, not getNameOrNickname as employees
     * and friends are, and no position line is set. The letter follows the same non-empty pinyin
     * rule as the employee header.
     */
    private void bindCustomerHeadView(ListCustomerItemHeaderBinding binding, int position) {
        BaseUser customer = (BaseUser) getItem(position);
        binding.setLetter(customer.getPinyin().substring(0, 1));
        binding.setName(customer.getName());

        binding.vItemContent.vItemContent.setActivated(customer.getActivated() == 1);
        setAvatar(customer, binding.vItemContent.vItemContent.avatar);

        //联系客户
        binding.vItemContent.btnCall.setUser(customer);
        binding.vItemContent.btnSendMessage.setVisibility(customer.getActivated() == 1 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    /**
     * Plain customer row, with the same flag-driven avatar and send-message button as the header
     * variant, but without a letter.
     */
    private void bindCustomerView(ListCustomerItemBinding binding, int position) {
        BaseUser customer = (BaseUser) getItem(position);
        binding.setName(customer.getName());

        binding.vItemContent.setActivated(customer.getActivated() == 1);
        setAvatar(customer, binding.vItemContent.avatar);

        //联系客户
        binding.btnCall.setUser(customer);
        binding.btnSendMessage.setVisibility(customer.getActivated() == 1 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    /**
     * Here the send-message button depends only on the activated flag. FriendsListAdapter also
     * hides it on the logged-in user's own row.
     */
    private void bindFriendView(ListFriendToolsItemBinding binding, int position) {
        BaseUser friend = (BaseUser) getItem(position);
        binding.setName(friend.getNameOrNickname());
        binding.vItemContent.setActivated(friend.getActivated() == 1);
        setAvatar(friend, binding.vItemContent.avatar);

        //联系朋友
        binding.btnCall.setUser(friend);
        binding.btnSendMessage.setVisibility(friend.getActivated() == 1 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }


    private void bindFriendHeaderView(ListFriendToolsItemHeaderBinding binding, int position) {
        BaseUser friend = (BaseUser) getItem(position);
        binding.setName(friend.getNameOrNickname());
        // Safe for the same reason as the employee header: this type is only picked for a friend
        // whose pinyin is non-empty.
        binding.setLetter(friend.getPinyin().substring(0, 1));

        // layoutFrienToolsItem is the plain friend row included inside the header layout, so it
        // takes the same fields as bindFriendView.
        binding.layoutFrienToolsItem.vItemContent.setActivated(friend.getActivated() == 1);
        setAvatar(friend, binding.layoutFrienToolsItem.vItemContent.avatar);

        //联系朋友
        binding.layoutFrienToolsItem.btnCall.setUser(friend);
        binding.layoutFrienToolsItem.btnSendMessage.setVisibility(friend.getActivated() == 1 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    /**
     * Both branches set an image, so a recycled view always gets a new image request instead of
     * keeping the previous row's avatar. An activated user gets a thumbnail from the logo, with
     * gender also passed to FrescoUtil. Anyone else gets ic_not_avatar.
     */
    private void setAvatar(BaseUser user, SimpleDraweeView simpleDraweeView) {
        if (user.getActivated() == 1) {
            FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(), simpleDraweeView);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_not_avatar, simpleDraweeView);
        }
    }

    /**
     * Keeps the generic ViewDataBinding because eight different layouts share this holder.
     * onBindDefaultViewHolder narrows it by view type.
     */
    static class SearchContactsViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        ViewDataBinding binding;

        public SearchContactsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Every layout this adapter inflates is wired through the same onClick variable.
            // ViewDataBinding.setVariable returns false and sets nothing for a layout that does
            // not declare it.
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or a layout pass is pending. It is passed on unchanged,
                    // together with the view type.
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }

            });
        }
    }
}
