/*
 * Backs an AdapterView list of team fieldwork totals, one row per TeamFieldworkItem showing the
 * employee name and a count. getView inflates the data-bound row layout only when no recycled view
 * is offered, and stores the binding in the view's tag so later calls reuse it without lookups.
 * The list is read directly on every call, so it must be non-null, and changes to it show only
 * after the owner refreshes the adapter.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListFieldworkTeamRecordsItemBinding;
import com.valtefen.xsoft.x6.entity.crm.TeamFieldworkItem;

import java.util.List;

public class FieldworkTeamRecordsBaseAdapter extends BaseAdapter {
    private List<TeamFieldworkItem> mList;
    private Context context;

    public FieldworkTeamRecordsBaseAdapter(List<TeamFieldworkItem> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ListFieldworkTeamRecordsItemBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_fieldwork_team_records_item, null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ListFieldworkTeamRecordsItemBinding) view.getTag();
        }
        TeamFieldworkItem teamFieldworkItem = mList.get(i);
        // Appending "" turns the count into a String, so the CharSequence form of setText is used.
        binding.tvCount.setText(teamFieldworkItem.getCount() + "");
        binding.tvEmployeeName.setText(teamFieldworkItem.getEmployee_name());
        return view;
    }
}
