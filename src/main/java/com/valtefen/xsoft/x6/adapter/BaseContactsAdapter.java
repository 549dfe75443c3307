/*
 * Turns a list of section titles into the rows the list shows by following each expanded title
 * with its children, and later inserts or removes one section's children in place when its title
 * is toggled. Each row's class picks a view type, the type picks one of four layouts, and binding
 * fills that layout; the view holder hands every layout the same click handler. Icons of customer
 * status rows and colours of class avatars are chosen by the row's index within its section, so
 * they cycle through their arrays.
 */
package com.valtefen.xsoft.x6.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListContactsBusinessItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsClassItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsOtherItemBinding;
import com.valtefen.xsoft.x6.databinding.ListContactsTitleExpandedItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsPhone;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The first page of the contacts: section titles that expand and collapse, each followed by its
 * rows while expanded. The view type tells the list what a row is: 0 title, 1 business,
 * 3 customer status, 4 department, 5 my groups, 6 contact class, 7 phone contacts.
 */
public class BaseContactsAdapter extends BaseRecyclerViewAdapter<Contacts, BaseContactsAdapter.ContactsViewHolder> {

    private static final int TYPE_TITLE_VIEW = 0;
    private static final int TYPE_BUSINESS_VIEW = 1;
    private static final int TYPE_CUSTOMER_STATUS_VIEW = 3;
    private static final int TYPE_DEPARTMENT_VIEW = 4;
    private static final int TYPE_MY_GROUP_VIEW = 5;
    private static final int TYPE_CONTACT_CLASS_VIEW = 6;
    private static final int TYPE_PHONE_VIEW = 7;

    /**
     * Icons of customer status rows, by the row's place in its section.
     */
    private final TypedArray customerIcons;
    /**
     * Colours of the contact class avatars, by the row's place in its section.
     */
    private final String[] classColors;

    /**
     * expand runs before the base class gets the data, so sections already marked expanded open
     * with their children shown; both resource arrays are read once here and reused for every
     * bind.
     */
    public BaseContactsAdapter(Context context, ArrayList<Contacts> data) {
        super(context, expand(data));
        customerIcons = context.getResources().obtainTypedArray(R.array.customer_state_icons);
        classColors = context.getResources().getStringArray(R.array.contacts_class_avatar_colors);
    }

    /**
     * The sections, each followed by its rows while it is expanded.
     */
    private static List<Contacts> expand(Collection<? extends Contacts> sections) {
        // Every section item is kept even when collapsed or childless, and items that are not
        // titles pass through alone; for example A (expanded, children a1 and a2) then B
        // (collapsed, child b1) gives A, a1, a2, B.
        ArrayList<Contacts> rows = new ArrayList<>();
        if (sections != null) {
            for (Contacts contacts : sections) {
                rows.add(contacts);
                if (contacts instanceof ContactsTitle) {
                    ContactsTitle title = (ContactsTitle) contacts;
                    if (title.isExpended() && title.getData() != null) {
                        rows.addAll(title.getData());
                    }
                }
            }
        }
        return rows;
    }

    @Override
    public void setData(Collection<? extends Contacts> collection) {
        // New data is flattened the same way as in the constructor, so the expanded flags of the
        // incoming titles decide which children show.
        super.setData(expand(collection));
    }

    /**
     * Expands or collapses the section whose title is at the adapter position.
     */
    public synchronized void toggledTitleItem(int position) {
        // The row at this position must be a title; any other row fails the cast.
        ContactsTitle title = (ContactsTitle) getItem(position);
        ArrayList<? extends Contacts> children = title.getData();
        // With no children the expanded flag is left as it is and only the title row is redrawn.
        if (children != null && !children.isEmpty()) {
            if (!title.isExpended()) {
                title.setExpended(true);
                // Children go in directly after the title, at the index getRealPosition gives for
                // it plus one.
                addAll(getRealPosition(position) + 1, children);
            } else {
                title.setExpended(false);
                // Collapsing removes the section's own child objects, then reports children.size()
                // rows gone from just under the title; this matches the list only because the
                // children sit directly after their title, where expand and the insert above put
                // them.
                removeAll(children);
                notifyItemRangeRemoved(position + 1, children.size());
            }
        }
        // Redraws the title so its bound expended value follows the new flag.
        notifyItemChanged(position);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        Contacts contact = getItem(position);
        if (contact instanceof ContactsTitle) {
            return TYPE_TITLE_VIEW;
        } else if (contact instanceof Business) {
            return TYPE_BUSINESS_VIEW;
        } else if (contact instanceof Department) {
            return TYPE_DEPARTMENT_VIEW;
        } else if (contact instanceof ContactsMyGroup) {
            return TYPE_MY_GROUP_VIEW;
        } else if (contact instanceof ContactsClass) {
            return TYPE_CONTACT_CLASS_VIEW;
        } else if (contact instanceof ContactsPhone) {
            return TYPE_PHONE_VIEW;
        }
        // Any item that is none of the listed classes, customer status rows among them, gets type
        // 3.
        return TYPE_CUSTOMER_STATUS_VIEW;
    }

