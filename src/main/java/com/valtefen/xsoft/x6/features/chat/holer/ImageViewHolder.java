/*
 * Displays image-type chat messages in one SimpleDraweeView, picking the source from message
 * attributes. msgtype "image" means a URL held in a text body. A big-expression flag means an
 * animated asset. Otherwise the image body's local file is used, or its remote URL if that file is
 * absent. Each load attaches an ImageListener that resizes the view to the image's aspect ratio
 * within width and height limits once the final image arrives.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.EmojiUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    private SimpleDraweeView vMsgContent;

    public ImageViewHolder(T viewDataBinding, EMSendMessageCallBack callback) {
        super(viewDataBinding, callback);
        vMsgContent = (SimpleDraweeView) itemView.findViewById(R.id.v_msg_content);
    }



    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        String msgType = message.getStringAttribute("msgtype", null);
        boolean isBigExpression = message.getBooleanAttribute("em_is_big_expression", false);
        if ("image".equals(msgType)){ //图片链接消息，url 在文本消息体中
            // For this message kind the body is a text body whose whole text is parsed as the
            // image URI.
            EMTextMessageBody body = (EMTextMessageBody)message.getBody();
            Uri uri = Uri.parse(body.getMessage());
            FrescoUtil.loadImage(uri,vMsgContent, new ImageListener(vMsgContent),200,200);
        } else if (isBigExpression){ //绘制大表情图片
            String emInfo = message.getStringAttribute("em_expression_id", null);
            EmojiIcon emojiIcon = EmojiUtil.getBigEmoji(emInfo);
            Uri uri = Uri.parse("asset:///" + (emojiIcon != null ? emojiIcon.getBigIconPath() : ""));
            FrescoUtil.loadGif(uri,vMsgContent, new ImageListener(vMsgContent));
        } else {
            EMImageMessageBody body = (EMImageMessageBody)message.getBody();
            File file = new File(body.getLocalUrl());
            // Prefers the file on disk and falls back to the remote URL when getLocalUrl names no
            // existing file.
            Uri uri = file.exists() ? Uri.fromFile(file) : Uri.parse(body.getRemoteUrl());
            FrescoUtil.loadImage(uri,vMsgContent, new ImageListener(vMsgContent),200,200);
        }
    }



    /**
     * Static, holding the view through a WeakReference, so a pending image request does not keep
     * the view alive once it is released.
     */
    private static class ImageListener extends BaseControllerListener<ImageInfo> {

        private WeakReference<SimpleDraweeView> reference;

        ImageListener(SimpleDraweeView simpleDraweeView) {
            reference = new WeakReference<>(simpleDraweeView);
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            super.onFinalImageSet(id, imageInfo, anim);
            SimpleDraweeView draweeView = reference.get();
            if(draweeView != null){
                DisplayMetrics dm = draweeView.getResources().getDisplayMetrics();
                ViewGroup.LayoutParams params = draweeView.getLayoutParams();

                int locWidth = imageInfo.getWidth();

                // Width divided by height; a 300x600 image gives 0.5.
                float asRatio = (float) locWidth / (float) imageInfo.getHeight();
                int maxWidth = (int) draweeView.getResources().getDimension(R.dimen.chat_maxWidth);
                // The height cap is 35% of screen height, and the minimum width is 70% of
                // chat_maxWidth.
                int maxHeight = (int) (dm.heightPixels * 0.35);
                int minWidth = (int)(maxWidth * 0.7);
                // Worked case: with maxWidth 600, a 300x600 image is raised to 420. It stays 420
                // because it is under 600, and locHeight becomes 840. On a 2000px screen maxHeight
                // is 700, so the width becomes 700*0.5 = 350.
                if (locWidth < minWidth){
                    locWidth = minWidth;
                }
                if (locWidth > maxWidth){
                    locWidth = maxWidth;
                } else {
                    // With COMPLEX_UNIT_PX the conversion returns the pixel value unchanged.
                    locWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (float) locWidth, dm);
                }
                int locHeight = (int) (locWidth / asRatio);
                // Height wraps and setAspectRatio derives it from the chosen width, so only the
                // width needs clamping.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = locHeight > maxHeight ? (int)(maxHeight * asRatio) : locWidth;
                draweeView.setLayoutParams(params);
                draweeView.setAspectRatio(asRatio);
            }
        }
    }
}
