/*
 * Binds Baidu map POI results into a RecyclerView list in which at most one row is checked. The
 * selected index lives in mSelectedPosition. setSelectedPosition moves it and asks for the
 * affected rows to be rebound. onBindDefaultViewHolder then sets each checkbox from that index, so
 * the checked state follows the index rather than the reused views.
 */
package com.valtefen.xsoft.x6.features.location.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class LocationAdapter extends LoadMoreAdapter<PoiInfo, LocationAdapter.VH> {
    /**
     * -1 means no row is selected.
     */
    private int mSelectedPosition = -1;

    public LocationAdapter(Context context, List<? extends PoiInfo> data) {
        super(context, data);
    }

    public int setSelectedPosition(int position) {
        // Selecting the current row again does nothing. Otherwise the old row, if there was one,
        // and the new row are both rebound: moving from 2 to 5 refreshes rows 2 and 5 and returns
        // 5.
        if (mSelectedPosition != position) {
            int pos = mSelectedPosition;
            if (pos >= 0) {
                notifyItemChanged(pos);
            }
            mSelectedPosition = position;
            notifyItemChanged(mSelectedPosition);
        }
        return mSelectedPosition;
    }

    public PoiInfo getSelected() {
        // Returns null when nothing is selected or when the stored index is no longer below
        // getItemCount.
        if (mSelectedPosition >= 0 && mSelectedPosition < getItemCount()) {
            return getItem(mSelectedPosition);
        }
        return null;
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.list_chat_location_item, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindDefaultViewHolder(VH holder, int position) {
        PoiInfo info = getItem(position);
        holder.tvAddress.setText(info.name);
        holder.tvSummaryAddress.setText(info.address);
        holder.btnChecked.setChecked(mSelectedPosition == position);
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {

        TextView tvAddress;
        CheckBox btnChecked;
        TextView tvSummaryAddress;
        LinearLayout vLine;

        VH(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            btnChecked = itemView.findViewById(R.id.btn_checked);
            tvSummaryAddress = itemView.findViewById(R.id.tv_summary_address);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
