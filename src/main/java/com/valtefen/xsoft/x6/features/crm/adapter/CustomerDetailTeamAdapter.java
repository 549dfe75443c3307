/*
 * Shows a mixed customer-detail team list in one RecyclerView: team-class headers, team members, a
 * dispatching header, dispatching work types and workers, plus an optional group-lord row appended
 * after the data. getDefaultItemViewType picks one of seven view types from the item's runtime
 * class. onCreateDefaultViewHolder inflates a layout per type, and onBindDefaultViewHolder sends
 * each holder to the matching set* method. The group-lord row is not in the data list: it exists
 * only once setGroupLord has set mGroupLord. getItemCount and getItem both account for that extra
 * last position.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDispatchingHeaderItemBinding;
import com.valtefen.xsoft.x6.databinding.ListTeamLordItemBinding;
import com.valtefen.xsoft.x6.databinding.ListTeamMemberItemBinding;
import com.valtefen.xsoft.x6.databinding.ListTeamTypeItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.TeamMemberClass;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingHeaderBean;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.Emp;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 知晓人和团队成员
 */
public class CustomerDetailTeamAdapter extends BaseRecyclerViewAdapter<Parcelable,CustomerDetailTeamAdapter.TeamViewHolder> {
    public static final int TYPE_VIEW = 0x0000;
    public static final int TYPE_MEMBER_VIEW = 0x0001;
    public static final int TYPE_ADD_MEMBER_VIEW = 0x0002;
    public static final int TYPE_GROUP_LORD_VIEW = 0x0003;
    public static final int TYPE_ADD_DISPATCHING_WORKERS_VIEW = 4;
    public static final int TYPE_DISPATCHING_TYPE_VIEW = 5;
    public static final int TYPE_WORKER_VIEW = 6;

    /**
     * Source for the extra last row; while null the list has exactly the data rows, and once set
     * it stays non-null.
     */
    private TeamMember mGroupLord;

    public CustomerDetailTeamAdapter(Context context, List<? extends Parcelable> data) {
        super(context, data);
    }

    /**
     * Chooses the type by instanceof on the item, so the order of checks matters only if one class
     * extends another. getItem returns null past the data, and null matches no instanceof, so it
     * falls to the last branch. With 5 data rows and a group lord, position 5 equals
     * super.getItemCount() and gets TYPE_GROUP_LORD_VIEW. Any data item of another Parcelable
     * class gets TYPE_ADD_MEMBER_VIEW.
     */
    @Override
    public int getDefaultItemViewType(int position) {
        Parcelable item = getItem(position);
        if (item instanceof TeamMemberClass) {
            return TYPE_VIEW;
        } else if (item instanceof TeamMember) {
            return TYPE_MEMBER_VIEW;
        } else if (item instanceof DispatchingHeaderBean) {
            return TYPE_ADD_DISPATCHING_WORKERS_VIEW;
        } else if (item instanceof DispatchingType) {
            return TYPE_DISPATCHING_TYPE_VIEW;
        } else if (item instanceof Emp){
            return TYPE_WORKER_VIEW;
        }else {
            return position == super.getItemCount() ? TYPE_GROUP_LORD_VIEW : TYPE_ADD_MEMBER_VIEW;
        }
    }

    /**
     * Returns null for the appended group-lord position instead of indexing past the data list.
     * That lets the divider logic call getItem(position + 1) on the row before it.
     */
    @Override
    public Parcelable getItem(int position) {
        return position >= super.getItemCount() ? null : super.getItem(position);
    }

    /**
     * Adds one row for the group lord only after setGroupLord has run.
     */
    @Override
    public int getItemCount() {
        return mGroupLord == null ? super.getItemCount() : (super.getItemCount() + 1);
    }


