/*
 * Binds one chat message (a Hyphenate EMMessage) into a data-bound RecyclerView row: sender name,
 * avatar, a timestamp divider and, for outgoing messages, send progress, read receipt and a resend
 * button. onBindViewHolder first copies per-row state from the ChatAdapter into fields (the
 * message, the login user, the resolved sender and the shared otherMessage map), and the private
 * setters then read those fields, so they must run after that copy. The constructor wires click
 * and long-click to the base adapter's item handlers. Subclasses call super.onBindViewHolder and
 * then fill their own content from the message field.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MessageViewHolder<T extends ViewDataBinding> extends BaseRecyclerViewAdapter.BaseViewHolder {

    private static final String TAG = "MessageViewHolder";
    /**
     * 时间区间
     */
    static final String FORMAT_WORK_DATE = "%1$s～%2$s";

    /**
     * Public and typed by the generic parameter so subclasses can reach generated view fields and
     * set binding variables directly.
     */
    public T binding;

    /**
     * 消息
     */
    EMMessage message;
    /**
     * Resolved from the message by EMChatHelper.getChatUser on every bind; setAvatar tolerates
     * null here and then loads a null avatar URI.
     */
    private BaseUser mFromUser;
    /**
     * One callback per holder: each bind gives it the current row position and then installs it as
     * the message's status callback.
     */
    private EMSendMessageCallBack messageListener;
    /**
     * 头像
     */
    private SimpleDraweeView avatar;
    /**
     * 姓名
     */
    private TextView tvUsername;
    /**
     * loading进度
     */
    ProgressBar progress;
    /**
     * 阅读状态表示
     */
    private TextView tvReadState;
    /**
     * 发送错误，点击重新发送
     */
    private View btnChatResend;
    private TextView tvTimestamp;
    /**
     * 当前登录用户
     */
    private User loginUser;
    /**
     * Shared map from the adapter, keyed by user id; from its use here, index 0 holds an avatar
     * URI, index 1 a display name and index 2 an optional suffix shown in parentheses. May be
     * null.
     */
    private HashMap<Long, String[]> otherMessage;

    /**
     * Views are looked up once by id; setName and the long-click wiring allow a missing view,
     * while the other lookups are used without a null check, so layouts given to this holder need
     * those ids.
     */
    public MessageViewHolder(T binding, EMSendMessageCallBack messageListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.messageListener = messageListener;
        tvUsername = itemView.findViewById(R.id.tv_name);
        avatar = itemView.findViewById(R.id.avatar);
        progress = itemView.findViewById(R.id.progress);
        tvReadState = itemView.findViewById(R.id.tv_read_state);
        btnChatResend = itemView.findViewById(R.id.btn_chat_resend);
        tvTimestamp = itemView.findViewById(R.id.tv_timestamp);

        // The position is read when the click happens, not when it is bound, so the adapter
        // handler gets the row's current position after inserts or removals.
        this.binding.setVariable(BR.onClick, new ClickHandlers() {
            @Override
            public void onClick(View view) {
                onItemClick(view, getAdapterPosition(), getItemViewType());
            }
        });

        // Long-click is attached only when the layout has a message-content view; the return value
        // of onItemLongClick decides whether the event is consumed.
        View longClickView = itemView.findViewById(R.id.v_msg_content);
        if (longClickView != null) {
            longClickView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return onItemLongClick(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Outgoing messages use the login user's logo and gender through the thumbnail loader.
     * Incoming ones use the sender's logo, overridden by element 0 of the otherMessage entry when
     * the sender's uid is a key.
     */
    private void setAvatar(EMMessage message) {
        if (message.direct() == EMMessage.Direct.SEND) {
            FrescoUtil.loadThumbAvatar(loginUser.getLogo(), loginUser.getGender(), avatar);
        } else {
            String avatarUri = null;
            if (mFromUser != null) {
                avatarUri = mFromUser.getLogo();
                if (otherMessage != null && !otherMessage.isEmpty() && otherMessage.containsKey(mFromUser.getUid())) {
                    String[] strs = otherMessage.get(mFromUser.getUid());
                    avatarUri = strs[0];
                }
            }
            FrescoUtil.loadAvatar(avatarUri, avatar);
        }

    }

    /**
     * Single chats show the "fromName" extension attribute, visible only when the union id
     * preference is non-empty. Group chats prefer otherMessage, for example {uri, "Li", "PM"}
     * gives "Li (PM)" and an empty suffix gives "Li". Otherwise they fall back to the local name
     * plus the message's "position" attribute.
     */
    private void setName(EMMessage message) {
        if (tvUsername == null) return;
        EMMessage.ChatType chatType = message.getChatType();
        boolean isSend = message.direct() == EMMessage.Direct.SEND;
        // The id used for the otherMessage lookup depends on direction: the login user's id for
        // sent messages, the sender's id for received ones.
        long moid = isSend ? loginUser.getId() : mFromUser.getId();
        if (chatType == EMMessage.ChatType.Chat) {
            Map<String, Object> ext = message.ext();// 获取拓展属性
            if (TextUtils.isEmpty(AppPreference.getInstance().getKeyUnoinId())) {
                tvUsername.setVisibility(View.GONE);
            } else {
                tvUsername.setVisibility(View.VISIBLE);
            }

            // A missing "fromName" key yields null, which clears the text.
            String name = (String) ext.get("fromName");
            tvUsername.setText(name);
        } else if (chatType == EMMessage.ChatType.GroupChat) {
            // Without the shared map, a group row leaves the name view exactly as it was.
            if (otherMessage == null) return;

            tvUsername.setVisibility(View.VISIBLE);

            String nickName = "";
            if (!otherMessage.isEmpty() && otherMessage.containsKey(moid)) {
                if (TextUtils.isEmpty(otherMessage.get(moid)[2])) {
                    nickName = otherMessage.get(moid)[1];
                } else {
                    nickName = otherMessage.get(moid)[1] + " (" + otherMessage.get(moid)[2] + ")";
                }
            } else {
                String position = message.getStringAttribute("position", "");
                if (isSend && !TextUtils.isEmpty(position)) { // 当前设备发送的消息，且本地拓展属性中包含有职位，直接用本地姓名
                    nickName = loginUser.getName() + " (" + position + ")";
                } else if (!isSend && !TextUtils.isEmpty(position)) { // 他人发送的消息，且本地拓展属性包含有职位，直接用EM姓名
                    nickName = mFromUser.getName() + " (" + position + ")";
                } else if (isSend) {
                    nickName = loginUser.getName();
                } else {
                    nickName = mFromUser.getName();
                }
            }
            tvUsername.setText(nickName);
        }
    }

    /**
     * Messages whose "type" attribute is -2 never get a timestamp. The first row always gets one,
     * and later rows only when DateUtils.isCloseEnough says the previous item is not close in
     * time. A null date hides the view. A non-numeric type attribute throws NumberFormatException
     * from Integer.valueOf.
     */
    void setTimestamp(ChatAdapter chatAdapter, EMMessage message, int position) {
        String type = message.getStringAttribute("type", "0");
        String date = null;
        if (Integer.valueOf(type) != -2) {
            if (position == 0) {
                date = DateUtil.getChatDate(new Date(message.getMsgTime()), false);
            } else {
                EMMessage preMsg = chatAdapter.getItem(position - 1);
                if (preMsg == null || !DateUtils.isCloseEnough(message.getMsgTime(), preMsg.getMsgTime())) {
                    date = DateUtil.getChatDate(new Date(message.getMsgTime()), false);
                }
            }
        }

        tvTimestamp.setText(date);
        tvTimestamp.setVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
    }

    public void onBindViewHolder(ChatAdapter chatAdapter, int position) {
        message = chatAdapter.getItem(position);
        loginUser = chatAdapter.getLoginUser();
        mFromUser = EMChatHelper.getChatUser(message);
        otherMessage = chatAdapter.getOtherMessage();
        // The position is set before the callback is attached, so status updates it reports refer
        // to this row.
        messageListener.setValue(position);
        message.setMessageStatusCallback(messageListener);

        // A read receipt is sent only for unacknowledged incoming single-chat messages; a
        // HyphenateException is printed and binding carries on.
        if (!message.isAcked()
                && message.getChatType() == EMMessage.ChatType.Chat
                && message.direct() == EMMessage.Direct.RECEIVE) {
            //发送已读回执
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }

        setName(message);
        setAvatar(message);
        setTimestamp(chatAdapter, message, position);

        // Status views and the resend button are updated only for outgoing messages; incoming rows
        // leave them untouched.
        if (message.direct() == EMMessage.Direct.SEND) {
            setStatus(message);
            btnChatResend.setVisibility(message.status() == EMMessage.Status.FAIL
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Progress shows until the status reaches FAIL or SUCCESS. The read label appears only for
     * successful single-chat sends: "已读" in grey once acknowledged, otherwise "未读" in red. A
     * non-empty union id then blanks the text while leaving the view's visibility as set above.
     */
    private void setStatus(EMMessage message) {
        progress.setVisibility(message.status() == EMMessage.Status.FAIL
                || message.status() == EMMessage.Status.SUCCESS
                ? View.GONE : View.VISIBLE);
        tvReadState.setVisibility(message.getChatType() == EMMessage.ChatType.Chat
                && message.status() == EMMessage.Status.SUCCESS
                ? View.VISIBLE : View.GONE);

        tvReadState.setText(message.getChatType() == EMMessage.ChatType.Chat
                ? message.isAcked() ? "已读" : "未读" : null);
        tvReadState.setTextColor(ContextCompat.getColor(getContext(), message.isAcked() ? R.color.c66666 : R.color.holo_red_light));
        if (!TextUtils.isEmpty(AppPreference.getInstance().getKeyUnoinId())) {
            tvReadState.setText(null);
        }
    }

    Context getContext() {
        return itemView.getContext();
    }

}
