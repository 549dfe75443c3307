/*
 * Renders a horizontal chain of approvers followed by two action entries. Every entry but the last
 * two of the data list is a person with an avatar, a name and dashes connecting to neighbours. The
 * last two show fixed add and lessen drawables with no name or dashes. Binding therefore depends
 * on each position's distance from the end of the list.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListApprovalPersonItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ApprovalPersonListAdapter extends BaseRecyclerViewAdapter<Employee, ApprovalPersonListAdapter.ApprovalPersonViewHolder> {


    public ApprovalPersonListAdapter(Context context, List<Employee> data) {
        super(context, data);
    }

    @Override
    public ApprovalPersonViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListApprovalPersonItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_approval_person_item, parent, false);
        return new ApprovalPersonViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ApprovalPersonViewHolder holder, int position) {
        Employee approvalPerson = getItem(position);
        String logo = approvalPerson.getLogo();

        // Falls back to getName when getNameOrNickname is null or empty.
        holder.binding.setName(TextUtils.isEmpty(approvalPerson.getNameOrNickname()) ? approvalPerson.getName() : approvalPerson.getNameOrNickname());
        if (position >= getData().size() - 2) {
            //是否属于最后两个位置的判断
            holder.binding.vDashLeft.setVisibility(View.INVISIBLE);
            holder.binding.vDashRight.setVisibility(View.INVISIBLE);
            // The last entry gets the lessen drawable and the one before it the add drawable.
            if (position == getItemCount() - 1) {
                holder.binding.avatar.setImageResource(R.drawable.btn_ic_lessen_click);
            } else if (position == getItemCount() - 2) {
                holder.binding.avatar.setImageResource(R.drawable.btn_ic_add_click);
            }
            // When the list holds only the two action entries, the lessen entry is hidden so only
            // add remains.
            if (getItemCount() == 2 && position == getItemCount() - 1) {
                holder.binding.llApproval.setVisibility(View.GONE);
            } else {
                holder.binding.llApproval.setVisibility(View.VISIBLE);
            }
            holder.binding.tvName.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.vDashRight.setVisibility(View.VISIBLE);
            holder.binding.vDashLeft.setVisibility(View.VISIBLE);
            // Dashes link neighbouring people, so the first person drops its left dash and the
            // last person, three from the end, drops its right one. Example: with 4 entries,
            // position 0 hides its left dash and position 1 hides its right dash.
            if (position == 0) {
                holder.binding.vDashLeft.setVisibility(View.INVISIBLE);
            }
            if (position == getItemCount() - 3) {
                holder.binding.vDashRight.setVisibility(View.INVISIBLE);
            }
            holder.binding.tvName.setVisibility(View.VISIBLE);
            FrescoUtil.loadThumbAvatar(logo, approvalPerson.getGender(), holder.binding.avatar);
        }
    }
    static class ApprovalPersonViewHolder extends BaseViewHolder {

        ListApprovalPersonItemBinding binding;

        ApprovalPersonViewHolder(ListApprovalPersonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
