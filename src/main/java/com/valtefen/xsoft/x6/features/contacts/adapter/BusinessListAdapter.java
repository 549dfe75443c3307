/*
 * Shows a list of Business entries, one row per item, each displaying only the entry's name
 * through the generated ListBusinessItemBinding. Holders keep the typed binding, so binding a row
 * is a single setter call.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListBusinessItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class BusinessListAdapter
    extends BaseRecyclerViewAdapter<Business, BusinessListAdapter.BusinessViewHolder> {
    
    /**
     * Accepts a list of any Business subtype. The items are read back as Business.
     */
    public BusinessListAdapter(Context context, List<? extends Business> data) {
        super(context, data);
    }
    
    @Override
    public BusinessViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListBusinessItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_business_item, parent, false);
        return new BusinessViewHolder(itemBinding);
    }
    
    @Override
    public void onBindDefaultViewHolder(BusinessViewHolder holder, int position) {
        Business business = getItem(position);
        // Only the name is bound, and no click handler is set on these rows.
        holder.binding.setName(business.getName());
    }
    
    static class BusinessViewHolder extends BaseViewHolder {
        ListBusinessItemBinding binding;
        
        public BusinessViewHolder(ListBusinessItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
