/*
 * Shows phone contacts grouped under letter headers, with a selectable check mark on each row. The
 * view type is the layout id: a row whose letter differs from the previous row's uses the
 * letter-header layout, and the rest use the plain one. onCreateDefaultViewHolder inflates that id
 * directly. Selection, and whether a row may be chosen, come from the context, which the
 * constructor casts to OnChoiceItemListener.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ChoiceContactsItemFragment;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ChoicePhoneContactsAdapter extends BaseRecyclerViewAdapter<PhoneContact, ChoicePhoneContactsAdapter.VH> {
    
    private ChoiceContactsItemFragment.OnChoiceItemListener mChoiceListener;
    
    public ChoicePhoneContactsAdapter(Context context, List<? extends PhoneContact> data) {
        super(context, data);
        // The context must implement OnChoiceItemListener, or this cast throws ClassCastException.
        mChoiceListener = (ChoiceContactsItemFragment.OnChoiceItemListener) context;
    }
    
    @Override
    public int getDefaultItemViewType(int position) {
        // A real position of 0 always starts a group. Example: letters A, B, B give the letter
        // layout, the letter layout, then the plain layout. Letters must be non-null for the
        // equals comparison.
        int realPosition = getRealPosition(position);
        if (realPosition == 0) {
            return R.layout.list_choice_phone_contact_letter_item;
        } else {
            PhoneContact contact = getItem(position);
            PhoneContact preContact = getItem(position - 1);
            if (contact.getLetter().equals(preContact.getLetter())) {
                return R.layout.list_choice_phone_contact_item;
            } else {
                return R.layout.list_choice_phone_contact_letter_item;
            }
        }
    }
    
    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), viewType, parent, false);
        return new VH(binding);
    }
    
    @Override
    public void onBindDefaultViewHolder(VH holder, int position) {
        PhoneContact contact = getItem(position);
        holder.itemBinding.setVariable(BR.name, contact.getName());
        holder.itemBinding.setVariable(BR.phone, contact.getPhone());
        holder.itemBinding.setVariable(BR.letter, contact.getLetter());
        // The checked state and the check box visibility are recomputed on every bind, so a
        // selection change appears once the row is rebound.
        holder.itemBinding.setVariable(BR.checked, isSelected(contact));
        holder.itemBinding.setVariable(BR.isCheckedVisible, mChoiceListener.isAllowChoice(contact));
        holder.itemBinding.executePendingBindings();
    }
    
    private boolean isSelected(BaseUser contact) {
        // A non-negative result from the listener's isSelected means the contact is selected.
        return mChoiceListener != null && mChoiceListener.isSelected(contact) >= 0;
    }
    
    static class VH extends BaseViewHolder {
        ViewDataBinding itemBinding;
        
        public VH(ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            // Clicks report the position and layout id read at click time, so they stay correct
            // after rows move.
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
