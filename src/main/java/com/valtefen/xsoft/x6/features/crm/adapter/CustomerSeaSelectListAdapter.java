/*
 * Shows a plain list of strings, one name per row, with a divider line under every row except the
 * last.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListCustomerSeaSelectItemBinding;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CustomerSeaSelectListAdapter extends BaseRecyclerViewAdapter<String, CustomerSeaSelectListAdapter.CustomerSeaViewHolder> {
    public CustomerSeaSelectListAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public CustomerSeaViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListCustomerSeaSelectItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_customer_sea_select_item, parent, false);
        return new CustomerSeaViewHolder(itemBinding);
    }

    @Override
    public void onBindDefaultViewHolder(CustomerSeaViewHolder holder,  int position) {
        // Hands the string to the layout through its name binding variable.
        holder.binding.setName(getItem(position));
        // Compares against the data size, since this adapter adds no extra rows.
        if(position==getData().size()-1){
            holder.binding.vLine.setVisibility(View.GONE);
        } else {
            holder.binding.vLine.setVisibility(View.VISIBLE);
        }
    }

    public class CustomerSeaViewHolder extends BaseViewHolder {
        ListCustomerSeaSelectItemBinding binding;
        public CustomerSeaViewHolder(ListCustomerSeaSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
