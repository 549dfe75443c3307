/*
 * Lists the customers of one CustomersDoStatus as two consecutive sections: the getNoStart list
 * first, then the getStart list. The first row of each section uses a layout that adds a title
 * above the customer. getItem and getDefaultItemViewType use the same position arithmetic to map a
 * flat adapter position onto one of the two lists, and getItemCount sums their sizes. The view
 * type chooses between the title layout and the plain layout. setData replaces the whole source
 * and redraws the list, and each row's data button opens the customer-info screen.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding;
import com.valtefen.xsoft.x6.databinding.ListCustomersStageTitleItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.CustomersDoStatus;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerInfoFragment;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class CustomersStageSearchAdapter extends BaseRecyclerViewAdapter<Customer, CustomersStageSearchAdapter.CustomersViewHolder> {
    /**
     * Only the first row of each section gets one of the two title types; every other row uses the
     * default type.
     */
    private static final int TYPE_DEFAULT_VIEW = 0;
    private static final int TYPE_NO_START_VIEW = 1;
    private static final int TYPE_START_VIEW = 2;

    /**
     * Source for both sections. getItemCount reports a null value as no rows, and it counts a null
     * inner list as zero rows.
     */
    private CustomersDoStatus mData;

    public CustomersStageSearchAdapter(Context context, CustomersDoStatus mData) {
        // The base list is passed as null, so rows come from mData rather than from the base
        // adapter's list.
        super(context, null);
        this.mData = mData;
    }

    /**
     * 设置新数据并刷新列表
     */
    public void setData(CustomersDoStatus mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the object the adapter holds, the same one given to the constructor or to setData.
     */
    public CustomersDoStatus getCustomers() {
        return mData;
    }

    @Override
    public Customer getItem(int position) {
        // Example with 3 not-started and 2 started customers: position 1 returns noStart[1];
        // position 4 gives startIndex 4 - 3 = 1 and returns start[1].
        ArrayList<Customer> noStartList = mData.getNoStart();
        int noStartSize = noStartList == null ? 0 : noStartList.size();
        if (noStartSize > 0 && position < noStartSize) {
            return noStartList.get(position);
        } else {
            ArrayList<Customer> startSizeList = mData.getStart();
            int startIndex = position - noStartSize;
            int startSize = startSizeList == null ? 0 : startSizeList.size();
            if (startSize > 0 && startIndex < startSize) {
                return startSizeList.get(startIndex);
            } else {
                // Reached only for positions that neither list covers; those are left to the base
                // adapter's own lookup.
                return super.getItem(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null source counts as zero rows; with two non-null lists of sizes 3 and 2 the count is
        // 5.
        if (mData == null) {
            return 0;
        }
        ArrayList<Customer> noStartSizeList = mData.getNoStart();
        int noStartCount = noStartSizeList == null ? 0 : noStartSizeList.size();

        ArrayList<Customer> startSizeList = mData.getStart();
        int startCount = startSizeList == null ? 0 : startSizeList.size();

        return noStartCount + startCount;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is taken from getItemCount, so it reflects the two section lists rather than
        // the base list, which is null here.
        return getItemCount() == 0;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        ArrayList<Customer> noStartList = mData.getNoStart();
        int noStartSize = noStartList == null ? 0 : noStartList.size();
        // In the same 3 + 2 example, position 0 is TYPE_NO_START_VIEW, position 3 (startIndex 0)
        // is TYPE_START_VIEW, and positions 1, 2 and 4 use the default type.
        if (noStartSize > 0 && position < noStartSize) {
            return position == 0 ? TYPE_NO_START_VIEW : TYPE_DEFAULT_VIEW;
        } else {
            ArrayList<Customer> startSizeList = mData.getStart();
            int startIndex = position - noStartSize;
            int startSize = startSizeList == null ? 0 : startSizeList.size();
            if (startSize > 0 && startIndex < startSize) {
                return startIndex == 0 ? TYPE_START_VIEW : TYPE_DEFAULT_VIEW;
            } else {
                return TYPE_DEFAULT_VIEW;
            }
        }
    }

    @Override
    public CustomersViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NO_START_VIEW:
            case TYPE_START_VIEW:
                // Both title types share one layout; the title text that tells them apart is set
                // at bind time.
                return new CustomersViewHolder(DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_customers_stage_title_item, parent, false));
            default:
                return new CustomersViewHolder(DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_customers_stage_item, parent, false));
        }
    }

    @Override
    public void onBindDefaultViewHolder(CustomersViewHolder holder, int position) {
        Customer data = getItem(position);
        // The holder's view type came from getDefaultItemViewType for this position, so each cast
        // below matches the layout inflated in onCreateDefaultViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_NO_START_VIEW:
                setTitle(holder, "未做", data, position);
                break;
            case TYPE_START_VIEW:
                setTitle(holder, "已做", data, position);
                break;
            default:
                setContent((ListCustomersStageItemBinding) holder.binding, data, position);
                break;
        }
    }

    private void setContent(ListCustomersStageItemBinding binding, final Customer data, final int pos) {
        binding.tvName.setText(data.getName());
        binding.tvAddress.setText(StringUtils.getCustomerAddress(data.getAddress()));
        // Claim time is formatted as yyyy-MM-dd before display.
        binding.tvDate.setText(DateUtil.getDateString("yyyy-MM-dd", data.getClaimTime()));
        binding.tvPhone.setText(data.getPhone());
        FrescoUtil.loadImage(FrescoUtil.getImageUri(data.getLogo(), "thumb"), binding.avatar);
        binding.btnClienteleData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The customer is looked up again from the captured position when the click
                // happens, rather than taken from data.
                Intent intent = CustomerInfoFragment.newMyCustomerIntent(getContext(), getItem(pos));
                getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setTitle(CustomersViewHolder holder, String title, Customer data, int pos) {
        ListCustomersStageTitleItemBinding binding = (ListCustomersStageTitleItemBinding) holder.binding;
        binding.vTitle.setText(title);
        // The title layout embeds a full customer row as vItemContent, so header rows show their
        // customer through the same setContent code.
        setContent(binding.vItemContent, data, pos);
    }

    static class CustomersViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        /**
         * Typed as the generic binding because a holder carries either the title layout or the
         * plain row layout; bind code casts it according to the view type.
         */
        private ViewDataBinding binding;

        private CustomersViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
