/*
 * Lists the images picked for a new post, plus a trailing add cell while fewer than nine are
 * chosen. getItemCount and getDefaultItemViewType both work out the add cell from the base class's
 * real count. remove sends an extra notification when that cell goes away. Clicks on every cell
 * are forwarded with their view type, so the add cell can be told apart from an image.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListPublishImageItemBinding;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.io.File;
import java.util.Collection;
import java.util.List;

public class PublishDynamicImageAdapter extends BaseRecyclerViewAdapter<MediaImage, PublishDynamicImageAdapter.ImageViewHolder> {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ADD = 1;

    public PublishDynamicImageAdapter(Context context, List<MediaImage> data) {
        super(context, data);
    }

    @Override
    public void setData(Collection<? extends MediaImage> data) {
        super.setData(data);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // The extra row is the add cell, shown only for 1 to 8 images. For example, 3 images give
        // 4 rows, while 0 images give 0 rows and 9 give 9, neither with an add cell.
        if (count > 0 && count < 9) {
            return count + 1;
        }
        return count;
    }

    @Override
    public MediaImage remove(int index) {
        // With one image the adapter shows 2 rows. Removing that image drops getItemCount to 0, so
        // the add cell at position 1 is announced as removed here too.
        if (getItemCount() == 2)
            notifyItemRemoved(1);
        return super.remove(index);
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // The add cell sits at the index equal to the real image count, for example position 3
        // when 3 images are held.
        if (super.getItemCount() < 9 && position == super.getItemCount()) {
            return TYPE_ADD;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public ImageViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        switch (viewType) {
            case TYPE_ADD:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_add_image_item, parent, false);
                break;

            default:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_publish_image_item, parent, false);
                break;
        }

        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ImageViewHolder holder, int position) {

        // Only image cells are bound, since the add cell has no MediaImage at its position.
        if (holder.getItemViewType() == TYPE_DEFAULT) {
            ListPublishImageItemBinding binding = (ListPublishImageItemBinding) holder.binding;

            MediaImage mi = getItem(position);
            // Picked images are local files, decoded by Fresco at 100×100 from their original
            // path.
            FrescoUtil.loadImage(Uri.fromFile(new File(mi.getOriginalPath())), binding.ivPicture, 100, 100);
        }
    }

    static class ImageViewHolder extends BaseViewHolder {
        ViewDataBinding binding;

        public ImageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 2: 点击事件的绑定变量
            binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, getAdapterPosition(), getItemViewType());
                }
            });
        }
    }
}