    @Override
    public ContactsViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Only titles, businesses and contact classes have layouts of their own; departments,
        // groups, phone contacts and customer status rows share list_contacts_other_item, which is
        // why the binder casts them all to ListContactsOtherItemBinding.
        switch (viewType) {
            case TYPE_TITLE_VIEW:
                layout = R.layout.list_contacts_title_expanded_item;
                break;
            case TYPE_BUSINESS_VIEW:
                layout = R.layout.list_contacts_business_item;
                break;
            case TYPE_CONTACT_CLASS_VIEW:
                layout = R.layout.list_contacts_class_item;
                break;
            default:
                layout = R.layout.list_contacts_other_item;
                break;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layout, parent, false);
        return new ContactsViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ContactsViewHolder holder, int position) {
        Contacts contact = getItem(position);
        switch (holder.getItemViewType()) {
            case TYPE_TITLE_VIEW:
                // Each cast matches the layout that onCreateDefaultViewHolder inflated for the
                // same view type.
                ListContactsTitleExpandedItemBinding titleBinding = (ListContactsTitleExpandedItemBinding) holder.itemBinding;
                titleBinding.setName(contact.getName());
                titleBinding.setExpended(((ContactsTitle) contact).isExpended());
                break;
            case TYPE_BUSINESS_VIEW:
                ListContactsBusinessItemBinding businessBinding = (ListContactsBusinessItemBinding) holder.itemBinding;
                businessBinding.setName(contact.getName());
                businessBinding.setSummary(getContext().getString(R.string.contacts_organization));
                // A null or empty logo falls back to the default business drawable.
                if (!TextUtils.isEmpty(contact.getLogo())) {
                    FrescoUtil.loadGroupAvatar(contact.getLogo(), businessBinding.icon);
                } else {
                    FrescoUtil.loadImageResourceId(R.drawable.ic_default_business_logo, businessBinding.icon);
                }
                break;
            case TYPE_CONTACT_CLASS_VIEW:
                ListContactsClassItemBinding classBinding = (ListContactsClassItemBinding) holder.itemBinding;
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                // With n colours, the row at index i in its section takes colour i % n; for 4
                // colours, the row at index 5 takes colour 1, the same as index 1.
                drawable.setColor(Color.parseColor(classColors[getIndexInSection(position) % classColors.length]));
                classBinding.vContent.icon.setBackgroundDrawable(drawable);
                classBinding.vContent.icon.setText(contact.getName());
                classBinding.setName(contact.getName());
                classBinding.setSummary(String.valueOf(contact.getChildCount()));
                break;
            case TYPE_DEPARTMENT_VIEW:
                setOtherItem((ListContactsOtherItemBinding) holder.itemBinding, contact,
                        getContext().getString(R.string.contacts_my_department), R.drawable.ic_contact_dep_default);
                break;
            case TYPE_MY_GROUP_VIEW:
            case TYPE_PHONE_VIEW:
                // Groups and phone contacts show their child count only when it is above 0 and
                // otherwise show no summary; they use the icon the contact carries.
                setOtherItem((ListContactsOtherItemBinding) holder.itemBinding, contact,
                        contact.getChildCount() > 0 ? String.valueOf(contact.getChildCount()) : null, contact.getIcon());
                break;
            default:
                // Customer status icons cycle the same way; with 3 icons, for example, index 3
                // reuses icon 0. getResourceId gives 0 for an entry that is not a resource.
                int index = getIndexInSection(position) % customerIcons.length();
                setOtherItem((ListContactsOtherItemBinding) holder.itemBinding, contact,
                        String.valueOf(contact.getChildCount()), customerIcons.getResourceId(index, 0));
                break;
        }
    }

    private void setOtherItem(ListContactsOtherItemBinding binding, Contacts contact, String summary, int iconId) {
        binding.setName(contact.getName());
        binding.setSummary(summary);
        FrescoUtil.loadImageResourceId(iconId, binding.avatar);
    }

    /**
     * How many rows after its section title the row at the adapter position is (0 for the first).
     */
    private int getIndexInSection(int position) {
        int index = 0;
        // Walks back from the row above until it reaches a title, and stopping at getHeaderCount
        // keeps header rows out of the count. With a title at 2, position 5 counts 4 and 3, then
        // stops at 2, giving 2.
        for (int i = position - 1; i >= getHeaderCount(); i--) {
            if (getItem(i) instanceof ContactsTitle) {
                break;
            }
            index++;
        }
        return index;
    }

    public static class ContactsViewHolder extends BaseViewHolder {
        /**
         * Kept as the general binding type; onBindDefaultViewHolder casts it according to the
         * holder's view type.
         */
        final ViewDataBinding itemBinding;

        public ContactsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            // onClick is the click handler of the item layouts: a tap on the row or on one of
            // its buttons (e.g. a class row's delete and rename) reaches the list's listener with
            // the tapped view
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the holder is made, so a
                    // row moved by toggling a section still reports its present place.
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                }
            });
        }
    }
}
