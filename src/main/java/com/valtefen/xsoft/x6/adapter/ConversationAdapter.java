/*
 * Binds each chat conversation to a data-bound row. The title, avatar and member count come from
 * the group or user resolved from the conversation's last message. The summary line comes from the
 * stored draft or that message, followed by the time and the unread badge. getSummary reads the
 * Draft DAO on every bind and wraps draft text in a colored mark through withMark. Taps go through
 * the view holder's ClickHandlers to the base adapter's item listener.
 */
package com.valtefen.xsoft.x6.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ListConversationItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.Date;
import java.util.List;

/**
 * The chats of the message tab: who (user or group with its size), the last message or the draft,
 * the time of the last message and the unread count. Rows slide open to a delete button.
 */
public class ConversationAdapter extends BaseRecyclerViewAdapter<EMConversation, ConversationAdapter.ConversationViewHolder> {
    /**
     * The layout inflated for every row; it must bind to ListConversationItemBinding, since the
     * inflate result is used as that type.
     */
    private final int mLayoutItemId;

    public ConversationAdapter(Context context, List<EMConversation> data, int layoutItemId) {
        super(context, data);
        mLayoutItemId = layoutItemId;
    }

    @Override
    public ConversationViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ListConversationItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), mLayoutItemId, parent, false);
        return new ConversationViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ConversationViewHolder holder, int position) {
        ListConversationItemBinding binding = holder.itemBinding;
        EMConversation conversation = getItem(position);
        EMMessage lastMessage = conversation.getLastMessage();

        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            UserGroup group = EMChatHelper.getUserGroup(lastMessage);
            // Without a resolved group, the raw conversation id stands as the title.
            binding.tvUsername.setText(group != null ? group.getName() : conversation.conversationId());
            // The count label is hidden both for an unresolved group and for a group with zero
            // children.
            binding.tvMemberCount.setVisibility(group != null && group.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            if (group != null) {
                binding.tvMemberCount.setText(getContext().getString(R.string.format_conversation_member_count, group.getChildCount()));
            }
            // A group with no logo, or an unresolved group, shows the bundled group icon.
            if (group != null && !TextUtils.isEmpty(group.getLogo())) {
                FrescoUtil.loadGroupAvatar(group.getLogo(), binding.avatar);
            } else {
                FrescoUtil.loadImageResourceId(R.drawable.ic_contact_group, binding.avatar);
            }
        } else {
            // Any conversation that is not a group chat is shown as a one-to-one chat, with the
            // peer taken from the last message.
            BaseUser user = EMChatHelper.getUser(lastMessage);
            binding.tvUsername.setText(user.getNameOrNickname());
            binding.tvMemberCount.setVisibility(View.GONE);
            FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(), binding.avatar);
        }

        binding.tvMessage.setText(getSummary(conversation.conversationId(), lastMessage));
        // getMsgTime is milliseconds since the epoch, so it converts straight into a Date.
        binding.tvDate.setText(DateUtil.getChatDate(new Date(lastMessage.getMsgTime()), true));

        int unread = conversation.getUnreadMsgCount();
        binding.tvUnreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped: 150 shows as "99+", while 7 shows as "7".
        binding.tvUnreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /**
     * "[有人@我]" and the mention when someone mentioned me in the group, else "[草稿]" and the
     * unsent text, else the last message.
     */
    private CharSequence getSummary(String conversationId, EMMessage lastMessage) {
        // Drafts are keyed by conversation id, so this is a database read on every bind.
        Draft draft = DaoHelper.getDraftDao().load(conversationId);
        // A stored mention wins over the typed draft, so a row with both shows only the mention.
        if (draft != null && !TextUtils.isEmpty(draft.getMsgStr())) {
            return withMark(R.string.conversation_alert_me, draft.getMsgStr());
        }
        if (draft != null && !TextUtils.isEmpty(draft.getDraft())) {
            return withMark(R.string.conversation_draft, draft.getDraft());
        }
        return EMChatHelper.getMessage(getContext(), lastMessage);
    }

    private CharSequence withMark(int markId, String text) {
        // Only the mark gets the color. The span covers 0 to the mark's length and, being
        // exclusive at both ends, does not spread over the appended text. For a 4-character mark
        // the span is 0..4, and the text starting at 4 stays uncolored.
        SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(markId));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.conversation_mark)),
                0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.append(text);
    }

    public static class ConversationViewHolder extends BaseViewHolder {
        /**
         * Held so the bind step can reach the row's views through the generated binding.
         */
        final ListConversationItemBinding itemBinding;

        public ConversationViewHolder(ListConversationItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
            // a tap on the row content or on the delete button reaches the list's listener
            // with the tapped view
            binding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at bind time, so it follows moves.
                    // RecyclerView gives NO_POSITION (-1) for a row that is being removed.
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                }
            });
        }
    }
}
