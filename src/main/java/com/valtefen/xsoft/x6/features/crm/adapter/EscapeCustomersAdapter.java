/*
 * Shows a paged, multi-select list of EscapeCustomer items with name, address, apply date, escape
 * count and avatar. Selection is stored in mSelected as customer ids rather than positions, so
 * whether a row is checked depends on its id. setSelectedPosition toggles one id, and
 * onBindDefaultViewHolder sets each row's checkbox from membership in that list. Clicks from the
 * row binding are forwarded as item clicks along with the current adapter position.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListEscapeCustomerItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.EscapeCustomer;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class EscapeCustomersAdapter extends LoadMoreAdapter<EscapeCustomer, EscapeCustomersAdapter.EscapeCustomersViewHolder> {
    /**
     * Ids of checked items. A toggle removes an id that is present or appends one that is missing,
     * so an unchecked id that is checked again moves to the end.
     */
    private ArrayList<Long> mSelected = new ArrayList<>();

    public EscapeCustomersAdapter(Context context, List<? extends EscapeCustomer> datas) {
        super(context, datas);
    }

    // 切换item的选中状态
    public void setSelectedPosition(int position) {
        // The EscapeCustomer is used through its Customer type, because only getId is needed here.
        Customer contacts = getItem(position);
        long id = contacts.getId();
        if (mSelected.indexOf(contacts.getId()) >= 0) {
            // Boxing the id as Long makes this remove match by value rather than by index.
            mSelected.remove(Long.valueOf(id));
        } else {
            mSelected.add(Long.valueOf(id));
        }
    }

    /**
     * Returns the list the adapter itself uses, so a change made by a caller also changes the
     * checkbox state of rows bound afterwards.
     */
    public ArrayList<Long> getSelected() {
        return mSelected;
    }

    @Override
    public EscapeCustomersViewHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        ListEscapeCustomerItemBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.list_escape_customer_item,
                parent,
                false);
        return new EscapeCustomersViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(EscapeCustomersViewHolder holder, int position) {
        EscapeCustomer data = getItem(position);
        holder.binding.tvName.setText(data.getName());
        holder.binding.tvAddress.setText(StringUtils.getCustomerAddress(data.getAddress()));
        holder.binding.tvDate.setText(DateUtil.formatCustomerDateString(data.getApplyTime()));
        // The checkbox state is recomputed from mSelected on every bind; setSelectedPosition does
        // not notify the adapter, so a toggle shows only once the row is rebound.
        holder.binding.cbtnMore.setChecked(mSelected.contains(data.getId()));
        String escapeCount = data.getEscapeCount();
        // The escape count arrives as a String and is shown unchanged.
        holder.binding.tvCount.setText(escapeCount);
        FrescoUtil.loadThumbAvatar(data.getLogo(), data.getGender(), holder.binding.avatar);
    }

    static class EscapeCustomersViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListEscapeCustomerItemBinding binding;

        EscapeCustomersViewHolder(ListEscapeCustomerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once per holder and reads getAdapterPosition when the click
            // happens, so it reports the row's current position even after the holder is recycled
            // or moved.
            binding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), EscapeCustomersViewHolder.this.getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
