/*
 * Binds customer rows in a load-more RecyclerView list through data binding. Each row shows the
 * name, a concern icon, the address, the claim date, a follow-up age label, the stage, a check
 * icon, the phone and owner, an optional call-record line and the avatar. One row at a time can be
 * selected: setSelectedPosition stores the index and asks both the old and the new row to rebind,
 * and binding reads it to choose the check icon. setType must be called before holders are created
 * for it to hide the tools area. Row clicks reach the base holder's onItemClick with the adapter
 * position and the view type.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemBinding;
import com.valtefen.xsoft.x6.databinding.ListMyCustomerItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCustomersAdapter extends LoadMoreAdapter<Customer, MyCustomersAdapter.CustomerListViewHolder> {
    /**
     * A value of -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private Resources rs;
    /**
     * Holds the item view most recently bound at position 1. It stays null until that row has been
     * bound once.
     */
    private View fistItemView;
    /**
     * A value of 1 hides the row tools. It is read only when a holder is created, so holders made
     * before setType keep their tools.
     */
    private int mType;

    public MyCustomersAdapter(Context context, List<? extends Customer> datas) {
        super(context, datas);
        rs = getContext().getResources();
    }

    public View getFistItemView() {
        return fistItemView;
    }

    public void unSelectedPosition() {
        setSelectedPosition(-1);
    }

    /**
     * The old row is refreshed before the new one, and negative positions are not notified. For
     * example, moving from 3 to 5 rebinds rows 3 and 5, while passing -1 just clears row 3.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public CustomerListViewHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        ListMyCustomerItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_my_customer_item, parent, false);
        if (mType == 1) {
            binding.vTools.setVisibility(View.GONE);
        }
        return new CustomerListViewHolder(binding);
    }

    /**
     * The parsed date is local midnight, so the day count is whole days elapsed since the start of
     * that day, by integer division. A log dated today gives 0 days; one dated yesterday gives
     * between 24 and 48 hours, which is 1 day. A null or empty string takes the not-followed
     * label.
     */
    private String getRelativeDate(String dateStr) {
        String relativeTime = "";
        if (dateStr != null && !dateStr.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                d = format.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long timestamp = d.getTime();
            long current = System.currentTimeMillis();
            long diff = current - timestamp;
            if (diff != -1) {
                // 1000 * 60 * 60 * 24 is 86,400,000 milliseconds per day, which fits in an int
                // before the long division.
                long days = diff / (1000 * 60 * 60 * 24);
                // The thresholds run from the largest down, so a gap lands in the first bucket it
                // exceeds. For example, 45 days is above 30 but not above 90, giving the one-month
                // label, and 5 days gives the three-day label.
                if (days > 365) {
                    relativeTime = "1年前跟进"; //一年前
                } else if (days > 90) {
                    relativeTime = "3个月前跟进"; //三个月前
                } else if (days > 30) {
                    relativeTime = "1个月前跟进"; //一个月前
                } else if (days > 7) {
                    relativeTime = "1周前跟进"; //一周前
                } else if (days > 2) {
                    relativeTime = "3天前跟进";
                } else if (days > 1) {
                    relativeTime = "前天跟进";
                } else if (days > 0) {
                    relativeTime = "昨天跟进";
                } else {
                    relativeTime = "今天跟进";
                }
            }
        } else {
            relativeTime = "未跟进";
        }
        return relativeTime;
    }

    @Override
    public void onBindDefaultViewHolder(CustomerListViewHolder holder, int position) {
        Customer customer = getItem(position);
        LayoutMyCustomerItemBinding itemBinding = holder.binding.vItemContent;
        if (position == 1) {
            fistItemView = holder.itemView;
        }
        itemBinding.tvName1.setText(customer.getName());
        // A concernedType of 0 binds a null drawable, so no icon shows. Any other value shows the
        // checked icon.
        itemBinding.setConcerned(customer.getConcernedType() == 0 ? null : ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_concerned_checked));
        itemBinding.tvAddress.setText(StringUtils.getCustomerAddress(customer.getAddress()));
        long currentTime = System.currentTimeMillis();
        String time = customer.getNewLogTime();
        itemBinding.tvDate1.setText(DateUtil.formatCustomerDateString(customer.getClaimTime()));
        // getRelativeDate parses the raw log time as yyyy-MM-dd from its start.
        String newLogDynamic = time;
        itemBinding.tvDateRelative.setText(getRelativeDate(newLogDynamic));
        itemBinding.tvStage.setText(customer.getStage());
        itemBinding.vStatus.setCustomer(customer);
        // Only the row at selectedPosition gets the "on" check drawable; every other bound row
        // gets "off", so rebinding after a selection change updates both rows.
        itemBinding.setCheckIcon(selectedPosition == position ? rs.getDrawable(R.drawable.btn_check_crm_customer_item_on)
                : rs.getDrawable(R.drawable.btn_check_crm_customer_item_off));

        String phone = customer.getPhone();
        // StringBuilder(String) throws on null, so getPhone must return a value here.
        StringBuilder builder1 = new StringBuilder(phone);
        if (!TextUtils.isEmpty(customer.getOwnerName())) {
            builder1.append(" | 所属人：");
            builder1.append(customer.getOwnerName());
        }
        itemBinding.tvPhone.setText(builder1);
        // The call-record line is hidden unless a last-call time exists.
        if (TextUtils.isEmpty(customer.getLast_phone__time())) {
            itemBinding.tvPhoneRecord.setVisibility(View.GONE);
        } else {
            itemBinding.tvPhoneRecord.setVisibility(View.VISIBLE);
            // yyy-MM-dd/1分1秒 | 13次 12分10秒
            String result = String.format("  %s/%s | %d次 %s",
                    DateUtil.getDateString("yyy-MM-dd", customer.getLast_phone__time()),
                    computeTime(customer.getLast_phone_duration()), customer.getPhone_count(),
                    computeTime(customer.getTotal_phone_duration()));
            // The part before the "|" and its preceding space is colored darker, and the "|"
            // through the end is colored lighter. In "  x/5秒 | 3次 1分", the first span ends just
            // before the space that precedes "|".
            SpannableStringBuilder styledResults = new SpannableStringBuilder(result);
            int index = result.indexOf("|");

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
            styledResults.setSpan(span, 0, index - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#b2b2b2"));
            styledResults.setSpan(span2, index, result.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            itemBinding.tvPhoneRecord.setText(styledResults);
        }
        // The send-message button shows only when is_delete_group is 0.
        holder.binding.btnSendMessage.setVisibility(customer.getIs_delete_group() == 0 ? View.VISIBLE : View.GONE);


        FrescoUtil.loadAvatar(customer.getLogo(), holder.binding.vItemContent.avatar);
    }

    /**
     * Formats a call length in seconds. For example, 0 gives the not-connected label, 45 gives
     * seconds only, 120 gives whole minutes only, and 125 gives 2 minutes and 5 seconds.
     */
    private String computeTime(int second) {
        int minute = second / 60;
        if (minute == 0) {
            if (second == 0) {
                return "未接通";
            } else {
                return String.format("%d秒", second);
            }
        }
        int remainSecond = second % 60;
        if (remainSecond == 0) {
            return String.format("%d分", minute, second);
        }
        return String.format("%d分%d秒", minute, remainSecond);
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * The click handler set on the binding passes the clicked view, the current adapter position
     * and the view type to the base holder's onItemClick.
     */
    static class CustomerListViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListMyCustomerItemBinding binding;

        CustomerListViewHolder(ListMyCustomerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setOnClick(new ClickHandlers() {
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
