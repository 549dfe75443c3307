/*
 * Shows a paged list of DispatchingBean records, one row per customer with name, address, phone,
 * claim date, stages and avatar. Each row also builds a strip of TextViews at bind time: a
 * not-dispatched label followed by one grey chip per name, then a dispatched label followed by one
 * orange chip per name. The row's detail icon builds a minimal Customer from the bean's fields and
 * opens the customer-info screen.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDispatchWorkersItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerInfoFragment;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DispatchWorkersAdapter extends LoadMoreAdapter<DispatchingBean, DispatchWorkersAdapter.DispatchWorkersHolder> {

    public DispatchWorkersAdapter(Context context, List<? extends DispatchingBean> datas) {
        super(context, datas);
    }

    @Override
    public DispatchWorkersHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        // Inflates through LayoutInflater.from(getContext()) with attachToRoot false, and leaves
        // attaching the row to the RecyclerView.
        ListDispatchWorkersItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.list_dispatch_workers_item,
                parent,
                false);

        return new DispatchWorkersHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(DispatchWorkersHolder holder, int position) {
        final DispatchingBean bean = getItem(position);
        holder.binding.tvUsername.setText(bean.getCustomer_name());
        // A null or empty address shows the fixed placeholder text instead.
        holder.binding.tvAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "暂无地址" : bean.getAddress());
        holder.binding.tvPhoneNumber.setText(bean.getCustomer_phone());
        // The claim time goes through DateUtil.formatCustomerDateString before display.
        holder.binding.tvDate.setText(DateUtil.formatCustomerDateString(bean.getClaim_time()));
        FrescoUtil.loadAvatar(bean.getCustomer_logo(), holder.binding.avatar);
        holder.binding.tvStages.setText(bean.getStages());
        // Clears any chips left by the bean this recycled row showed before, so each bind rebuilds
        // the strip from an empty container.
        holder.binding.llContainer.removeAllViews();
        if (holder.binding.llContainer.getChildCount() == 0) {
            addStateData(holder.binding, bean);
        }
        holder.binding.ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Only id, address, name and phone are copied into the new Customer; its other
                // fields are left unset.
                Customer customer = new Customer();
                customer.setId(bean.getCustomer_id());
                customer.setAddress(bean.getAddress());
                customer.setName(bean.getCustomer_name());
                customer.setPhone(bean.getCustomer_phone());
                Intent intent = CustomerInfoFragment.newMyCustomerIntent(getContext(), customer);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the adapter's
                // context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                // The exit call pairs with the enter call above and closes the tracking of this
                // click.
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 动态添加 派单员状态
     */
    private void addStateData(ListDispatchWorkersItemBinding viewHodler, DispatchingBean bean) {
        // A null list skips its whole group, label included; an empty but non-null list still adds
        // the label with no chips.
        if (bean.getUn_dispatching_list() != null) {
            viewHodler.llContainer.addView(creatText("未派", 0, "#999999", 0));
            for (String string : bean.getUn_dispatching_list()) {
                viewHodler.llContainer.addView(creatText(string, 8, "#999999", 1));
            }
        }
        if (bean.getDispatching_list() != null) {
            // A left margin of 30 separates the dispatched group from the chips before it. Chips
            // use 8, and the first group's label uses 0.
            viewHodler.llContainer.addView(creatText("已派", 30, "#ff943d", 0));
            for (String string : bean.getDispatching_list()) {
                viewHodler.llContainer.addView(creatText(string, 8, "#ff943d", 2));
            }
        }
    }

    private TextView creatText(String str, int left, String color, int type) {
        TextView tvState = new TextView(getContext());
        // Padding and margins are given in pixels, while the setTextSize values below are in sp.
        tvState.setPadding(12, 2, 12, 2);
        tvState.setText(str);
        // Color.parseColor throws IllegalArgumentException for a malformed string, so callers pass
        // #rrggbb literals.
        tvState.setTextColor(Color.parseColor(color));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, 0, 10, 0);
        tvState.setLayoutParams(layoutParams);
        // Type 0, and any value other than 1 or 2, gives a 14sp label with no background. Type 1
        // gives a 12sp chip with a grey border, and type 2 gives one with an orange border.
        // Example: creatText(name, 8, "#999999", 1) yields a grey bordered 12sp chip with a left
        // margin of 8.
        switch (type) {
            default:
                tvState.setTextSize(14);
                break;
            case 1:
                tvState.setBackgroundResource(R.drawable.bg_shape_999_border);
                tvState.setTextSize(12);
                break;
            case 2:
                tvState.setBackgroundResource(R.drawable.bg_shape_ff943d_border);
                tvState.setTextSize(12);
                break;
        }
        return tvState;
    }

    class DispatchWorkersHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        /**
         * Holds the row binding so binding code reaches the views through its fields.
         */
        ListDispatchWorkersItemBinding binding;

        public DispatchWorkersHolder(ListDispatchWorkersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
