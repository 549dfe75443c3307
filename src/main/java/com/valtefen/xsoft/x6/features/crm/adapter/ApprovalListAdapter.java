/*
 * Lists approvals with a load-more footer, filling each row with customer name, apply time, a
 * summary and an avatar. The summary's styling depends on both the stage set through setStage and
 * the approval's own status, so the same item can render differently per stage. Row views are
 * looked up once in the VH constructor and reused on every bind.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.Approval;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ApprovalListAdapter extends LoadMoreAdapter<Approval, ApprovalListAdapter.VH> {

    /**
     * Selects how summaries are styled: 1 shows the plain detail, 2 and 3 add status colouring,
     * and any other value leaves the summary text as it was before this bind.
     */
    private int mStage;

    public ApprovalListAdapter(Context context, List<? extends Approval> data) {
        super(context, data);
    }

    /**
     * Only stores the value; rows already on screen keep their old styling until they are bound
     * again.
     */
    public void setStage(int stage) {
        mStage = stage;
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new VH(getLayoutInflater().inflate(R.layout.list_approval_item, parent, false));
    }

    @Override
    public void onBindDefaultViewHolder(VH holder, int position) {
        Approval approval = getItem(position);
        holder.tvName.setText(approval.getCustomerName());
        // 时间
        holder.tvDate.setText(approval.getApplyTime());
        // 摘要
        int status = approval.getStatus();
        if (!StringUtils.isNullOrEmpty(approval.getDetail())) {
            switch (mStage) {
                case 1:
                    holder.tvSummary.setText(approval.getDetail());
                    break;
                case 2:
                case 3:
                    SpannableString contentStatus;
                    SpannableStringBuilder builder;
                    // Stage 3 with status 0 or 1 tints the whole detail orange and adds no label.
                    if (mStage == 3 && (status == 0 || status == 1)) {
                        contentStatus = new SpannableString(approval.getDetail());
                        contentStatus.setSpan(new ForegroundColorSpan(Color.parseColor("#fe9a2c")),
                                0, contentStatus.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvSummary.setText(contentStatus);
                    } else {
                        // Otherwise the detail gets a coloured label in parentheses: status 3
                        // gives red 拒绝, every other status gives blue 同意. Example: detail "Visit",
                        // stage 2, status 3 renders "Visit(拒绝)" with only the two label characters
                        // red.
                        builder = new SpannableStringBuilder(approval.getDetail());
                        contentStatus = new SpannableString(status == 3 ? "拒绝" : "同意");
                        contentStatus.setSpan(new ForegroundColorSpan(Color.parseColor(status == 3 ? "#e5446b" : "#5ea4eb")),
                                0, contentStatus.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append("(").append(contentStatus).append(")");
                        holder.tvSummary.setText(builder);
                    }
                    break;
            }
        } else {
            // An empty or null detail clears the summary so a recycled row does not keep a
            // previous approval's text.
            holder.tvSummary.setText(null);
        }
        // 头像
        FrescoUtil.loadAvatar(approval.getLogo(), holder.avatar);
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvSummary;
        SimpleDraweeView avatar;

        VH(View v) {
            super(v);
            this.tvName = (TextView) v.findViewById(R.id.tv_name);
            this.tvDate = (TextView) v.findViewById(R.id.tv_date);
            this.tvSummary = (TextView) v.findViewById(R.id.tv_summary);
            this.avatar = (SimpleDraweeView) v.findViewById(R.id.avatar);
        }
    }
}
