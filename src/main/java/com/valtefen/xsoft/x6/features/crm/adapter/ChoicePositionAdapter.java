/*
 * Shows user positions as a single-choice list, with one check button per row labelled with the
 * position's name. Which row is checked comes from the mSelectedPosition index that
 * SingleChoiceAdapter holds, so the base class decides the selection and this class only inflates
 * and draws the rows.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceTeamPositionItemBinding;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChoicePositionAdapter extends SingleChoiceAdapter<UserPosition, ChoicePositionAdapter.ChoicePositionViewHolder> {

    public ChoicePositionAdapter(Context context, List<? extends UserPosition> list) {
        super(context, list);
    }

    @Override
    public ChoicePositionViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListChoiceTeamPositionItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_choice_team_position_item, parent, false);
        return new ChoicePositionViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoicePositionViewHolder holder, int position) {
        UserPosition item = getItem(position);

        holder.binding.btnCheck.setText(item.getName());
        // This is set on every bind, not only for the selected row, so a recycled row that was
        // checked before gets cleared.
        holder.binding.btnCheck.setChecked(mSelectedPosition == position);
    }

    /**
     * Keeps the generated binding so each bind reaches btnCheck directly, without looking up
     * views.
     */
    static class ChoicePositionViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListChoiceTeamPositionItemBinding binding;

        public ChoicePositionViewHolder(ListChoiceTeamPositionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }



    }

}