    /**
     * Each type that getDefaultItemViewType returns has a case here. Work types share the
     * team-class layout, and workers share the member layout, with their own binders. Any other
     * view type leaves binding null for the holder.
     */
    @Override
    public CustomerDetailTeamAdapter.TeamViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        switch (viewType) {
            case TYPE_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_team_type_item, parent, false);
                break;
            case TYPE_MEMBER_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_team_member_item, parent, false);
                break;
            case TYPE_ADD_MEMBER_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_team_add_member_item, parent, false);
                break;
            case TYPE_GROUP_LORD_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_team_lord_item, parent, false);
                break;
            case TYPE_ADD_DISPATCHING_WORKERS_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_dispatching_header_item, parent, false);
                break;
            case TYPE_DISPATCHING_TYPE_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_team_type_item, parent, false);
                break;
            case TYPE_WORKER_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_team_member_item, parent, false);
                break;
        }
        return new TeamViewHolder(binding);
    }

    /**
     * Dispatches on the holder's type rather than re-reading the item. The add-member row binds
     * nothing because its layout needs no data.
     */
    @Override
    public void onBindDefaultViewHolder(CustomerDetailTeamAdapter.TeamViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_VIEW:
                setTypeView(holder,position);
                break;
            case TYPE_MEMBER_VIEW:
                setMemberView(holder, position);
                break;
            case TYPE_ADD_MEMBER_VIEW:
                break;
            case TYPE_DISPATCHING_TYPE_VIEW:
                setDispatchingTypeView(holder, position);
                break;
            case TYPE_ADD_DISPATCHING_WORKERS_VIEW:
                setTypeAddDispatchingWorkersView(holder, position);
                break;
            case TYPE_WORKER_VIEW:
                setTypeWorkerview(holder,position);
                break;
            case TYPE_GROUP_LORD_VIEW:
                setGroupLordView(holder);
                break;
        }
    }



    /**
     * Reuses the member layout for a worker, putting the phone number in the position field. The
     * divider is short only when the next row is also a worker. The last row and the last worker
     * of a run get the long line.
     */
    private void setTypeWorkerview(CustomerDetailTeamAdapter.TeamViewHolder holder, int position) {
        ListTeamMemberItemBinding binding = (ListTeamMemberItemBinding) holder.binding;
        Emp item = (Emp) getItem(position);

        binding.tvName.setText(item.getWork_name());
        binding.tvPosition.setText(item.getWork_phone());
        FrescoUtil.loadWorkerAvatar(item.getWork_logo(), binding.avatar);

        // Compares against the full count, so with a group lord present that row, not this one,
        // counts as last.
        if (position == getItemCount() - 1){
            binding.lineShort.setVisibility(View.GONE);
            binding.lineLong.setVisibility(View.VISIBLE);
        }else {
            Parcelable nextItem = getItem(position+1);
            if (nextItem instanceof Emp){
                binding.lineShort.setVisibility(View.VISIBLE);
                binding.lineLong.setVisibility(View.GONE);
            }else {
                binding.lineLong.setVisibility(View.VISIBLE);
                binding.lineShort.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides the sub-arrow and puts a fixed worker-type icon left of the name.
     */
    private void setDispatchingTypeView(CustomerDetailTeamAdapter.TeamViewHolder holder, int position) {
        ListTeamTypeItemBinding binding = (ListTeamTypeItemBinding) holder.binding;
        DispatchingType item = (DispatchingType) getItem(position);
        binding.tvTypeName.setText(item.getWork_type());
        binding.ivRightSubArrow.setVisibility(View.GONE);
        Drawable workerType = ContextCompat.getDrawable(getContext(), R.drawable.pic_worker_type);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon draws at zero size.
        workerType.setBounds(0, 0, workerType.getMinimumWidth(), workerType.getMinimumHeight());
        binding.tvTypeName.setCompoundDrawables(workerType,null,null,null);
    }

    /**
     * Writes the header title with the item's worker count formatted into it. The null check skips
     * the text when the item is absent.
     */
    private void setTypeAddDispatchingWorkersView(CustomerDetailTeamAdapter.TeamViewHolder holder, int position) {
        ListDispatchingHeaderItemBinding binding = (ListDispatchingHeaderItemBinding) holder.binding;
        DispatchingHeaderBean item = (DispatchingHeaderBean) getItem(position);

        if (item != null) {
            binding.tvDispatchingTitle.setText(String.format("工人派工(%d)",item.getWorkersCount()));
        }

    }

    /**
     * Trims the department name for display, guarding against null. getIsModify() equal to 1
     * becomes the binding's boolean isModify. The sub-arrow stays in the layout but turns
     * invisible when the untrimmed department name is empty.
     */
    private void setTypeView(CustomerDetailTeamAdapter.TeamViewHolder holder, int position){
        ListTeamTypeItemBinding binding = (ListTeamTypeItemBinding) holder.binding;
        TeamMemberClass item = (TeamMemberClass) getItem(position);
        binding.tvDepartmentName.setText(item.getDepartmentName() == null ? null : item.getDepartmentName().trim());
        binding.tvTypeName.setText(item.getTeamClass());
        binding.setIsModify(item.getIsModify() == 1);
        if (TextUtils.isEmpty(item.getDepartmentName())) {
            binding.ivRightSubArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.ivRightSubArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills name, position and parenthesised department for a member, and shows the 离职 label
     * unless getIsLeave() is 0. The avatar is loaded with the member's gender.
     */
    private void setMemberView(CustomerDetailTeamAdapter.TeamViewHolder holder, int position) {
        ListTeamMemberItemBinding binding = (ListTeamMemberItemBinding) holder.binding;
        TeamMember item = (TeamMember) getItem(position);
        binding.tvPosition.setText(item.getPosition());
        binding.tvName.setText(item.getNameOrNickname());
        binding.tvDepartmentName.setText(TextUtils.concat("(",item.getDepartment(),")"));
        binding.tvLizhi.setText("离职");
        if(item.getIsLeave() == 0){
            binding.tvLizhi.setVisibility(View.INVISIBLE);
        }else{
            binding.tvLizhi.setVisibility(View.VISIBLE);
        }
        // Draws a short divider between consecutive members and a long one at the end of a run.
        // For example, a member followed by a TeamMemberClass header, or by the group-lord
        // position where getItem returns null, gets the long line.
        if (position == getItemCount() - 1){
            binding.lineShort.setVisibility(View.GONE);
            binding.lineLong.setVisibility(View.VISIBLE);
        }else {
            Parcelable nextItem = getItem(position+1);
            if (nextItem instanceof TeamMember){
                binding.lineShort.setVisibility(View.VISIBLE);
                binding.lineLong.setVisibility(View.GONE);
            }else {
                binding.lineLong.setVisibility(View.VISIBLE);
                binding.lineShort.setVisibility(View.GONE);
            }
        }
        FrescoUtil.loadThumbAvatar(item.getLogo(),item.getGender(),binding.avatar);

    }



    /**
     * Requires mGroupLord to be set, which holds whenever this type is bound, since the row only
     * exists then. With no position, only the name is shown; otherwise the name and position are
     * formatted through R.string.format_team_lord.
     */
    private void setGroupLordView(CustomerDetailTeamAdapter.TeamViewHolder holder) {
        ListTeamLordItemBinding binding = (ListTeamLordItemBinding) holder.binding;
        binding.tvName.setText(TextUtils.isEmpty(mGroupLord.getPosition()) ?
                mGroupLord.getNameOrNickname() :
                getContext().getString(R.string.format_team_lord, mGroupLord.getNameOrNickname(), mGroupLord.getPosition()));
    }

    /**
     * A null argument still adds the row, backed by an empty TeamMember, so callers cannot remove
     * the row through this method.
     */
    public void setGroupLord(TeamMember groupLord) {
        // Read before assigning, because it decides between an insert and a change notification.
        boolean isNew = mGroupLord == null;
        mGroupLord = (groupLord != null) ? groupLord : new TeamMember();
        // The group-lord row is the last row: the first call inserts it, later calls refresh it.
        if (isNew) {
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Holds the generic binding, which each set* method casts to its concrete binding class for
     * the view type.
     */
    static class TeamViewHolder extends BaseViewHolder {
        ViewDataBinding binding;

        TeamViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 2 is the data-binding variable id of the click handler
            binding.setVariable(BR.onClick,new ClickHandlers(){
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    CustomerDetailTeamAdapter.TeamViewHolder.this.onItemClick(v,getAdapterPosition(),getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
