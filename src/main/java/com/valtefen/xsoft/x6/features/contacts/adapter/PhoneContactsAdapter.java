/*
 * RecyclerView adapter for phone contacts grouped by letter. Each row uses one of two layouts: a
 * layout with a letter header for the first contact of each letter, and a plain layout for the
 * rest. The view type is the layout resource id, which onCreateDefaultViewHolder inflates
 * directly. Each bind sets the name, phone and letter binding variables, and each holder sends its
 * clicks to onItemClick.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListPhoneContactLetterItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class PhoneContactsAdapter extends BaseRecyclerViewAdapter<PhoneContact, PhoneContactsAdapter.PhoneContactsViewHolder> {

    public PhoneContactsAdapter(Context context, List<PhoneContact> phoneContacts) {
        super(context, phoneContacts);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // The first real item has no previous item to compare with, so it always gets a header.
        if (getRealPosition(position) == 0) { //第一个
            return R.layout.list_phone_contact_letter_item;
        }
        PhoneContact currentItem = getItem(position);
        PhoneContact prevItem = getItem(position - 1);
        // A contact without a letter would throw here. For letters A, A, B the rows are header,
        // plain, header.
        if (currentItem.getLetter().equals(prevItem.getLetter())) {
            return R.layout.list_phone_contact_item;
        } else {
            return R.layout.list_phone_contact_letter_item;
        }
    }

    @Override
    public PhoneContactsViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding itemBinding;
        // Only header rows register the adapter as the listener for their slide item; plain rows
        // get no slide listener here.
        if (viewType == R.layout.list_phone_contact_letter_item) {
            ListPhoneContactLetterItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
            binding.vItemContent.vItem.setOnPanelSlideListener(this);
            itemBinding = binding;
        } else {
            itemBinding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
        }
        return new PhoneContactsViewHolder(itemBinding);
    }

    @Override
    public void onBindDefaultViewHolder(PhoneContactsViewHolder holder, int position) {
        PhoneContact phoneContact = getItem(position);
        holder.itemBinding.setVariable(BR.name, phoneContact.getName());
        holder.itemBinding.setVariable(BR.phone, phoneContact.getPhone());
        holder.itemBinding.setVariable(BR.letter, phoneContact.getLetter());
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // contact.
        holder.itemBinding.executePendingBindings();
    }

    static class PhoneContactsViewHolder extends BaseViewHolder {
        ViewDataBinding itemBinding;

        public PhoneContactsViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // The handler is set once per holder. It reads getAdapterPosition and getItemViewType
            // when the click happens, so it reports the row's current position.
            itemBinding.setVariable(BR.onClick, new ClickHandlers(){
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            itemBinding.executePendingBindings();
        }
    }
}
