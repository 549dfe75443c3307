/*
 * Lists media items for picking. An item whose type is anything but MediaItem.Type.DEFAULT gets
 * the camera layout and is left unbound, while images and videos get a 200x200 thumbnail and a
 * checkbox. The selection lives in mSelectedItems, apart from the data list. Each bind sets the
 * checkbox from contains(), which goes through MediaItem.equals, so items match by class and id.
 * addSelected, removeSelected and clearSelected refresh no row; only setSelectedList calls
 * notifyDataSetChanged.
 */
package com.valtefen.xsoft.x6.features.photo.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

public class PhotoSelectorAdapter extends BaseRecyclerViewAdapter<MediaItem, PhotoSelectorAdapter.PhotoViewHolder> {
    private static final String LOG_TAG = "PhotoSelectorAdapter";
    /**
     * Only read in onBindDefaultViewHolder, where a value above 1 shows the checkboxes and 1 or
     * less hides them.
     */
    private int maxSelectedNumber;
    private final static int TYPE_CAMERA_VIEW = 0;//相机View
    private final static int TYPE_ITEM_VIEW = 1;//Item
    /**
     * addSelected does not check for duplicates, so the same item can be listed twice, and
     * removeSelected then drops only the first match.
     */
    private ArrayList<MediaItem> mSelectedItems = new ArrayList<>();

    public PhotoSelectorAdapter(Context context, ArrayList<? extends MediaItem> datasource, int maxSelectedNumber) {
        // The unchecked cast lets a list of any MediaItem subtype back the adapter; the adapter
        // only reads items from it as MediaItem.
        super(context, (ArrayList<MediaItem>) datasource);
        this.maxSelectedNumber = maxSelectedNumber;
    }

    public void addSelected(MediaItem item) {
        if (item != null) {
            mSelectedItems.add(item);
        }
    }

    public void removeSelected(MediaItem item) {
        mSelectedItems.remove(item);
    }

    public void clearSelected() {
        mSelectedItems.clear();
    }

    public ArrayList<MediaItem> getSelectedList() {
        // Returns the live list, so changes the caller makes alter the adapter's selection
        // directly.
        return mSelectedItems;
    }

    public int getSelectedSize() {
        return mSelectedItems.size();
    }

    public void setSelectedList(ArrayList<MediaItem> selected) {
        // A null argument keeps the current selection; otherwise the elements are copied in and
        // every row is rebound.
        if (selected != null) {
            mSelectedItems.clear();
            mSelectedItems.addAll(selected);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getDefaultItemViewType(int position) {
        MediaItem item = getItem(position);
        // Any value other than DEFAULT (0), such as CAMERA (2), selects TYPE_CAMERA_VIEW.
        if (item.getType() != MediaItem.Type.DEFAULT)//非默认类型，则使用拍摄的View
        {
            return TYPE_CAMERA_VIEW;
        }
        return TYPE_ITEM_VIEW;
    }

    @Override
    public PhotoViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType != TYPE_CAMERA_VIEW) {//如果不是拍摄按钮类型，则使用图片Item
            view = inflate(R.layout.list_photo_selector_item, parent, false);
        } else {
            view = inflate(R.layout.list_photo_selector_camera_item, parent, false);
        }

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindDefaultViewHolder(PhotoViewHolder holder, int position) {
        MediaItem item = getItem(position);
        // Camera cells are left as inflated; nothing is bound for them.
        if (holder.getItemViewType() != TYPE_CAMERA_VIEW) {
            String thumbnailsPath = null;
            // Images load from their full original file and videos from their stored thumbnail
            // path; any other subclass leaves the path null.
            if (item instanceof MediaImage) {
                thumbnailsPath = ((MediaImage) item).getOriginalPath();
            } else if (item instanceof MediaVideo) {
                thumbnailsPath = ((MediaVideo) item).getThumbnails();
            }

            Log.i(LOG_TAG, "position " + position + "thumbnails " + thumbnailsPath);

            holder.cbtnPicture.setChecked(mSelectedItems.contains(item));
            // Null becomes "" so that new File(...) does not throw NullPointerException.
            if (thumbnailsPath == null) {
                thumbnailsPath = "";
            }

            Uri uri = Uri.fromFile(new File(thumbnailsPath));
            if (maxSelectedNumber > 1) {//允许选择多张
                holder.cbtnPicture.setVisibility(View.VISIBLE);
            } else {
                holder.cbtnPicture.setVisibility(View.GONE);
            }
            FrescoUtil.loadImage(uri, holder.ivPicture, 200, 200);
        }
    }

    @Override
    public int getItemCount() {
        return this.getData().size();
    }

    static class PhotoViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        SimpleDraweeView ivPicture; //图片
        CheckBox cbtnPicture;//勾选图片
        TextView tvName;//图片名称

        public PhotoViewHolder(View view) {
            super(view);

            ivPicture = (SimpleDraweeView) view.findViewById(R.id.iv_picture);
            cbtnPicture = (CheckBox) view.findViewById(R.id.cbtn_picture);
            tvName = (TextView) view.findViewById(R.id.name);
        }
    }

}
