/*
 * Renders a voice message with its duration, a play icon or playing animation, and unread and
 * progress markers for received messages. onBindViewHolder reads the length from the voice body
 * and asks setPlaying to compare this message against the adapter's VoicePlaying state. Only the
 * message whose id matches a VoicePlaying that is playing gets the animated drawable. Every other
 * bind resets to the static icon, which is how a recycled row stops showing the animation.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.features.chat.other.VoicePlaying;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

public class VoiceViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    private ImageView vMsgContent;
    private ImageView ivReadStatus;

    public VoiceViewHolder(T binding, EMSendMessageCallBack callBack) {
        super(binding, callBack);
        vMsgContent = (ImageView) itemView.findViewById(R.id.v_msg_content);
        ivReadStatus = (ImageView) itemView.findViewById(R.id.iv_read_status);
    }


    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        // The length is shown followed by a double-quote mark, e.g. 12 becomes 12".
        binding.setVariable(BR.timeLength, body.getLength() + "\"");

        setPlaying(adapter.getVoicePlaying(), vMsgContent, message);
        // Unread and progress markers are only touched for received messages; sent messages leave
        // them as the layout or base class set them.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            ivReadStatus.setVisibility(message.isListened() ? View.GONE : View.VISIBLE);
            // Progress stays visible for any status other than FAIL or SUCCESS.
            progress.setVisibility(message.status() == EMMessage.Status.FAIL || message
                    .status() == EMMessage.Status.SUCCESS ? View.GONE : View.VISIBLE);
        }
    }

    void setPlaying(VoicePlaying playing, ImageView imageView, EMMessage voiceMessage) {
        // Clearing first drops any view animation left over from the row's previous message.
        imageView.clearAnimation();
        // Playback is matched by message id, so each row decides on its own whether it is the
        // active one; a null VoicePlaying means nothing is playing.
        if (playing != null
                && playing.isPlaying()
                && voiceMessage.getMsgId().equals(playing.getMsgId())) {
            // The animation drawable depends on direction: the send animation for SEND and the
            // received animation otherwise.
            AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat
                    .getDrawable(imageView.getContext(), voiceMessage
                            .direct() == EMMessage.Direct.SEND ? R.drawable
                            .anim_chat_send_voice_playing : R.drawable
                            .anim_chat_received_voice_playing);
            imageView.setImageDrawable(animationDrawable);
            animationDrawable.start();
        } else {
            imageView.setImageResource(voiceMessage.direct() == EMMessage.Direct.SEND ? R.drawable
                    .ic_chat_send_voice_play : R.drawable.ic_chat_received_voice_play);
        }
    }
}
