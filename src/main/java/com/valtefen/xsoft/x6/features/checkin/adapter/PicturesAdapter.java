/*
 * Shows image URL strings in a grid, one SimpleDraweeView per string. Each bind parses the string
 * at that position into a Uri and passes it to FrescoUtil.loadImage with 320 by 320 size
 * arguments, while the holder only caches the image view lookup. Record rows in
 * FieldworkRecordsAdapter reuse one instance per row and swap its data through setData.
 */
package com.valtefen.xsoft.x6.features.checkin.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PicturesAdapter extends BaseRecyclerViewAdapter<String, PicturesAdapter.VH> {

    public PicturesAdapter(Context context, List<? extends String> data) {
        super(context, data);
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new VH(getLayoutInflater().inflate(R.layout.list_field_attendance_picture_item, parent, false));
    }

    @Override
    public void onBindDefaultViewHolder(VH viewHolder, int position) {
        FrescoUtil.loadImage(Uri.parse(getItem(position)), viewHolder.vPicture, 320, 320);
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        SimpleDraweeView vPicture;

        public VH(View itemView) {
            super(itemView);
            vPicture = (SimpleDraweeView) itemView.findViewById(R.id.iv_picture);
        }
    }
}
