/*
 * Shows a page of emoji icons in a RecyclerView and adds a delete key after pages of normal
 * emojis. getItemCount adds one slot when the first item is NORMAL, and getItem returns null past
 * the real data. A null item becomes the delete view, both when the view type is chosen and when
 * it is bound. Normal emojis load a drawable resource; big expressions load an asset image through
 * Fresco.
 */
package com.valtefen.xsoft.x6.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.DraweeView;

import java.util.List;

public class EmojiItemAdapter extends BaseRecyclerViewAdapter<EmojiIcon, EmojiItemAdapter.EmojiViewHolder> {

    /**
     * TYPE_DELETE_VIEW has no case in onCreateDefaultViewHolder, so the delete key uses the small
     * emoji layout.
     */
    private static final int TYPE_DELETE_VIEW = 2;
    private static final int TYPE_SMILE_VIEW = 0;
    private static final int TYPE_BIG_VIEW = 1;

    public EmojiItemAdapter(Context context, List<EmojiIcon> items) {
        super(context, items);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        final EmojiIcon emojiIcon = getItem(position);
        if (emojiIcon == null) return TYPE_DELETE_VIEW;
        switch (emojiIcon.getType()) {
            case NORMAL:
                return TYPE_SMILE_VIEW;
            case BIG_EXPRESSION:
                return TYPE_BIG_VIEW;
        }
        // Any other emoji type gets the small emoji layout.
        return TYPE_SMILE_VIEW;
    }

    @Override
    public int getItemCount() {
        // Example: 20 normal emojis give a count of 21, and position 20 is the delete slot. An
        // empty list gives 0, since getItem(0) is then null.
        if (getItem(0) != null && getItem(0).getType() == EmojiIcon.Type.NORMAL) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public EmojiIcon getItem(int position) {
        // Positions at or past the real data return null; this is what makes the extra delete slot
        // null.
        if (position >= super.getItemCount()) return null;
        return super.getItem(position);
    }

    @Override
    public EmojiViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_BIG_VIEW:
                view = getLayoutInflater().inflate(R.layout.list_emoji_big_item, parent, false);
                break;
            case TYPE_SMILE_VIEW:
            default:
                view = getLayoutInflater().inflate(R.layout.list_emoji_item, parent, false);

        }
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindDefaultViewHolder(EmojiViewHolder holder, int position) {
        final EmojiIcon emojiIcon = getItem(position);
        if (emojiIcon == null) {
            holder.draweeView.setImageResource(R.drawable.ic_input_delete_svg);
            return;
        }
        if (emojiIcon.getType() == EmojiIcon.Type.NORMAL) {
            holder.draweeView.setImageResource(emojiIcon.getIcon());
        } else {
            // Big expressions are read from the app assets by path, so the icon view in the big
            // layout must be a DraweeView for this cast to succeed.
            FrescoUtil.loadImage(Uri.parse("asset:///" + emojiIcon.getBigIconPath()), (DraweeView) holder.draweeView);
        }
    }

    static class EmojiViewHolder extends BaseViewHolder {

        ImageView draweeView;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            draweeView = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
