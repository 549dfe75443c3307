/*
 * Supplies cells for a nine-grid image layout from a list whose items may be URL or path strings,
 * DynamicImage entries, or other objects such as VideoToH5dBean that are shown as videos. getView
 * recycles views by storing an ImageViewHolder in the view's tag. It then picks a loading path by
 * the item's runtime type and sets the video icon to match. setData swaps the list reference and
 * notifies observers, and getData returns that same list.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListDynamicImageItemBinding;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.widget.NineGridLayout;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

// 动态列表的图片处理
@NBSInstrumented
public class DynamicImagesGridAdapter extends BaseAdapter {
    private static final String TAG = "DynamicImagesAdapter";


    private final DisplayMetrics mMetrics;

    private ArrayList<Object> mData;
    private LayoutInflater mInflater;

    public DynamicImagesGridAdapter(Context context, ArrayList<Object> data) {
        mMetrics = context.getResources().getDisplayMetrics();
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<Object> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getItem, which reads mData directly, is not called
        // for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the data does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // The holder is kept in the root view's tag, so a recycled convertView gives back its
        // binding without another inflate.
        if (convertView == null) {
            ListDynamicImageItemBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.list_dynamic_image_item, parent, false);
            holder = new ImageViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        Object image = getItem(position);
        if (image instanceof String) {
            Uri uri = Uri.parse(image.toString());
            String imgUrl = ((String) image);
            // Strings containing either host marker are treated as remote images and loaded
            // through the "thumb" URI with ",common" removed. Any other string is parsed as a
            // local URI and decoded at 100×100.
            if (imgUrl.contains("203.0.113.10:8000") ||imgUrl.contains("images.example") ) {
                // 该图片已上传到服务器
                FrescoUtil.loadImage(FrescoUtil.getImageUri(imgUrl.replace(",common",""), "thumb"),
                        holder.binding.simpleDraweeView);
            } else {
                // 图片还没有上传服务器，这里应该显示本地图片
                FrescoUtil.loadImage(uri, holder.binding.simpleDraweeView, 100, 100);
            }
            // A recycled view may have shown a video before, so each image branch hides the icon
            // explicitly.
            holder.binding.videoIcon.setVisibility(View.GONE);
        } else if (image instanceof DynamicImage) {
            Gson gson = new Gson();
            // The JSON round trip builds a separate DynamicImage from the item's serialized
            // fields, and the rest of this branch reads that copy rather than the list element.
            image = gson.fromJson(gson.toJson(image), DynamicImage.class);
            // The image's width and height are stored on the holder, in fields it inherits from
            // NineGridLayout.NineGridViewHolder.
            holder.width = ((DynamicImage) image).getW();
            holder.height = ((DynamicImage) image).getH();
            FrescoUtil.getImageUri(((DynamicImage) image).getImg(), "thumb");
            FrescoUtil.loadImage(FrescoUtil.getImageUri(((DynamicImage) image).getImg(), "thumb")
                    , holder.binding.simpleDraweeView);
            holder.binding.videoIcon.setVisibility(View.GONE);
        } else {
            // Any item that is neither a String nor a DynamicImage is shown as a video with the
            // icon visible. Only a VideoToH5dBean gets a cover image here.
            holder.binding.videoIcon.setVisibility(View.VISIBLE);

            if (image instanceof VideoToH5dBean) {
                VideoToH5dBean videoToH5dBean = (VideoToH5dBean) image;
                // With an empty cover URL the drawee is cleared.
                if (!TextUtils.isEmpty(videoToH5dBean.getImgsUrl())) {
                    FrescoUtil.loadImage(Uri.parse(videoToH5dBean.getImgsUrl())
                            , holder.binding.simpleDraweeView);
                } else {
                    holder.binding.simpleDraweeView.setImageURI((Uri) null);
                }
            }

        }
        return convertView;
    }

    public ArrayList<Object> getData() {
        return mData;
    }

    final private static class ImageViewHolder extends NineGridLayout.NineGridViewHolder {
        ListDynamicImageItemBinding binding;

        ImageViewHolder(ListDynamicImageItemBinding binding) {
            this.binding = binding;
        }
    }
}
