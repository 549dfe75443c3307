/*
 * Binds a list of chat messages into one of three notice row layouts (feedback, approval or system
 * alert), chosen once when the adapter is built. The layout id serves as the only view type and
 * also picks which holder subclass is created. Each holder's onBind reads the message at its
 * position from the adapter and fills the shared message, date and avatar views from the base
 * holder plus its own views. Feedback and approval rows parse a JSON "content" attribute into a
 * notice object and cache it per message id in the adapter's map, so rebinds and getContent
 * lookups reuse it. System alert rows instead map an integer "type" attribute through an enum to
 * either a coloured circle with a text label or a drawable icon.
 */
package com.valtefen.xsoft.x6.features.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.chat.ApprovalMessage;
import com.valtefen.xsoft.x6.entity.chat.FeedbackMessage;
import com.valtefen.xsoft.x6.entity.chat.NoticeMessage;
import com.valtefen.xsoft.x6.features.crm.EnumFeedbackType;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.valtefen.xsoft.x6.widget.BracketsTextView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.android.common.util.JsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticesAdapter extends LoadMoreAdapter<EMMessage, NoticesAdapter.VH> {

    /**
     * Must be one of the three layouts handled in onCreateDefaultViewHolder; any other id makes
     * that method return null for every row.
     */
    private int mLayoutId;
    /**
     * Parsed notices keyed by message id, filled lazily as rows bind. Only successful parses are
     * stored, so a message whose content fails to parse is parsed again on each bind. The shown
     * code never removes entries.
     */
    private Map<String, NoticeMessage> contents = new HashMap<>();

    public NoticesAdapter(Context context, List<? extends EMMessage> data, int layoutId) {
        super(context, data);
        this.mLayoutId = layoutId;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // Every row reports the same view type, so one adapter instance shows only one kind of
        // notice.
        return mLayoutId;
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(mLayoutId, parent, false);
        // Holder choice follows the layout rather than the per-row viewType argument; the two are
        // equal here because getDefaultItemViewType returns mLayoutId.
        switch (mLayoutId) {
            case R.layout.list_feedback_notice_item:
                return new FeedbackViewHolder(view);
            case R.layout.list_approval_notice_item:
                return new ApprovalHolder(view);
            case R.layout.list_sys_alert_item:
                return new SysAlertViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindDefaultViewHolder(VH holder, int position) {
        // Binding logic lives in each holder subclass, which pulls its message back out of this
        // adapter by position.
        holder.onBind(this, position);
    }

    /**
     * Returns null until the row for this message has been bound and its content parsed, because
     * the map is only filled inside VH.getContent.
     */
    public NoticeMessage getContent(String messageId) {
        return contents.get(messageId);
    }

    /**
     * Row for system alerts, whose data comes from message attributes and the text body rather
     * than a parsed JSON notice.
     */
    private static class SysAlertViewHolder extends VH {

        TextView tvAvatar;
        ImageView ivUnread;

        SysAlertViewHolder(View itemView) {
            super(itemView);
            tvAvatar = (TextView) itemView.findViewById(R.id.tv_avatar);
            ivUnread = (ImageView) itemView.findViewById(R.id.iv_unread);
        }

        @Override
        public void onBind(NoticesAdapter adapter, int position) {
            EMMessage message = adapter.getItem(position);
            // The cast assumes every message in this list has a text body; a different body type
            // would throw ClassCastException here.
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            tvMessage.setText(body.getMessage());
            // The unread dot shows only when the message is both unacknowledged and unread;
            // INVISIBLE keeps its space in the row.
            ivUnread.setVisibility(!message.isAcked() && message.isUnread() ? View.VISIBLE : View.INVISIBLE);
            // A missing or unrecognised "type" attribute falls back to NONE, which counts as
            // drawable with icon 0.
            SysAlertType type = SysAlertType.getValue(message.getIntAttribute("type", 0));

            String date = null;
            long mMsgTimeStamp = message.getMsgTime();
            // A date header is shown on the first row and on any later row whose time
            // DateUtils.isCloseEnough judges too far from the previous row's time; otherwise date
            // stays null and the view is hidden. For example, row 0 always gets a date.
            if (position > 0) {
                if (!DateUtils.isCloseEnough(mMsgTimeStamp, adapter.getItem(position - 1).getMsgTime())) {
                    date = DateUtil.getChatDate(new Date(mMsgTimeStamp), false);
                }
            } else {
                date = DateUtil.getChatDate(new Date(mMsgTimeStamp), false);
            }
            tvDate.setText(date);
            tvDate.setVisibility(date == null ? View.GONE : View.VISIBLE);

            // For non-drawable types the enum's icon field holds a colour resource, used to paint
            // an oval behind the type's text label. Drawable types hide that label and load the
            // icon resource into the avatar instead.
            if (!type.isDrawable()) {
                ShapeDrawable background = new ShapeDrawable(new OvalShape());
                background.getPaint().setColor(ContextCompat.getColor(getContext(), type.getIcon()));
                tvAvatar.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.GONE);
                tvAvatar.setText(type.getName());
                tvAvatar.setBackgroundDrawable(background);
            } else {
                tvAvatar.setVisibility(View.GONE);
                avatar.setVisibility(View.VISIBLE);
                FrescoUtil.loadImageResourceId(type.getIcon(), avatar);
            }
        }
    }

    /**
     * Row for approval notices; the message's "content" attribute is parsed as ApprovalMessage.
     */
    private static class ApprovalHolder extends VH {

        TextView tvOA;
        TextView tvAvatar;
        TextView tvTitle;
        TextView tvUsername;
        BracketsTextView tvAddress;
        ImageView ivUnread;
        TextView tvApplyDate;

        ApprovalHolder(View itemView) {
            super(itemView);
            tvOA = (TextView) itemView.findViewById(R.id.tv_oa);
            tvAvatar = (TextView) itemView.findViewById(R.id.tv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvAddress = (BracketsTextView) itemView.findViewById(R.id.tv_address);
            ivUnread = (ImageView) itemView.findViewById(R.id.iv_unread);
            tvApplyDate = (TextView) itemView.findViewById(R.id.tv_apply_date);
        }

        @Override
        public void onBind(NoticesAdapter adapter, int position) {
            EMMessage message = adapter.getItem(position);
            ApprovalMessage notice = getContent(adapter, message, ApprovalMessage.class);
            // When content is missing or unparseable, the text fields and unread dot are cleared
            // so a recycled row does not show the previous message's values.
            if (notice == null) {
                tvTitle.setText(null);
                tvDate.setText(null);
                tvMessage.setText(null);
                ivUnread.setVisibility(View.INVISIBLE);
                return;
            }
            // Provisional title; both branches below overwrite it with a formatted applicant line.
            tvTitle.setText(notice.getCustomerName());
            Date date = new Date(message.getMsgTime());

            Log.i("ApprovalHolder", "position " + position + " isAcked " + message.isAcked() + " isUnread " + message.isUnread());
            tvDate.setText(DateUtil.getChatDate(date, true));
            // Username and address are shown only when the notice carries a customer object,
            // although their text is set either way.
            int visible = notice.getCustomer() == null ? View.GONE : View.VISIBLE;
            tvUsername.setVisibility(visible);
            tvAddress.setVisibility(visible);
            tvAddress.bindText(notice.getCustomerAddress());
            tvUsername.setText(notice.getCustomerName());

            ivUnread.setVisibility(!message.isAcked() && message.isUnread() ? View.VISIBLE : View.INVISIBLE);
            tvMessage.setText(getMessage(message, notice.getStatus()));
            tvApplyDate.setText(DateUtil.getDateString(DateUtil.FORMAT_YYYY_MM_DD, notice.getApplyTime()));

            // New-style notices (isNew == 1) are typed by originalType through ApprovalTypeNew and
            // titled with the form name. The OA tag is labelled by getType: 1 and 2 get one label,
            // 0 and 3 the other, and any other value hides it.
            if (notice.getIsNew() == 1) {
                ApprovalTypeNew type = ApprovalTypeNew.getValue(notice.getOriginalType());
                tvTitle.setText(getContext().getString(R.string.format_approval_type_new, notice.getApplicant(), notice.getForm_name()));
                ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                int color = ContextCompat.getColor(getContext(), type.getColor());
                shapeDrawable.getPaint().setColor(color);
                tvAvatar.setText(type.getName());
                tvAvatar.setBackgroundDrawable(shapeDrawable);
                tvOA.setVisibility(View.VISIBLE);
                switch (notice.getType()) {
                    case 1:
                    case 2:
                        tvOA.setText("项目");
                        break;
                    case 0:
                    case 3:
                        tvOA.setText("OA");
                        break;
                    default:
                        tvOA.setVisibility(View.INVISIBLE);
                        break;
                }
            } else {
                // Old-style notices have no OA tag and are typed by getType through ApprovalType,
                // with the type name in the title.
                tvOA.setVisibility(View.INVISIBLE);
                ApprovalType type = ApprovalType.getValue(notice.getType());
                tvTitle.setText(getContext().getString(R.string.format_approval_type, notice.getApplicant(), type.getName()));
                ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                // fallback colour when the type has no colour resource
                int color = ContextCompat.getColor(getContext(), R.color.approval_payment);
                // For ApprovalType.NONE the colour id is 0, which ContextCompat.getColor rejects
                // with an exception, so the fallback colour set just above is kept.
                try {
                    color = ContextCompat.getColor(getContext(), type.getColor());
                } catch (Exception ignored) {
                }
                shapeDrawable.getPaint().setColor(color);
                tvAvatar.setText(type.getName());
                tvAvatar.setBackgroundDrawable(shapeDrawable);
            }
        }

        /**
         * Builds the status line. Statuses 0 and 1 (pending) give an orange line naming the next
         * approver; 2 gives the approved text with only the agree word coloured blue inside
         * parentheses; 3 gives a red refusal line naming the sender. Any other status returns
         * null, which clears the text view.
         */
        private CharSequence getMessage(EMMessage message, int status) {
            CharSequence msg = null;
            BaseUser user;
            switch (status) {
                case 0:
                case 1:
                    user = EMChatHelper.getToUser(message);
                    // The "nextName" extension takes priority; the recipient user's name is used
                    // only when it is null or empty.
                    String nextName = (String) message.ext().get("nextName");
                    SpannableString ss = new SpannableString(getContext().getString(R.string.format_not_approved, TextUtils.isEmpty(nextName) ? user.getName() : nextName));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fe9a2c")), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msg = ss;
                    break;
                case 2:
                    SpannableStringBuilder ssb = new SpannableStringBuilder(getContext().getString(R.string.approved));
                    ssb.append("(");
                    // The span starts after the opening parenthesis. For example, if the approved
                    // text is 3 characters, "(" sits at index 3 and colouring starts at 4. The
                    // closing ")" is appended after setSpan, so it stays uncoloured.
                    int length = ssb.length();
                    ssb.append(getContext().getString(R.string.agree));
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5ea4eb")), length, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(")");
                    msg = ssb;
                    break;
                case 3:
                    user = EMChatHelper.getFromUser(message);
                    SpannableString ss2 = new SpannableString(getContext().getString(R.string.format_approved_refused, user.getName()));
                    ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#e5446b")), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msg = ss2;
                    break;
            }
            return msg;
        }
    }

    /**
     * Row for feedback notices; the message's "content" attribute is parsed as FeedbackMessage.
     */
    private static class FeedbackViewHolder extends VH {

        TextView tvUsername;
        BracketsTextView tvAddress;
        ImageView ivUnread;

        FeedbackViewHolder(View itemView) {
            super(itemView);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvAddress = (BracketsTextView) itemView.findViewById(R.id.tv_address);
            ivUnread = (ImageView) itemView.findViewById(R.id.iv_unread);
        }

        @Override
        public void onBind(NoticesAdapter adapter, int position) {
            EMMessage message = adapter.getItem(position);
            FeedbackMessage feedbackMessage = getContent(adapter, message, FeedbackMessage.class);
            // Same clearing as the approval row when there is no parsed notice, so recycled rows
            // do not keep stale text.
            if (feedbackMessage == null) {
                tvUsername.setText(null);
                tvDate.setText(null);
                tvMessage.setText(null);
                ivUnread.setVisibility(View.INVISIBLE);
                return;
            }

            tvUsername.setText(feedbackMessage.getUsername());
            tvAddress.bindText(feedbackMessage.getAddress());
            tvDate.setText(DateUtil.getChatDate(new Date(message.getMsgTime()), true));
            ivUnread.setVisibility(!message.isAcked() && message.isUnread() ? View.VISIBLE : View.INVISIBLE);

            // An unknown stage gives a null type. The label then becomes empty and resource id 0
            // is passed to the avatar loader.
            EnumFeedbackType type = EnumFeedbackType.getValue(feedbackMessage.getStage());
            tvMessage.setText(getContent(type == null ? "" : type.getName(), feedbackMessage));
            FrescoUtil.loadImageResourceId(type == null ? 0 : type.getIcon(), avatar);
        }

        /**
         * Produces "stage：[action]content". The blue span is set before the content is appended,
         * and SPAN_EXCLUSIVE_EXCLUSIVE stops it from growing over appended text, so only the
         * stage, colon and bracketed action are coloured. For example, stage "A" with action "B"
         * colours the first five characters, "A：[B]".
         */
        public CharSequence getContent(String stage, FeedbackMessage feedbackMessage) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(stage);
            ssb.append("：");
            if (!StringUtils.isNullOrEmpty(feedbackMessage.getAction()))
                ssb.append("[").append(feedbackMessage.getAction()).append("]");
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5ea4eb")), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (feedbackMessage.getContent() != null)
                ssb.append(feedbackMessage.getContent());
            return ssb;
        }
    }

    /**
     * Base holder that looks up the views every notice layout shares and gives subclasses the
     * cached-parse helper. A layout without one of these ids leaves the matching field null.
     */
    abstract static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {

        TextView tvMessage;
        TextView tvDate;
        SimpleDraweeView avatar;

        public VH(View itemView) {
            super(itemView);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
        }

        @SuppressWarnings("unchecked")
        <T extends NoticeMessage> T getContent(NoticesAdapter adapter, EMMessage message, Class<T> clazz) {
            NoticeMessage notice;
            if (!adapter.contents.containsKey(message.getMsgId())) {
                notice = JsonUtil.json2Bean(message.getStringAttribute("content", ""), clazz);
                if (notice != null) {
                    adapter.contents.put(message.getMsgId(), notice);
                }
            } else {
                notice = adapter.contents.get(message.getMsgId());
            }
            return (T) notice;
        }

        /**
         * Context of the inflated row, used for string, colour and drawable lookups.
         */
        Context getContext() {
            return itemView.getContext();
        }

        /**
         * Called from onBindDefaultViewHolder; implementations fetch their message via
         * adapter.getItem(position).
         */
        public abstract void onBind(NoticesAdapter adapter, int position);
    }

    /**
     * Maps the integer "type" attribute of system alerts to a label and an icon. When isDrawable
     * is false, icon is a colour resource for the text circle; when true, it is a drawable loaded
     * into the avatar. NONE is drawable with icon 0.
     */
    private enum SysAlertType {
        NONE(0, "", 0, true),
        VIOLATION(1, "逃单", R.color.approval_violation, false),
        WORK_START(2, "开工", R.color.approval_work_start, false),
        REIMBURSEMENT(3, "报销", R.color.approval_reimbursement, false),
        FAVOURABLE(4, "优惠", R.color.approval_favourable, false),
        PAYMENT(5, "付款", R.color.approval_payment, false),
        RECEIPT(11, "收款", R.drawable.ic_receipt, true),
        CONSTRUCTION(12, "施工", R.drawable.ic_construct, true),
        INSPECTION(13, "巡检", R.drawable.ic_inspect, true),
        ACCEPTANCE(14, "验收", R.drawable.ic_accept, true),
        QUOTED_PRICE(15, "报价", R.drawable.ic_price, true),
        DESIGN(16, "设计", R.drawable.ic_design, true),
        MEASURE_ROOM(17, "量房", R.drawable.ic_mearusre, true),
        CONTRACT(18, "合同", R.drawable.ic_contract, true),
        SHOUQIAN(19, "售前", R.drawable.ic_shouqian, true),
        COMPLAIN(21, "投诉", R.drawable.pic_notice_complain, true),
        REPAIR(22, "报修", R.drawable.pic_notice_repair, true),
        MATERIAL(23, "材料", R.drawable.pic_notice_material, true),
        CHANGE_ORDER(24, "变更单", R.drawable.pic_notice_change_order, true),
        PAYMENT25(25, "付款", R.drawable.pic_notice_payment, true),
        WATCH(26, "浏览", R.drawable.pic_notice_order, true),
        FOLLOW(27, "关注", R.drawable.pic_notice_follow, true),
        ORDER(28, "预约", R.drawable.pic_notice_order, true),
        OWNER(29, "所属人", R.drawable.pic_notice_change_owner, true),
        PROJ_RECEIPT(30, "公告", R.drawable.ic_system_alert_notice, true),

        // 财务收款
        SALE_RECEIPT(31, "销售收款", R.drawable.ic_receipt, true),
        OTHER_RECEIPT(32, "其他收款", R.drawable.ic_receipt, true),
        // 财务付款
        BUY_PAYMENT(33, "采购付款", R.drawable.pic_notice_payment, true),
        PROJ_PAYMENT(34, "工程付款", R.drawable.pic_notice_payment, true),
        WORKER_SALARY(35, "工人工资", R.drawable.pic_notice_payment, true),
        OTHER_PAYMENT(36, "其他付款", R.drawable.pic_notice_payment, true),
        // 物流
        LOGISTICS_BUY(40, "物流采购", R.drawable.pic_notice_material, true),
        LOGISTIC_SALE(41, "物流销售", R.drawable.pic_notice_material, true),
        LOGISTIC_STORE(42, "物流库存", R.drawable.pic_notice_material, true),
        LOGISTIC_DISTRIBUTE(43, "物流调拨", R.drawable.pic_notice_material, true);

        private int type;
        private int icon;
        private String name;
        private boolean isDrawable;

        SysAlertType(int type, String name, int icon, boolean isDrawable) {
            this.type = type;
            this.name = name;
            this.icon = icon;
            this.isDrawable = isDrawable;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public boolean isDrawable() {
            return isDrawable;
        }

        /**
         * Linear scan in declaration order; codes are unique, so at most one entry matches, and an
         * unmatched code returns NONE rather than null.
         */
        static SysAlertType getValue(int type) {
            for (SysAlertType mode : SysAlertType.values()) {
                if (type == mode.type) {
                    return mode;
                }
            }
            return NONE;
        }
    }

    /**
     * Types for old-style approval notices, looked up by ApprovalMessage.getType. Each colour is a
     * colour resource, except NONE, whose 0 triggers the fallback in ApprovalHolder.
     */
    private enum ApprovalType {
        /**
         * 0=is_empty
         * 1=逃单
         * 2=开工
         * 3=报销
         * 4=优惠
         * 5=付款
         * 6=标准
         **/
        NONE(0, "", 0),
        VIOLATION(1, "逃单", R.color.approval_violation),
        WORK_START(2, "开工", R.color.approval_work_start),
        REIMBURSEMENT(3, "报销", R.color.approval_reimbursement),
        FAVOURABLE(4, "优惠", R.color.approval_favourable),
        PAYMENT(5, "付款", R.color.approval_payment),
        STANDARD(6, "标准", R.color.approval_standard);

        private int type;
        private String name;
        private int color;

        ApprovalType(int type, String name, int color) {
            this.type = type;
            this.name = name;
            this.color = color;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getColor() {
            return color;
        }

        /**
         * Returns NONE for any code not listed, so callers never receive null.
         */
        static ApprovalType getValue(int type) {
            for (ApprovalType mode : ApprovalType.values()) {
                if (type == mode.type) {
                    return mode;
                }
            }
            return NONE;
        }
    }

    /**
     * Types for new-style approval notices, looked up by originalType. Labels contain a newline so
     * the circle shows two short lines. Codes reuse numbers from the other enums with different
     * meanings, and every entry has a real colour resource, so no fallback is needed.
     */
    private enum ApprovalTypeNew {
        PROJ_RECEIPT(30, "项目\n收款", R.color.c_33ab9a),
        SALE_RECEIPT(31, "销售\n收款", R.color.c_33ab9a),
        OTHER_RECEIPT(32, "其他\n收款", R.color.c_33ab9a),
        BUY_PAYMENT(33, "采购\n付款", R.color.c_ff6666),
        PROJ_PAYMENT(34, "工程\n付款", R.color.c_ff6666),
        WORKER_SALARY(35, "工人\n工资", R.color.c_ff6666),
        OTHER_PAYMENT(36, "其他\n付款", R.color.c_ff6666),
        LOGISTICS_BUY(40, "物流\n采购", R.color.c_33ab9a),
        LOGISTIC_SALE(41, "物流\n销售", R.color.c_ff6666),
        LOGISTIC_STORE(42, "物流\n库存", R.color.c_5c95e6),
        LOGISTIC_DISTRIBUTE(43, "物流\n调拨", R.color.c_ffab66),
        NONE(0, "自定义", R.color.c_5ea4eb),
        CASE26(26, "标准", R.color.c_5ea4eb),
        CASE25(25, "付款", R.color.c_7d93b3),
        CASE24(24, "优惠", R.color.c_EC6D71),
        CASE23(23, "报销", R.color.c_E57A45),
        CASE22(22, "开工", R.color.c_5ea4eb),
        CASE21(21, "逃单", R.color.c_5ea4eb),
        CASE1(1, "量房", R.color.c_efc75e),
        CASE2(2, "设计", R.color.c_e65c8a),
        CASE3(3, "报价", R.color.c_ec6d71),
        CASE4(4, "合同", R.color.c_7cbbc0),
        CASE5(5, "材料", R.color.c_5ea4eb),
        CASE6(6, "施工", R.color.c_f2c00c),
        CASE7(7, "巡检", R.color.c_5ea4eb),
        CASE8(8, "验收", R.color.c_5ea4eb),
        CASE9(9, "收款", R.color.c_5ea4eb),
        CASE10(10, "付款", R.color.c_5ea4eb),
        CASE11(11, "变更单", R.color.c_5ea4eb),
        CASE12(12, "项目表单", R.color.c_5ea4eb),
        CASE13(13, "预算", R.color.c_5ea4eb);

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getColor() {
            return color;
        }

        private int type;
        private String name;
        private int color;

        ApprovalTypeNew(int type, String name, int color) {
            this.type = type;
            this.name = name;
            this.color = color;
        }

        /**
         * Entries are scanned in declaration order. Since codes are unique, NONE being declared
         * mid-list does not matter; it is returned only when nothing matches.
         */
        static ApprovalTypeNew getValue(int type) {
            for (ApprovalTypeNew mode : ApprovalTypeNew.values()) {
                if (type == mode.type) {
                    return mode;
                }
            }
            return NONE;
        }
    }
}
