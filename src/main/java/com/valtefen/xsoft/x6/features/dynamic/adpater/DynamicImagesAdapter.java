/*
 * Shows a dynamic entry's images in a RecyclerView, each as a Fresco drawee loaded from the
 * image's "thumb" URI. Cells are square unless the list holds exactly one image, which is drawn at
 * its own width-to-height ratio.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDynamicImageItemBinding;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class DynamicImagesAdapter extends BaseRecyclerViewAdapter<DynamicImage, DynamicImagesAdapter.ImageViewHolder> {
    private static final String TAG = "DynamicImagesAdapter";

    final DisplayMetrics mMetrics = getContext().getResources().getDisplayMetrics();

    public DynamicImagesAdapter(Context context, List<DynamicImage> list) {
        super(context, list);
    }

    @Override
    public ImageViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListDynamicImageItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_dynamic_image_item, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ImageViewHolder holder, int position) {
        DynamicImage image = getItem(position);
        // The default ratio of 1 keeps multi-image cells square. A single 800×600 image gets
        // 800/600 ≈ 1.33, and the cast to float keeps the fraction that integer division would
        // drop.
        float ratio = 1;
        if (getItemCount() == 1) {
            // 只有单个图片，自己与真实宽高比显示
            ratio = (float) image.getW() / image.getH();
        }
        holder.binding.simpleDraweeView.setAspectRatio(ratio);
        // The "thumb" variant from FrescoUtil.getImageUri is requested in both the single-image
        // and multi-image cases.
        FrescoUtil.loadImage(FrescoUtil.getImageUri(image.getImg(), "thumb"), holder.binding.simpleDraweeView);
    }

    static class ImageViewHolder extends BaseViewHolder {
        ListDynamicImageItemBinding binding;

        public ImageViewHolder(ListDynamicImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
