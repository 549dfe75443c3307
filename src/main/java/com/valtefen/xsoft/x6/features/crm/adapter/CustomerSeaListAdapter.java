/*
 * Binds the paged customer-sea list on top of LoadMoreAdapter, one layout for every row. Each bind
 * fills in date, name, address, claim count, source, region, phone, checkbox image, avatar and
 * call-record line. It also attaches three click handlers: the checkbox goes to the
 * CbItemClickHelp callback, the call button calls into the host CustomerSeaActivity, and the row
 * goes through CustomerSeaItemClickListener. Those handlers use the position and item captured at
 * that bind.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListCustomerSeaItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerSeaActivity;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Date;
import java.util.List;

/**
 * 公共客户列表
 */

public class CustomerSeaListAdapter extends LoadMoreAdapter<CustomerSea, CustomerSeaListAdapter.CustomerSeaViewHolder> {
    /**
     * Receives checkbox taps; the constructor stores it and onBindDefaultViewHolder uses it
     * without a null check.
     */
    private CustomerSeaListAdapter.CbItemClickHelp mCallback;
    public CustomerSeaListAdapter(Context context, List<CustomerSea> data,CustomerSeaListAdapter.CbItemClickHelp callback) {
        super(context, data);
        mCallback = callback;
    }

    @Override
    public CustomerSeaViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListCustomerSeaItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_customer_sea_item, parent, false);
        return new CustomerSeaViewHolder(itemBinding);
    }

    @Override
    public void onBindDefaultViewHolder(CustomerSeaViewHolder holder, final int position) {
        final CustomerSea sea = getItem(position);
        final String count = sea.getClaimNum() + "次领取";
        final String resource = sea.getLogo();

        // Shows only month and day when the creation date is in the current year, and the full
        // date otherwise. The year fields come from java.util.Date, so both sides use the same
        // offset and compare correctly.
        Date date = DateUtil.getDate(sea.getCreateData());

        Date today = new Date();
        String dataString = "";
        if (date.getYear() == today.getYear()) {
            dataString = DateUtil.getDateString("MM-dd", date);
        } else {
            dataString = DateUtil.getDateYMD(date);
        }
        holder.itemBinding.tvData.setText(dataString);
        holder.itemBinding.tvUsername.setText(sea.getCustomerName());
        // An empty address and the placeholder "暂无地址" both clear the address text.
        if(!TextUtils.isEmpty(sea.getAddress()) && !sea.getAddress().equals("暂无地址")){
            holder.itemBinding.tvAddress.setText(StringUtils.emptyToNull(sea.getAddress()));
        } else {
            holder.itemBinding.tvAddress.setText("");
        }
        holder.itemBinding.tvTimes.setText(count);
        if (!TextUtils.isEmpty(sea.getDataFrom())) {
            holder.itemBinding.tvResource.setText(sea.getDataFrom());
            holder.itemBinding.tvResource.setVisibility(View.VISIBLE);
        } else{
            holder.itemBinding.tvResource.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(sea.getRegional())) {
            holder.itemBinding.tvSea.setText(sea.getRegional());
            holder.itemBinding.tvSea.setVisibility(View.VISIBLE);
        } else{
            holder.itemBinding.tvSea.setVisibility(View.GONE);
        }


        holder.itemBinding.tvPhone.setText(sea.getPhone());

        // Only the image changes here; the checked flag itself is toggled by whoever handles
        // onCbItemClick.
        if (sea.isChecked()){
            holder.itemBinding.cbCheck.setImageResource(R.drawable.btn_check_crm_customer_item_on);
        }else{
            holder.itemBinding.cbCheck.setImageResource(R.drawable.btn_check_crm_customer_item_off);
        }

        // An empty logo URL falls back to the bundled no-avatar drawable, and the thumbnail is
        // loaded without a gender.
        if (TextUtils.isEmpty(resource)) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_not_avatar, holder.itemBinding.avatar);
        } else {
            FrescoUtil.loadThumbAvatar(resource, null, holder.itemBinding.avatar);
        }

        holder.itemBinding.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mCallback.onCbItemClick(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.itemBinding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Stores the customer id and phone in AppPreference before the call starts. The
                // cast needs the adapter's context to be a CustomerSeaActivity.
                AppPreference.getInstance().setCustmerId(sea.getId());
                AppPreference.getInstance().setPhoneNum(sea.getPhone());
                ((CustomerSeaActivity)getContext()).CallPhone(sea.getPhone(),sea.getId());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // item click goes through the permission check aspect
        holder.itemBinding.gridlayout.setOnClickListener(new CustomerSeaItemClickListener(this, position));

        // Hides the call-record line when there is no last-call time.
        if (TextUtils.isEmpty(sea.getLast_phone__time())) {
            holder.itemBinding.tvPhoneRecord.setVisibility(View.GONE);
        } else {
            holder.itemBinding.tvPhoneRecord.setVisibility(View.VISIBLE);
            // For example, a last call of 75 s, 3 calls and a total of 0 s give "D/1分15秒  | 3次
            // 未接通", where D is the formatted date.
            String record = String.format("%s/%s  | %d次 %s",
                    DateUtil.getDateString("yyyy-MM-dd", sea.getLast_phone__time()),
                    computeTime(sea.getLast_phone_duration()),
                    sea.getPhone_count(),
                    computeTime(sea.getTotal_phone_duration()));
            SpannableStringBuilder ssb = new SpannableStringBuilder(record);
            // Splits the colouring at the bar. The first colour covers from the start up to two
            // characters before the bar, and the second covers from the bar to the end.
            int total = record.indexOf("|");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#b2b2b2"));
            ssb.setSpan(span, 0, total - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(span1, total, record.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.itemBinding.tvPhoneRecord.setText(ssb);
        }
    }
    /**
     * Formats a duration in seconds. 0 gives 未接通, 45 gives "45秒", 120 gives "2分" and 75 gives
     * "1分15秒".
     */
    private String computeTime(int seconds) {
        int time = seconds / 60;
        String text;
        if (time == 0) {
            if (seconds == 0) {
                text = "未接通";
            } else {
                text = String.format("%d秒", seconds);
            }
        } else {
            int second = seconds % 60;
            if (second == 0) {
                text = String.format("%d分", time, seconds);
            } else {
                text = String.format("%d分%d秒", time, second);
            }
        }
        return text;
    }

    /**
     * Implemented by the list's owner to react to a row's checkbox tap by adapter position.
     */
    public interface CbItemClickHelp {

        void onCbItemClick(int position);
    }

    static class CustomerSeaViewHolder extends BaseViewHolder {
        ListCustomerSeaItemBinding itemBinding;

        public CustomerSeaViewHolder(final ListCustomerSeaItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
