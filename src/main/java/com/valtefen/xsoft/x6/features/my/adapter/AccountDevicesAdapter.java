/*
 * Shows DeviceInfo items as rows. Each row is inflated with data binding from list_device_item and
 * displays the device's getOs() value. Each holder gets a single click handler when it is created.
 * At click time the handler passes the row's current adapter position and view type to
 * onItemClick, and wraps that call in the instrumentation agent's enter and exit calls.
 */
package com.valtefen.xsoft.x6.features.my.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDeviceItemBinding;
import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 我的设备适配器
 */

public class AccountDevicesAdapter extends BaseRecyclerViewAdapter<DeviceInfo,
        AccountDevicesAdapter.AccountDevicesViewHolder> {

    public AccountDevicesAdapter(Context ctx, List<? extends DeviceInfo> datas) {
        super(ctx, datas);
    }

    @Override
    public AccountDevicesAdapter.AccountDevicesViewHolder onCreateDefaultViewHolder(ViewGroup parent,
                                                                                    int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself when it lays it
        // out.
        ListDeviceItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_device_item, parent, false);

        return new AccountDevicesAdapter.AccountDevicesViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(AccountDevicesViewHolder holder, int position) {
        DeviceInfo device = getItem(position);

        /**
         *绑定数据
         */
        ListDeviceItemBinding binding = holder.binding;
        // The label named for the device name is filled from getOs(), so the operating system text
        // is what the row shows.
        binding.tvDeviceName.setText(device.getOs());
    }

    static class AccountDevicesViewHolder extends BaseViewHolder {

        ListDeviceItemBinding binding;

        public AccountDevicesViewHolder(ListDeviceItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // The position is read with getAdapterPosition when the click happens, not at
            // creation, so a recycled holder reports the row it shows now.
            this.binding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // The exit call runs after onItemClick, so the agent's measurement covers the
                    // full handling of the click.
                    onItemClick(view, getAdapterPosition(),
                            getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
