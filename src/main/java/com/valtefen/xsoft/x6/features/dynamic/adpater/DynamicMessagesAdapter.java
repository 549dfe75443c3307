/*
 * Binds a paged list of notification messages. Each row shows the operator's name and avatar, the
 * message time, an optional thumbnail of the related dynamic, and a text chosen by message type.
 * It extends LoadMoreAdapter and supplies only the default item holder and its binding.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDynamicMessageItemBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicMessage;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicMessageContent;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.Calendar;
import java.util.List;

public class DynamicMessagesAdapter
        extends LoadMoreAdapter<DynamicMessage, DynamicMessagesAdapter.DynamicMessagesViewHolder> {
    private static final String TAG = "DynamicMessagesAdapter";

    public DynamicMessagesAdapter(Context context, List<? extends DynamicMessage> list) {
        super(context, list);
    }

    @Override
    public DynamicMessagesViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListDynamicMessageItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_dynamic_message_item, parent, false);
        // TextView passes setText input through its filters, so every content string bound below,
        // whether fixed text or the comment, goes through DynamicContentInputFilter.
        binding.tvContent.setFilters(new InputFilter[] {new DynamicContentInputFilter(getContext())});
        return new DynamicMessagesViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(DynamicMessagesViewHolder holder, int position) {
        ListDynamicMessageItemBinding binding = holder.binding;
        DynamicMessage message = getItem(position);
        User user= message.getOperator();
        // A message without an operator shows no name here and the default avatar below.
        binding.tvUsername.setText(user == null ? null : user.getName());

        // msgTime is read as epoch milliseconds and wrapped in a Calendar for
        // DateUtil.formatDynamicDateString.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(message.getMsgTime());
        binding.tvDate.setText(DateUtil.formatDynamicDateString(c));

        if (user == null) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_default_avatar, binding.avatar);
        } else {
            FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(), binding.avatar);
        }

        DynamicMessageContent content = message.getDynamic();
        if (content == null) {
            // Loading a transparent resource before hiding replaces any picture left over from a
            // recycled row, so it cannot reappear when the view is shown again.
            FrescoUtil.loadImageResourceId(R.color.transparent, binding.picture);
            binding.picture.setVisibility(View.GONE);
        } else {
            DynamicImage img = content.getImg();
            // The thumbnail is shown only when the dynamic has an image with a non-empty path.
            // Otherwise it is cleared and hidden the same way as for a missing dynamic.
            if (img == null || TextUtils.isEmpty(img.getImg())) {
                FrescoUtil.loadImageResourceId(R.color.transparent, binding.picture);
                binding.picture.setVisibility(View.GONE);
            } else {
                FrescoUtil.loadImage(FrescoUtil.getImageUri(img.getImg(), "thumb"), binding.picture);
                binding.picture.setVisibility(View.VISIBLE);
            }
        }

        String type = message.getType();
        // Calling equals on the constants means a null type matches none of "@", "点赞" or "分享" and
        // falls through to the comment text without an exception. For example, type "点赞" shows
        // "赞了你".
        if ("@".equals(type)) {
            binding.tvContent.setText("@了你");
        } else if ("点赞".equals(type)) {
            binding.tvContent.setText("赞了你");
        } else if ("分享".equals(type)) {
            binding.tvContent.setText("分享了你");
        } else {
            binding.tvContent.setText(message.getComment());
        }
    }

    static class DynamicMessagesViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListDynamicMessageItemBinding binding;

        public DynamicMessagesViewHolder(ListDynamicMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
