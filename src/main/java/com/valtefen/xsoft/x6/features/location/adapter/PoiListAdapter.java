/*
 * Shows Baidu map POIs in a ListView and reports taps on a row's address area through
 * ListItemClickHelp. Each row is inflated once, and its views are cached in a ViewHolder stored as
 * the view's tag. getView then fills in the name and address, shows or hides the divider according
 * to isFirst, and marks the row whose uid equals the adapter's uid.
 */
package com.valtefen.xsoft.x6.features.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.baidu.mapapi.search.core.PoiInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private List<PoiInfo> mList = null;

    private Context mContext;
    private ListItemClickHelp mCallback;

    /**
     * Uid of the POI to mark as checked; getView compares it with each POI's uid.
     */
    public String uid;
    private boolean isFirst;

    // 自定内部接口，点击item栏时回调
    public interface ListItemClickHelp {
        void onListItemClick(PoiInfo poiInfo);
    }

    public PoiListAdapter(List<PoiInfo> list, Context mContext, ListItemClickHelp listItemClick) {
        this.mList = list;
        this.mContext = mContext;
        this.mCallback = listItemClick;
    }

    /**
     * Neither setMList nor setUid refreshes rows by itself; the change shows up the next time the
     * ListView calls getView, for example after notifyDataSetChanged.
     */
    public void setMList(List<PoiInfo> mList) {
        this.mList = mList;
    }

    /**
     * Affects every row, not only the first: true shows the divider on each row and false hides it
     * on all of them.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * 这个是对每条内容的设计样式
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PoiInfo poi = mList.get(position);
        ViewHolder holder;
        // A recycled view reuses the holder from its tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.list_location_item, parent, false);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            holder.llAddress = convertView.findViewById(R.id.ll_address);
            holder.ivChecked = convertView.findViewById(R.id.iv_checked);
            holder.tvDetailAddress = convertView.findViewById(R.id.tv_detail_address);  // 地址详情
            holder.vLine = convertView.findViewById(R.id.v_line);  //列表间线

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        if (isFirst) {
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            holder.vLine.setVisibility(View.GONE);
        }

        holder.tvAddress.setText(poi.name);
        holder.tvDetailAddress.setText(poi.address);
        // The listener is set again on every bind because a recycled row may now show a different
        // POI; keeping the old listener would report the wrong poi.
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs between the NBS instrumentation enter and exit calls.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mCallback.onListItemClick(poi);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Both branches set the visibility because a recycled row may still carry the check from
        // its previous POI; INVISIBLE keeps the icon's space in the layout.
        if (poi.uid.equals(uid)) {
            holder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            holder.ivChecked.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class ViewHolder {
        TextView tvAddress;
        LinearLayout llAddress;
        ImageView ivChecked;
        TextView tvDetailAddress;
        LinearLayout vLine;

    }
}
