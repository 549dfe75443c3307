/*
 * Builds a vertical timeline of an application's approvers. Each row shows avatar, approver name,
 * approval time, a status icon and a coloured status text, with a vertical line sized after
 * layout. Rows may offer a delete button that reports the clicked position back through
 * DeleteItemClickHelp, leaving the caller to act on it. The logged-in user is read once at
 * construction and compared against each entry's creator to decide whether deletion is offered.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ListCheckApplyPersonBinding;
import com.valtefen.xsoft.x6.entity.ApplyPerson;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

public class CheckPersonListAdapter extends BaseRecyclerViewAdapter<ApplyPerson, CheckPersonListAdapter.CheckPersonViewHolder> {
    /**
     * Receives delete clicks; must be non-null whenever a delete button can be shown.
     */
    private DeleteItemClickHelp mCallback;
    private User loginUser;
    /**
     * When false, no row shows the delete button regardless of creator.
     */
    private boolean isApplying;

    public interface DeleteItemClickHelp {
        void onDeleteItemClick(int position);
    }

    public CheckPersonListAdapter(Context context, ArrayList<? extends ApplyPerson> data, DeleteItemClickHelp callback, boolean isApplying) {
        super(context, data);
        mCallback = callback;
        // Read once here, so rows keep comparing against this user even if the login changes
        // later; it must be non-null when rows are bound.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        this.isApplying = isApplying;
    }

    @Override
    public CheckPersonViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListCheckApplyPersonBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_check_apply_person, parent, false);
        return new CheckPersonViewHolder(binding);
    }


    @Override
    public void onBindDefaultViewHolder(CheckPersonViewHolder holder, int position) {
        final ApplyPerson applyPerson = getItem(position);
        String logo = applyPerson.getLogo();
        FrescoUtil.loadThumbAvatar(logo, null, holder.binding.avatar);
        FrescoUtil.loadImageResourceId(R.drawable.ic_delete_apply_person, holder.binding.btnDelete);
        // Delete is offered only when the entry's creator id equals the logged-in uid and the list
        // is in the applying state; otherwise the button is removed from layout.
        if (getItem(position).getCreatorId() == loginUser.getUid() && isApplying) {
            holder.binding.btnDelete.setVisibility(View.VISIBLE);
            holder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Reports the position captured at bind time rather than the holder's current
                    // adapter position.
                    mCallback.onDeleteItemClick(position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            holder.binding.btnDelete.setVisibility(View.GONE);
        }

        holder.binding.setName(applyPerson.getApproverName());
        String approvalName = "";
        // Formats the approval time as yyyy-MM-dd HH:mm for the time field.
        String time = DateUtil.getDateString("yyyy-MM-dd HH:mm", applyPerson.getApprovalTime()).toString();

        holder.binding.setTime(time);
        SpannableStringBuilder spannableStringBuilder = null;
        int start;
        int end;
        int color;
        String approvalComment = "";
        // A non-empty comment is appended after the status label in parentheses; an empty or null
        // one adds nothing.
        if (!TextUtils.isEmpty(applyPerson.getAapprovalComment())) {
            approvalComment = "(" + applyPerson.getAapprovalComment() + ")";
        }
        // The status string must parse as an integer, since parseInt throws otherwise. Each known
        // status picks an icon and a colour, and the span covers only the label characters (3, or
        // 4 for -1), leaving the comment uncoloured. Example: status 2 with comment "ok" gives
        // "已同意(ok)" with the first 3 characters green.
        switch (Integer.parseInt(applyPerson.getApprovalStatus())) {
            case 1://审批中-----------------------------------------------
                approvalName = "审批中" + approvalComment;
                holder.binding.ivStatus.setImageResource(R.drawable.ic_escape_approved);
                start = 0;
                end = 3;
                color = getContext().getResources().getColor(R.color.yellow);
                spannableStringBuilder = new SpannableStringBuilder(approvalName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 0://待审批-----------------------------------------------
                approvalName = "待审批" + approvalComment;
                holder.binding.ivStatus.setImageResource(R.drawable.ic_escape_not_approved);
                start = 0;
                end = 3;
                color = getContext().getResources().getColor(R.color.c999999);
                spannableStringBuilder = new SpannableStringBuilder(approvalName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case -1://发起申请-----------------------------------------------
                approvalName = "发起申请" + approvalComment;
                holder.binding.ivStatus.setImageResource(R.drawable.ic_escape_agreed);
                start = 0;
                end = 4;
                color = getContext().getResources().getColor(R.color.c75c813);
                spannableStringBuilder = new SpannableStringBuilder(approvalName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2://已同意-----------------------------------------------
                approvalName = "已同意" + approvalComment;
                holder.binding.ivStatus.setImageResource(R.drawable.ic_escape_agreed);
                start = 0;
                end = 3;
                color = getContext().getResources().getColor(R.color.c75c813);
                spannableStringBuilder = new SpannableStringBuilder(approvalName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3://已拒绝-----------------------------------------------
                approvalName = "已拒绝" + approvalComment;
                holder.binding.ivStatus.setImageResource(R.drawable.ic_escape_refuse);
                holder.binding.setTime(DateUtil.getDateString("yyyy-MM-dd HH:mm", applyPerson.getApprovalTime()).toString());
                spannableStringBuilder = new SpannableStringBuilder(approvalName);
                start = 0;
                end = 3;
                color = getContext().getResources().getColor(R.color.c_eb4657);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        // A status outside -1 to 3 builds no text, so tvStatus and ivStatus keep whatever the
        // recycled row showed before.
        if (spannableStringBuilder != null) {
            holder.binding.tvStatus.setText(spannableStringBuilder);
        }

        // The line height needs measured sizes, which exist only once layout has run, so it is
        // computed just before drawing.
        holder.binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so the adjustment runs once per bind instead of on every
                // frame.
                holder.binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams lp = holder.binding.vLine.getLayoutParams();
                // Example for the last row: root 120, content 80 and icon 24 give 120 - 40 - 12 =
                // 68 as the line height.
                if (position == getItemCount() - 1) {
                    // 线条高度为item高度-内容高度/2-icon高度/2
                    lp.height = holder.binding.getRoot().getMeasuredHeight() - holder.binding.rlContent.getMeasuredHeight() / 2 - holder.binding.ivStatus.getMeasuredHeight() / 2;
                } else {
                    // 不是最后一个的话 就是item的高度
                    lp.height = holder.binding.getRoot().getMeasuredHeight();
                }
                holder.binding.vLine.setLayoutParams(lp);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }


    static class CheckPersonViewHolder extends BaseViewHolder {

        ListCheckApplyPersonBinding binding;

        CheckPersonViewHolder(ListCheckApplyPersonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
