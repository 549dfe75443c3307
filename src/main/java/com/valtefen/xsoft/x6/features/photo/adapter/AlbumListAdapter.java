/*
 * Feeds album rows into a RecyclerView. Each row shows the album name, its item count in a
 * CheckedTextView whose check mark follows the album's checked flag, and an 80x80 thumbnail of the
 * album's recent file loaded through FrescoUtil. AlbumViewHolder finds the three views once when a
 * row is inflated, and onBindDefaultViewHolder refills them for whatever position the row is
 * reused at.
 */
package com.valtefen.xsoft.x6.features.photo.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

public class AlbumListAdapter extends BaseRecyclerViewAdapter<Album, AlbumListAdapter.AlbumViewHolder> {

    public AlbumListAdapter(Context context, ArrayList<Album> datasource) {
        super(context, datasource);
    }

    @Override
    public AlbumViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.list_album_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindDefaultViewHolder(AlbumViewHolder holder, final int position) {
        Album selected = getItem(position);
        // The checked state is set on every bind, so a recycled row does not keep the previous
        // album's check mark.
        holder.tvCount.setChecked(selected.isChecked());
        holder.tvName.setText(selected.getName());
        holder.tvCount.setText(String.valueOf(selected.getCount()));
        String recentImagePath = selected.getRecent();
        // A null or empty recent path becomes "", because new File(null) would throw
        // NullPointerException; the empty path still yields a Uri and the load goes ahead.
        if (TextUtils.isEmpty(recentImagePath)) {
            recentImagePath = "";
        }
        FrescoUtil.loadImage(Uri.fromFile(new File(recentImagePath)),
                holder.ivThumbnails, 80, 80);
    }

    static class AlbumViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvName;//名称
        CheckedTextView tvCount;//数量
        SimpleDraweeView ivThumbnails;//缩略图

        public AlbumViewHolder(View view) {
            super(view);

            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCount = (CheckedTextView) view.findViewById(R.id.tv_count);
            ivThumbnails = (SimpleDraweeView) view.findViewById(R.id.iv_thumbnails);
        }
    }
}
