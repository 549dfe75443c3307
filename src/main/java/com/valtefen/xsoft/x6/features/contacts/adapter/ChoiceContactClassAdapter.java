/*
 * Shows contact classes as a single-choice list in which each row has a colored oval icon, the
 * class name and a checked state. mCheckedPosition holds the selection shared by setCheckedClass,
 * getCheckedClass and the bind step, which marks only the row at that position as checked. Colors
 * come from a string array resource and are assigned by position.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceContactClassItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChoiceContactClassAdapter
        extends BaseRecyclerViewAdapter<ContactsClass, ChoiceContactClassAdapter.ChoiceContactClassViewHolder> {
    
    /**
     * Index of the checked row in the data list. It starts at 1, so getCheckedClass needs at least
     * two items until setCheckedClass is called.
     */
    private int mCheckedPosition = 1;
    
    public ChoiceContactClassAdapter(Context context, List<ContactsClass> data) {
        super(context, data);
    }
    
    /**
     * Field initializers run after super(context, data) returns, so getContext() is used only once
     * the base constructor has run. The array must not be empty, or the modulo in binding divides
     * by zero.
     */
    private final String[] classColors = getContext().getResources().getStringArray(R.array.contacts_class_avatar_colors);
    
    public void setCheckedClass(int pos) {
        // Choosing the already checked position does nothing. Otherwise both the new row and the
        // old row are rebound, so exactly one shows as checked.
        if (mCheckedPosition != pos) {
            int old = mCheckedPosition;
            mCheckedPosition = pos;
            notifyItemChanged(pos);
            notifyItemChanged(old);
        }
    }
    
    public ContactsClass getCheckedClass() {
        // Returns null for an empty list. Otherwise mCheckedPosition must be a valid index.
        return getData().isEmpty() ? null : getItem(mCheckedPosition);
    }
    
    @Override
    public ChoiceContactClassViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChoiceContactClassItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_choice_contact_class_item, parent, false);
        return new ChoiceContactClassViewHolder(itemBinding);
    }
    
    @Override
    public void onBindDefaultViewHolder(ChoiceContactClassViewHolder holder, int position) {
        final ContactsClass contactsClass = getItem(position);
        
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Colors cycle from position 1. With 5 colors, position 7 gives itemPos 6 and colorPos 6 -
        // 5 = 1. Position 0 gives itemPos -1, which wraps to the last color.
        int itemPos = position - 1;
        int colorPos = (itemPos % classColors.length + classColors.length) % classColors.length;
        // Color.parseColor throws IllegalArgumentException if an array entry is not a valid color
        // string.
        shape.setColor(Color.parseColor(classColors[colorPos]));
        holder.itemBinding.icon.setBackgroundDrawable(shape);
        holder.itemBinding.icon.setText(contactsClass.getName());
        holder.itemBinding.setName(contactsClass.getName());
        
        holder.itemBinding.setChecked(mCheckedPosition == position);
    }
    
    static class ChoiceContactClassViewHolder extends BaseViewHolder {
        ListChoiceContactClassItemBinding itemBinding;
        
        public ChoiceContactClassViewHolder(View itemView) {
            super(itemView);
        }
        
        /**
         * This is the constructor onCreateDefaultViewHolder uses. The View-only constructor leaves
         * itemBinding null, which onBindDefaultViewHolder would dereference.
         */
        public ChoiceContactClassViewHolder(ListChoiceContactClassItemBinding binding) {
            this(binding.getRoot());
            itemBinding = binding;
        }
    }
}
