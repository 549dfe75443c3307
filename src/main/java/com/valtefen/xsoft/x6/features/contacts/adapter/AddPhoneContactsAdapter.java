/*
 * Shows phone contacts in a list grouped under letter headers. getDefaultItemViewType compares
 * each contact's letter with the previous one to choose a header row or a plain row.
 * onCreateDefaultViewHolder inflates the matching layout, and onBindDefaultViewHolder fills the
 * name, phone and letter variables through the generic binding. Each holder wires its click once
 * and forwards it to onItemClick with the position read at click time.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class AddPhoneContactsAdapter extends BaseRecyclerViewAdapter<PhoneContact, AddPhoneContactsAdapter.PhoneContactsViewHolder> {
    
    /**
     * View type for a row that opens a new letter group, so it uses the layout with the letter
     * header.
     */
    public static final int TYPE_LETTER_VIEW = 1;
    
    public static final int TYPE_DEFAULT_VIEW = 0;
    
    public AddPhoneContactsAdapter(Context context, List<PhoneContact> data) {
        super(context, data);
    }
    
    @Override
    public int getDefaultItemViewType(int position) {
        int realPosition = getRealPosition(position);
        // A real position of 0 always gets the letter layout, so getItem(position - 1) is reached
        // only for later rows. Example: letters A, A, B give types 1, 0, 1.
        if (realPosition == 0) {
            return TYPE_LETTER_VIEW;
        } else {
            PhoneContact contact = getItem(position);
            PhoneContact preContact = getItem(position - 1);
            // contact.getLetter() must not be null or equals throws. Letters are compared exactly,
            // so any difference, including case, starts a new group.
            if (contact.getLetter().equals(preContact.getLetter())) {
                return TYPE_DEFAULT_VIEW;
            } else {
                return TYPE_LETTER_VIEW;
            }
        }
    }
    
    @Override
    public PhoneContactsViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // Any view type other than TYPE_LETTER_VIEW falls through to the plain item layout.
        if (viewType == TYPE_LETTER_VIEW) {
            binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.list_add_phone_contact_letter_item, parent, false);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.list_add_phone_contact_item, parent, false);
        }
        return new PhoneContactsViewHolder(binding);
    }
    
    @Override
    public void onBindDefaultViewHolder(PhoneContactsViewHolder holder, int position) {
        PhoneContact contact = getItem(position);
        // Variables are set by id because two different layouts share this holder type. A layout
        // that does not declare a variable ignores it.
        holder.itemBinding.setVariable(BR.name, contact.getName());
        holder.itemBinding.setVariable(BR.phone, contact.getPhone());
        holder.itemBinding.setVariable(BR.letter, contact.getLetter());
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // contact.
        holder.itemBinding.executePendingBindings();
    }
    
    static class PhoneContactsViewHolder extends BaseViewHolder {
        ViewDataBinding itemBinding;
        
        public PhoneContactsViewHolder(ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // The handler is set once when the holder is created. getAdapterPosition is read at
            // click time, so the reported position stays current after rows move.
            itemBinding.setVariable(BR.onClick, new ClickHandlers() {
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
