/*
 * Binds system-notice rows: the message's text body is shown, type -2 notices in a light grey with
 * no timestamp, and all others with the timestamp divider and a darker grey. The base bind is not
 * called, so name, avatar, send status, status callback and read receipts are never handled here.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.support.v4.content.ContextCompat;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.databinding.ListChatSysMsgBinding;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class SystemMessageViewHolder extends MessageViewHolder<ListChatSysMsgBinding> {

    public SystemMessageViewHolder(ListChatSysMsgBinding binding, EMSendMessageCallBack messageListener) {
        super(binding, messageListener);
    }

    @Override
    public void onBindViewHolder(ChatAdapter chatAdapter, int position) {
        this.message = chatAdapter.getItem(position);
        EMMessage message = chatAdapter.getItem(position);
        // The cast assumes a text body; any other body type throws ClassCastException.
        EMTextMessageBody msgBody = (EMTextMessageBody) message.getBody();
        binding.tvSysMsg.setText(msgBody.getMessage());
        // A non-numeric "type" attribute throws NumberFormatException; a missing one counts as 0.
        int type = Integer.valueOf(message.getStringAttribute("type", "0"));
        if (type == -2) {
            binding.tvSysMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.c9c9c9));
        } else {
            setTimestamp(chatAdapter, message, position);
            binding.tvSysMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        }
    }
}
