/*
 * Renders an alert-style chat message whose "type" attribute decides how its JSON "content"
 * attribute is parsed. Types 1 and 5 parse as Dynamic, 2 as CustomerSea and 3 as EscapeChat. Each
 * branch sets the binding's title (a label, separator and subtitle from getTitle) and message
 * text, then setAlertImg fills the picture view. Empty content, an unmatched type or a null parse
 * result leave the bound values as they were. executePendingBindings applies everything at the
 * end.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.EscapeChat;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.util.JsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AlertMessageViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {

    /**
     * Looked up once in the constructor and reused on every bind of this holder.
     */
    private SimpleDraweeView sdvPicture;

    public AlertMessageViewHolder(T viewDataBinding, EMSendMessageCallBack callback) {
        super(viewDataBinding, callback);
        sdvPicture = (SimpleDraweeView) itemView.findViewById(R.id.sd_pic);
    }


    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        String content = message.getStringAttribute("content", "");
        // A missing type defaults to "0", which matches no branch. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int type = Integer.valueOf(message.getStringAttribute("type", "0"));
        if (!TextUtils.isEmpty(content)) {

            if (type == 1 || type == 5) { //动态
                Dynamic d = JsonUtil.json2Bean(content, Dynamic.class);
                if (d != null) {
                    // When the post has an original with a non-zero id, that original's content
                    // and images are shown instead of the outer post.
                    d = d.getOriginal() != null && d.getOriginal().getId() != 0 ? d.getOriginal() : d;
                    binding.setVariable(BR.title, getTitle("动态", EMChatHelper.getMessage(getContext(), message)));
                    binding.setVariable(BR.message, d.getContent());

                    // Only the first image is used. It may be a plain URL string or some other
                    // parsed object, and setAlertImg tells the two apart.
                    Object picUrl = d.getImgs() != null && d.getImgs().size() > 0 ? d.getImgs().get(0) : null;
                    setAlertImg(type,picUrl);
                }

            } else if (type == 2) { //分配
                CustomerSea data = JsonUtil.json2Bean(content, CustomerSea.class);

                if (data != null) {
                    String textContent = data.getCustomerName() + "\n" + data.getAddress();
                    // Only the text before the first comma becomes the subtitle; text without a
                    // comma is used whole.
                    String[] msg = EMChatHelper.getMessage(getContext(), message).toString().split(",");
                    binding.setVariable(BR.title, getTitle("分配", msg[0]));
                    binding.setVariable(BR.message, textContent);  //客户姓名\n地址
                    setAlertImg(type,null);
                }

            } else if (type == 3) { //流程审批
                EscapeChat data = JsonUtil.json2Bean(content, EscapeChat.class);
                if (data != null) {
                    String textContent = data.getApprovalObjInfo() + "\n" + data.getComment();
                    // For example, approval info "A1" gives the subtitle 项目A1的逃单申请.
                    CharSequence title = TextUtils.concat("项目", data.getApprovalObjInfo(), "的逃单申请");
                    binding.setVariable(BR.title,getTitle("审批",title));
                    binding.setVariable(BR.message, textContent);
                    setAlertImg(type,null);
                }
            }
        }
        // Applies the new variables immediately, so a recycled row does not keep showing the
        // previous message's values until the next frame.
        binding.executePendingBindings();
    }

    private CharSequence getTitle(CharSequence title1, CharSequence title2) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title1);
        // start marks where the separator begins, so both spans cover only " • ". For example,
        // title1 "动态" (length 2) gives spans over 2..5.
        int start = builder.length();
        builder.append(" • ");
        // The size is 16 dip because the flag is true. EXCLUSIVE_EXCLUSIVE keeps the
        // later-appended title2 from taking the separator's size and color.
        builder.setSpan(new AbsoluteSizeSpan(16, true), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(title2);
        return builder;
    }

    private void setAlertImg(int type,Object picUrl) {
        switch (type){
            case 1: //动态
            case 5:
                if (picUrl != null) {
                    if (picUrl instanceof String) {
                        FrescoUtil.loadImage(Uri.parse(picUrl.toString()), sdvPicture);
                    } else {
                        // A non-string element is written back to JSON with Gson and read as a
                        // DynamicImage, whose img is turned into a thumbnail URI.
                        String imageUri = new Gson().toJson(picUrl);
                        DynamicImage img = new Gson().fromJson(imageUri, DynamicImage.class);
                        FrescoUtil.loadImage(FrescoUtil.getImageUri(img.getImg(),"thumb"), sdvPicture);
                    }
                }else {
                    // With no first image, the fixed topic drawable is shown.
                    FrescoUtil.loadImageResourceId(R.drawable.ic_topic,sdvPicture);
                }
                break;
            case 2: //分配
                FrescoUtil.loadImageResourceId(R.drawable.ic_allocation,sdvPicture);
                break;
            case 3: //流程审批
                FrescoUtil.loadImageResourceId(R.drawable.ic_apply,sdvPicture);
                break;
        }
    }

}
