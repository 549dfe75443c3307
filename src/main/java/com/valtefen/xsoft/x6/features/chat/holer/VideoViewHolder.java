/*
 * Displays a video message as its thumbnail image and shows a progress indicator while the video
 * is busy. The thumbnail comes from setVideoThumbnail. When the layout has a progress view, it is
 * visible if the message's downloadStatus attribute is 1 or the message status is INPROGRESS.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;

import java.io.File;

public class VideoViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    private SimpleDraweeView vMsgContent;

    public VideoViewHolder(T binding, EMSendMessageCallBack callBack) {
        super(binding, callBack);
        vMsgContent = (SimpleDraweeView) itemView.findViewById(R.id.v_msg_content);
    }

    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        setVideoThumbnail(body);
        if (progress != null) {
            // downloadStatus defaults to 0 when the attribute is absent, so for such messages only
            // the send status decides visibility.
            int downloadStatus = message.getIntAttribute("downloadStatus", 0);
            progress.setVisibility(downloadStatus == 1 || message.status() == EMMessage.Status
                    .INPROGRESS ? View.VISIBLE : View.GONE);
        }
    }

    // Prefer the local thumbnail file, fall back to the remote one
    private void setVideoThumbnail(final EMVideoMessageBody videoBody) {
        String remoteThumbnailUrl = videoBody.getThumbnailUrl();
        String localThumb = videoBody.getLocalThumb();
        // The local path is used only if it is non-empty and the file still exists; e.g. a deleted
        // local file falls through to the remote URL.
        if (!TextUtils.isEmpty(localThumb)) {
            File file = new File(localThumb);
            if (file.exists()) {
                FrescoUtil.loadImage(Uri.fromFile(file), vMsgContent);
                return;
            }
        }
        // When both sources are empty, nothing is loaded and the view keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(remoteThumbnailUrl)) {
            FrescoUtil.loadImage(Uri.parse(remoteThumbnailUrl), vMsgContent);
        }
    }
}
