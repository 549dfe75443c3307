/*
 * Renders a mixed list of comments, likes and retweets for one dynamic entry in a RecyclerView.
 * getDefaultItemViewType maps each item's class to a TYPE_* constant, and
 * onCreateDefaultViewHolder inflates the layout for that type. onBindDefaultViewHolder then
 * dispatches to setComment, setLike or setRetweet, which cast both the item and the holder's
 * binding back to their concrete types. Likes and retweets share one layout and binding class, so
 * setLike and setRetweet fill the same fields. Every holder binds an onClick variable that reports
 * the adapter position and view type to onItemClick.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDynamicCommentItemBinding;
import com.valtefen.xsoft.x6.databinding.ListDynamicLikeItemBinding;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicRetweet;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.EmojiInputFilter;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 有多种viewType，具体参见TYPE_*
 */
public class DynamicDetailAdapter extends BaseRecyclerViewAdapter<Object, DynamicDetailAdapter.DynamicDetailViewHolder> {
    /**
     * 评论
     */
    public static final int TYPE_COMMENT_VIEW = 0;
    /**
     * 点赞
     */
    public static final int TYPE_LIKE_VIEW = 1;
    /**
     * 分享
     */
    public static final int TYPE_RETWEET_VIEW = 2;

    public DynamicDetailAdapter(Context context, ArrayList<?> data) {
        super(context, data);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // Only comments and likes are checked, so any other object falls through to
        // TYPE_RETWEET_VIEW. setRetweet then casts it to DynamicRetweet, so an item outside the
        // three entity types throws ClassCastException when bound.
        Object item = getItem(position);
        if (item instanceof DynamicComment) {
            return TYPE_COMMENT_VIEW;
        }

        if (item instanceof DynamicLike) {
            return TYPE_LIKE_VIEW;
        }

        return TYPE_RETWEET_VIEW;
    }

    @Override
    public DynamicDetailViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        switch (viewType) {
            case TYPE_COMMENT_VIEW: {
                ListDynamicCommentItemBinding b = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_dynamic_comment_item, parent, false);
                // TextView runs setText input through its filters, so every comment string set
                // later in setComment passes through EmojiInputFilter before it is shown.
                b.tvContent.setFilters(new InputFilter[]{new EmojiInputFilter(getContext())});
                binding = b;
                break;
            }
            case TYPE_LIKE_VIEW: {
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_dynamic_like_item, parent, false);
                break;
            }
            case TYPE_RETWEET_VIEW: {
                // Retweet rows reuse the like layout, which is why setRetweet can cast the binding
                // to ListDynamicLikeItemBinding.
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_dynamic_like_item, parent, false);
                break;
            }
        }

        return new DynamicDetailViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(DynamicDetailViewHolder holder, int position) {
        // Dispatch uses the holder's view type, which came from getDefaultItemViewType for the
        // same item, so the casts inside each setter match the inflated binding.
        switch (holder.getItemViewType()) {
            case TYPE_COMMENT_VIEW: {
                setComment(holder, position);
                break;
            }
            case TYPE_LIKE_VIEW: {
                setLike(holder, position);
                break;
            }

            case TYPE_RETWEET_VIEW: {
                setRetweet(holder, position);
                break;
            }
        }
    }

    private void setComment(DynamicDetailViewHolder holder, int position) {
        DynamicComment item = (DynamicComment) getItem(position);
        ListDynamicCommentItemBinding binding = (ListDynamicCommentItemBinding) holder.binding;

        binding.avatar.setUid(item.getUid());
        binding.tvDate.setText(DateUtil.formatDynamicDateString(item.getCreateTime()));

        binding.tvName.setText(item.getNickname());
        binding.tvBusinessName.setText(item.getBusinessName());

        // A positive receiver id marks a reply. The text becomes the reply label in grey, then the
        // receiver's nickname in the name colour, two spaces, and the comment. For example,
        // nickname "abc" and comment "ok" give the label followed by "abc  ok", with the label and
        // "abc" each carrying a colour span. Otherwise only the plain comment is shown.
        if (item.getReceiverId() > 0L) {
            SpannableStringBuilder sb = new SpannableStringBuilder(getContext().getString(R.string.reply));
            ForegroundColorSpan fcs = new ForegroundColorSpan(getContext().getResources().getColor(R.color.c_b3b3b3));
            sb.setSpan(fcs, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String receiverNickname = item.getReceiverNickname();
            // A null nickname is replaced with an empty string so the SpannableString is still
            // built; its colour span then covers zero characters.
            if (receiverNickname == null) {
                receiverNickname = "";
            }

            SpannableString s = new SpannableString(receiverNickname);
            s.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.dynamic_comment_name_text)),
                    0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb.append(s).append("  ").append(item.getComment());
            binding.tvContent.setText(sb);
        } else {
            binding.tvContent.setText(item.getComment());
        }

        // The avatar view gets the uid above and is loaded here from the logo, with the item's
        // gender passed to FrescoUtil along with it.
        FrescoUtil.loadThumbAvatar(item.getLogo(), item.getGender(), binding.avatar);
    }

    private void setLike(DynamicDetailViewHolder holder, int position) {
        DynamicLike item = (DynamicLike) getItem(position);
        ListDynamicLikeItemBinding binding = (ListDynamicLikeItemBinding) holder.binding;

        binding.tvName.setText(item.getNickname());
        binding.tvBusinessName.setText(item.getBusinessName());
        binding.tvDate.setText(DateUtil.formatDynamicDateString((item.getTimestamp())));

        FrescoUtil.loadThumbAvatar(item.getLogo(), item.getGender(), binding.avatar);
    }

    private void setRetweet(DynamicDetailViewHolder holder, int position) {
        DynamicRetweet item = (DynamicRetweet) getItem(position);
        ListDynamicLikeItemBinding binding = (ListDynamicLikeItemBinding) holder.binding;

        binding.tvName.setText(item.getNickname());
        binding.tvBusinessName.setText(item.getBusinessName());
        binding.tvDate.setText(DateUtil.formatDynamicDateString((item.getTimestamp())));

        FrescoUtil.loadThumbAvatar(item.getLogo(), item.getGender(), binding.avatar);
    }

    public static class DynamicDetailViewHolder extends BaseViewHolder {
        /**
         * Typed as the generic binding so one holder class serves all three layouts; each setter
         * casts it according to the view type.
         */
        public ViewDataBinding binding;

        public DynamicDetailViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 2: 点击事件的绑定变量
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View v) {
                    // Position and view type are read at click time, so the callback reflects
                    // where the row sits after inserts or removals, not where it was first bound.
                    onItemClick(v, getAdapterPosition(), getItemViewType());
                }
            });
        }
    }
}
