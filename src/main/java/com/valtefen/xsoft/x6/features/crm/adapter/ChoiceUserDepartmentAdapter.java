/*
 * Shows team departments as a single-choice list, one check button per row, using the same row
 * layout as the position list. The checked state compares each row with the selection index that
 * SingleChoiceAdapter holds, so this class only inflates and draws the rows.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceTeamPositionItemBinding;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChoiceUserDepartmentAdapter extends SingleChoiceAdapter<TeamUserDepartment, ChoiceUserDepartmentAdapter.ChoiceDepartmentViewHolder> {

    public ChoiceUserDepartmentAdapter(Context context, List<? extends TeamUserDepartment> list) {
        super(context, list);
    }

    @Override
    public ChoiceDepartmentViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChoiceTeamPositionItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_choice_team_position_item, parent, false);
        return new ChoiceDepartmentViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoiceDepartmentViewHolder holder, int position) {
        TeamUserDepartment item = getItem(position);

        holder.binding.btnCheck.setText(item.getName());
        // This is set on every bind, so a recycled row that was checked before is cleared when it
        // now shows an unselected department.
        holder.binding.btnCheck.setChecked(mSelectedPosition == position);
    }

    /**
     * Keeps the generated binding so each bind reaches btnCheck without looking up views.
     */
    static class ChoiceDepartmentViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListChoiceTeamPositionItemBinding binding;

        public ChoiceDepartmentViewHolder(ListChoiceTeamPositionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }



    }

}
