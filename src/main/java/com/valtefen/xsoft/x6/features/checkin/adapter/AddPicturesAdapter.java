/*
 * Shows a grid of check-in photos, up to nine, followed by an extra "add" tile while there are
 * fewer than nine. The item count and the view type both compare the wrapped list size against
 * MAX_PICTURE_COUNT, so the add tile always sits in the last position. View types are layout
 * resource ids, and onCreateDefaultViewHolder and onBindDefaultViewHolder switch on them. Photo
 * rows load a local file when one is set and otherwise use the server address. Their delete button
 * reports clicks through the shared item-click path.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class AddPicturesAdapter extends BaseRecyclerViewAdapter<WebPhoto.PhotoItem, BaseRecyclerViewAdapter.BaseViewHolder> {
    private static final int MAX_PICTURE_COUNT = 9;

    public AddPicturesAdapter(Context context, List<? extends WebPhoto.PhotoItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // super.getItemCount() is the real photo count. For example, 3 photos give 4 items, with
        // slot 3 as the add tile, while 9 photos give 9 items and no add tile.
        int count = super.getItemCount();
        return count < MAX_PICTURE_COUNT ? count + 1 : count;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // Only the position just past the last photo becomes the add tile, and only while under
        // the limit. With 3 photos, position 3 gets list_add_image_item and positions 0 to 2 get
        // the picture layout.
        return super.getItemCount() < MAX_PICTURE_COUNT && position == super.getItemCount()
                ? R.layout.list_add_image_item : R.layout.list_check_in_picture_item;
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.list_add_image_item:
                return new AddVH(getLayoutInflater().inflate(R.layout.layout_check_in_add_image, parent, false));
            case R.layout.list_check_in_picture_item:
                return new VH(getLayoutInflater().inflate(R.layout.list_check_in_picture_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindDefaultViewHolder(BaseViewHolder holder, int position) {
        // The add tile carries no data, so only picture holders are bound.
        switch (holder.getItemViewType()) {
            case R.layout.list_check_in_picture_item:
                ((VH) holder).onBind(this, position);
                break;
        }
    }

    private static class AddVH extends BaseViewHolder {
        AddVH(View itemView) {
            super(itemView);
        }
    }

    private static class VH extends BaseViewHolder {
        SimpleDraweeView picture;
        ImageView btnDelete;

        VH(View view) {
            super(view);
            picture = (SimpleDraweeView) view.findViewById(R.id.iv_picture);
            btnDelete = (ImageView) view.findViewById(R.id.btn_delete);
            // Passes the current adapter position and view type to onItemClick, so the handler can
            // tell which photo's delete button was pressed.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                }
            });
        }

        void onBind(AddPicturesAdapter adapter, int position) {
            WebPhoto.PhotoItem item = adapter.getItem(position);
            // A non-empty local path wins over the server address. When both are empty, no image
            // load is started.
            if (item != null && !TextUtils.isEmpty(item.getLocal())) {
                FrescoUtil.loadImage(Uri.fromFile(new File(item.getLocal())), picture, 240, 240);
            } else if (item != null && !TextUtils.isEmpty(item.getService())) {
                FrescoUtil.loadImage(Uri.parse(item.getService()), picture, 240, 240);
            }
        }
    }
}
