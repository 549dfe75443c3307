/*
 * Lists team classes, each with a member-count subtitle and a check mark. Selection lives on each
 * TeamType through isSelect and not in the adapter, so a caller changes the flag on the item and
 * then refreshes the row for the mark to follow. The holder finds its views once in the
 * constructor, and onBind only writes values into them.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.TeamType;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class TeamMemberClassSelectAdapter extends BaseRecyclerViewAdapter<TeamType, TeamMemberClassSelectAdapter.MemberClassViewHolder> {

    public TeamMemberClassSelectAdapter(Context context, List<? extends TeamType> datas) {
        super(context, datas);
    }

    @Override
    public MemberClassViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against the parent for its layout params but not attached, because
        // the RecyclerView adds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_team_member_calss_select_item, parent, false);
        return new MemberClassViewHolder(view);
    }

    @Override
    public void onBindDefaultViewHolder(MemberClassViewHolder holder, int position) {
        TeamType teamType = getItem(position);
        holder.onBind(teamType);
    }

    public static class MemberClassViewHolder extends BaseViewHolder {
        TextView tvTitle, tvSubTitle;
        ImageView ivCheck;

        public MemberClassViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }

        public void onBind(TeamType teamType) {
            tvTitle.setText(teamType.getTeam_class());
            // The count is wrapped in parentheses with a unit; for example, a count of 5 gives
            // "(5人)". The %d pattern needs an integral count.
            tvSubTitle.setText(String.format("(%d人)", teamType.getCount()));
            // Every bind sets visibility either way, so a recycled row never keeps the previous
            // item's check mark.
            if (teamType.isSelect()) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        }
    }
}
