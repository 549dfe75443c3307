/*
 * Shows a plain text chat message with emoji images and tappable phone-like digit runs.
 * onBindViewHolder takes the text body and runs it through convertMessage, which first lets
 * EmojiUtil build a Spannable and then attaches a PhoneSpan to each match of the phone pattern.
 * The result goes into the binding. Setting LinkMovementMethod on the TextView is what routes taps
 * to those spans, and a long press on the text is forwarded to onItemLongClick with the adapter
 * position.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialog;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.EmojiUtil;
import com.android.common.util.ToastUtil;
import com.hyphenate.chat.EMTextMessageBody;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    private TextView tvMsgContent;

    public TextViewHolder(T binding, EMSendMessageCallBack callBack) {
        super(binding, callBack);
        tvMsgContent = (TextView) itemView.findViewById(R.id.tv_msg_content);
        tvMsgContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                // The result is returned so the framework knows whether the long press was
                // consumed.
                boolean handled = TextViewHolder.this.onItemLongClick(v, getAdapterPosition());
                NBSActionInstrumentation.onLongClickEventExit();
                return handled;
            }
        });
    }


    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);


        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // Without a movement method, taps never reach ClickableSpan.onClick.
        tvMsgContent.setMovementMethod(LinkMovementMethod.getInstance());

        binding.setVariable(BR.message, convertMessage(txtBody.getMessage()));
    }

    private Spannable convertMessage(String text) {
        Spannable span = EmojiUtil.getSmiledText(getContext(), text);

        // Make phone-number-like digit runs clickable
        Matcher matcher = Pattern.compile("((\\+86)|(86))?\\d{7,}").matcher(span);
        // The pattern is an optional "+86" or "86" prefix followed by seven or more digits; e.g.
        // in "tel 1234567890" the match spans offsets 4 to 14. Matching runs on the spannable
        // itself, so match offsets line up with span positions.
        while (matcher.find()) {
            final int startDigit = matcher.start();
            final int endDigit = matcher.end();
            // Each match gets its own PhoneSpan holding the matched text, prefix included.
            span.setSpan(new PhoneSpan(span.subSequence(startDigit, endDigit).toString()), startDigit,
                    endDigit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Opens a bottom sheet with call, copy and cancel actions for one matched number.
     */
    @NBSInstrumented
    private static class PhoneSpan extends ClickableSpan {
        private String mPhone;
        /**
         * Built on the first click and reused by later clicks on the same span instance.
         */
        private BottomSheetDialog mDialog;
        private ClipboardManager mClipboardManager;

        PhoneSpan(String phone) {
            mPhone = phone;
        }

        @Override
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            // A non-null tag on the widget consumes this one tap: the tag is cleared and no dialog
            // shows. The exit call before returning keeps the instrumentation enter/exit pair
            // balanced.
            if (widget.getTag() != null) {
                widget.setTag(null);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (mDialog == null) {
                mDialog = new BottomSheetDialog(widget.getContext());
                mClipboardManager = (ClipboardManager) widget.getContext().getSystemService(Context
                        .CLIPBOARD_SERVICE);
                View dialogContentView = LayoutInflater.from(widget.getContext()).inflate(R.layout
                        .dialog_chat_phone, null);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The cancel button matches no case and only reaches the dismiss below;
                        // the other two buttons also dismiss after their action.
                        switch (v.getId()) {
                            case R.id.btn_call:
                                AppUtils.dial(v.getContext(), mPhone);
                                break;
                            case R.id.btn_copy:
                                // Copies the number as plain text under the label "phone" and
                                // confirms with a short toast.
                                mClipboardManager.setPrimaryClip(ClipData.newPlainText("phone",
                                        mPhone));
                                ToastUtil.showShortToast(v.getContext(), R.string.copied);
                                break;
                        }
                        mDialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                };
                dialogContentView.findViewById(R.id.btn_call).setOnClickListener(onClickListener);
                dialogContentView.findViewById(R.id.btn_copy).setOnClickListener(onClickListener);
                dialogContentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
                mDialog.setContentView(dialogContentView);
            }
            mDialog.show();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
