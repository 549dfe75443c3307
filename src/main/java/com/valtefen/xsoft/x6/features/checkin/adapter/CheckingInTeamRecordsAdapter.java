/*
 * Fills a ListView with one row per team member, showing the employee name and counts of early
 * leaves, exceptions, late arrivals and normal check-ins. getView inflates the data-binding layout
 * only when no recycled view is given and keeps the binding in the view's tag. It then rebinds all
 * five fields from the CheckingInEntity at that position on every call.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListCheckingInTeamRecordsItemBinding;
import com.valtefen.xsoft.x6.entity.crm.CheckingInEntity;

import java.util.List;

public class CheckingInTeamRecordsAdapter extends BaseAdapter {
    private Context context;
    private List<CheckingInEntity> mList;

    public CheckingInTeamRecordsAdapter(Context context, List<CheckingInEntity> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListCheckingInTeamRecordsItemBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, R.layout.list_checking_in_team_records_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListCheckingInTeamRecordsItemBinding) convertView.getTag();
        }

        CheckingInEntity checkingInEntity = mList.get(position);

        binding.tvEmployeeName.setText(checkingInEntity.getEmp_name());
        // Prefixing an empty string turns each count into a String. This way setText never gets a
        // bare int, which TextView would treat as a string resource id.
        binding.tvEarlyCount.setText("" + checkingInEntity.getLeave_early());
        binding.tvExceptionCount.setText("" + checkingInEntity.getException());
        binding.tvLateCount.setText("" + checkingInEntity.getLate());
        binding.tvNormalCount.setText("" + checkingInEntity.getNormal());

        return convertView;
    }
}
