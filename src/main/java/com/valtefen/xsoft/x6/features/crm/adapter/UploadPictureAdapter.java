/*
 * Backs a picture grid for uploads in which position 0 is an add tile and later positions map
 * first to the original pictures, then to newly added ones. Removing an original moves it into a
 * deleted list, while removing a new picture just drops it, so a caller can later read which
 * originals went and which pictures are new. Newly added pictures accumulate across calls, and
 * each batch is inserted at the end of the list. Each picture loads from a local file path, then a
 * service path as a thumbnail, then a plain image URL.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListUploadPictureItemBinding;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPictureAdapter extends BaseRecyclerViewAdapter<WebPhoto.PhotoItem, UploadPictureAdapter.UploadPictureViewHolder> {
    /**
     * The view type for picture tiles.
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * The view type of the add tile, which is always at position 0.
     */
    public static final int TYPE_ADD = 1;

    /**
     * Taken from getData() at construction. getItemCount, getItem and remove all index this list.
     */
    private ArrayList<WebPhoto.PhotoItem> mOriginalData;
    private ArrayList<WebPhoto.PhotoItem> mNewAddedPictures;
    /**
     * Collects the original pictures removed through remove, in the order they were removed.
     */
    private ArrayList<WebPhoto.PhotoItem> mDeletedPictures = new ArrayList<>(3);


    public UploadPictureAdapter(Context context, List<? extends WebPhoto.PhotoItem> datas) {
        super(context, datas);
        mOriginalData = getData();

    }

    public ArrayList<WebPhoto.PhotoItem> getDeletedPictures() {
        return mDeletedPictures;
    }

    public void setDeletedPictures(ArrayList<WebPhoto.PhotoItem> deletedPictures) {
        mDeletedPictures = deletedPictures;
    }

    public ArrayList<WebPhoto.PhotoItem> getNewAddedPictures() {
        return mNewAddedPictures;
    }

    /**
     * The first non-null call keeps the passed list itself, and later calls append to it. For
     * example, with 2 originals and no new pictures the count is 3; adding 2 notifies an insert at
     * 3 of length 2, and the count becomes 5.
     */
    public void setNewAddedPictures(ArrayList<WebPhoto.PhotoItem> newAddedPictures) {
        int insertLength = getItemCount();
        int newLength = 0;
        if (mNewAddedPictures == null) {
            mNewAddedPictures = newAddedPictures;
        } else if (newAddedPictures != null) {
            mNewAddedPictures.addAll(newAddedPictures);
        }
        if (newAddedPictures != null && !newAddedPictures.isEmpty()) {
            newLength = newAddedPictures.size();
            notifyItemRangeInserted(insertLength, newLength);
        }
    }

    @Override
    public int getItemCount() {
        int otherLength = 0;
        otherLength = mNewAddedPictures != null ? mNewAddedPictures.size() : 0;
        // The extra 1 is the add tile at position 0.
        return mOriginalData.size() + otherLength + 1;
    }

    @Override
    public WebPhoto.PhotoItem getItem(int position) {
        // Subtracting 1 skips the add tile. With 2 originals, position 1 maps to original 0 and
        // position 3 maps to new picture 0 (2 - 2). With no originals, every position goes to the
        // new list.
        int trueIndex = position - 1;
        WebPhoto.PhotoItem item = null;
        int originLength = mOriginalData.size();
        if (originLength <= 0 || trueIndex >= originLength) {
            item = mNewAddedPictures.get(trueIndex - originLength);
        } else {
            item = mOriginalData.get(trueIndex);
        }
        return item;
    }

    /**
     * Position must be 1 or more, because 0 is the add tile. Only removals from the original list
     * are recorded as deleted.
     */
    @Override
    public WebPhoto.PhotoItem remove(int position) {
        WebPhoto.PhotoItem newItem = null;
        int trueIndex = position - 1;
        int originLength = mOriginalData.size();
        if (originLength <= 0 || trueIndex >= originLength) {
            newItem = mNewAddedPictures.remove(trueIndex - originLength);
            notifyItemRemoved(position);
        } else {
            WebPhoto.PhotoItem originItem = mOriginalData.remove(trueIndex);
            mDeletedPictures.add(originItem);
            notifyItemRemoved(position);
            newItem = originItem;
        }
        return newItem;
    }


    @Override
    public UploadPictureViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // viewType comes from getDefaultItemViewType, so only position 0 gets the add layout.
        if (viewType == TYPE_ADD) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_add_image_item, parent, false);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_upload_picture_item, parent, false);
        }
        return new UploadPictureViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(UploadPictureViewHolder holder, int position) {
        // The add tile has nothing to bind; only picture tiles load an image.
        if (holder.getItemViewType() == TYPE_DEFAULT) {
            ListUploadPictureItemBinding binding = (ListUploadPictureItemBinding) holder.binding;
            WebPhoto.PhotoItem item = getItem(position);
            Uri uri;
            // A local file path takes priority, so a just-picked picture shows from disk even when
            // it also has a service path.
            if (!TextUtils.isEmpty(item.getLocal())) {
                uri = Uri.fromFile(new File(item.getLocal()));
            } else if (!TextUtils.isEmpty(item.getService())){
                uri = FrescoUtil.getImageUri(item.getService(), "thumb");
            } else {
                uri = Uri.parse(item.getImgUrl());
            }
            FrescoUtil.loadImage(uri, binding.picture, 200, 200);
        }

    }

    @Override
    public int getDefaultItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD;
        }
        return TYPE_DEFAULT;
    }

    static class UploadPictureViewHolder extends BaseViewHolder {
        private ViewDataBinding binding;

        public UploadPictureViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // binding variable id of the click handler
            this.binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // The view type is passed on so that a click listener can tell the add tile
                    // from a picture tile.
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }
    }
}
