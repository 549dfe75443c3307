/*
 * Shows a paged list of customers, one row per Customer, inflating each row through data binding
 * and filling it with name, address, claim time, phone, stage and avatar from the item at that
 * position. Each row's data button opens the customer-info screen for the customer it shows. Click
 * tracking is wrapped around each launch.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerInfoFragment;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CustomersStageAdapter extends LoadMoreAdapter<Customer, CustomersStageAdapter.CustomersViewHolder> {

    public CustomersStageAdapter(Context context, List<? extends Customer> datas) {
        super(context, datas);
    }

    @Override
    public CustomersViewHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The binding is
        // kept in the holder, so binding the row needs no view lookups.
        ListCustomersStageItemBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.list_customers_stage_item,
                parent,
                false);

        return new CustomersViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(CustomersViewHolder holder, int position) {
        final Customer customer = getItem(position);
        holder.binding.tvName.setText(customer.getName());
        // Only the address goes through StringUtils.getCustomerAddress before it is shown; claim
        // time, phone and stage are shown as stored.
        holder.binding.tvAddress.setText(StringUtils.getCustomerAddress(customer.getAddress()));
        holder.binding.tvDate.setText(customer.getClaimTime());
        holder.binding.tvPhone.setText(customer.getPhone());
        holder.binding.tvStage.setText(customer.getStage());
        // A new listener is set on every bind, so a recycled row launches the customer it
        // currently shows and not one bound to it earlier.
        holder.binding.btnClienteleData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit instrumentation calls bracket the launch, so any new click
                // work belongs between them.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = CustomerInfoFragment.newMyCustomerIntent(getContext(), customer);
                getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The avatar is requested through the "thumb" image URI built from the customer's logo.
        FrescoUtil.loadImage(FrescoUtil.getImageUri(customer.getLogo(), "thumb"), holder.binding.avatar);
    }

    /**
     * Holds the row binding so onBindDefaultViewHolder reaches the views through its fields.
     */
    static class CustomersViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        private ListCustomersStageItemBinding binding;

        public CustomersViewHolder(ListCustomersStageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
