/*
 * Single-choice list of stage names in which the checked row is the inherited mSelectedPosition.
 * setSelected marks the first row whose text equals the given name and returns the result of
 * setSelectedPosition. It returns -1 for a null or empty name, or when no row matches.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceTeamPositionItemBinding;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CustomerChangeStageAdapter extends SingleChoiceAdapter<String, CustomerChangeStageAdapter.VH> {


    public CustomerChangeStageAdapter(Context context, List<? extends String> data) {
        super(context, data);
    }

    public int setSelected(String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            return -1;
        }

        // The first equal entry wins, so duplicate names can never select a later row.
        for (int i = 0, count = getItemCount(); i < count; i++) {
            if (getItem(i).equals(name)) {
                return setSelectedPosition(i);
            }
        }

        return -1;
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChoiceTeamPositionItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_team_position_item, parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindDefaultViewHolder(VH vh, int position) {
        String item = getItem(position);
        vh.binding.btnCheck.setText(item);
        // The check state is recomputed on every bind, so recycled rows drop a previous selection.
        vh.binding.btnCheck.setChecked(mSelectedPosition == position);
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListChoiceTeamPositionItemBinding binding;

        VH(ListChoiceTeamPositionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
