/*
 * A GridView adapter that shows one date group's pictures from local file paths, reusing row views
 * through a tag-held ViewHolder. Each getView call sizes the image from dimension resources, hides
 * the selection checkbox and loads the file through FrescoUtil. The list can be swapped with
 * setGvList, and it is read directly by getCount, getItem and getView.
 */
package com.valtefen.xsoft.x6.features.file.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

/**
 *
 *  该类用于加载每一组图片的适配器，holder包含一个imageview和checkbox
 */
public class PicGridViewAdapter extends BaseAdapter {
    /**
     * Must be non-null, since getCount and getView read it directly.
     */
    private ArrayList<FileInfo> gvList;// 图片列表
    private LayoutInflater mInflater;
    public Context mContext;

    public PicGridViewAdapter(ArrayList<FileInfo> gvList, Context mContext){
        this.gvList = gvList;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only replaces the reference; it does not notify an attached GridView.
     */
    public void setGvList(ArrayList<FileInfo> gvList) {
        this.gvList = gvList;
    }

    @Override
    public int getCount() {
        return gvList.size();
    }

    @Override
    public Object getItem(int position) {
        return gvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FileInfo f = gvList.get(position);
        ViewHolder holder;
        // A fresh row is inflated and its views are looked up once; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_photo_selector_item, parent, false);
            holder.cbtnPicture = (CheckBox) convertView.findViewById(R.id.cbtn_picture);
            holder.ivPicture = (SimpleDraweeView) convertView.findViewById(R.id.iv_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The layout params are rebuilt on every bind: the height and the same margin on all four
        // sides come from dimension resources, with pixel floats truncated by the int cast.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.height = (int) this.mContext.getResources().getDimension(R.dimen.grid_layout_fill_width);
        lp.leftMargin = (int) this.mContext.getResources().getDimension(R.dimen.grid_image_divider_height);
        lp.rightMargin = (int) this.mContext.getResources().getDimension(R.dimen.grid_image_divider_height);
        lp.bottomMargin = (int) this.mContext.getResources().getDimension(R.dimen.grid_image_divider_height);
        lp.topMargin = (int) this.mContext.getResources().getDimension(R.dimen.grid_image_divider_height);
        holder.ivPicture.setLayoutParams(lp);

        // The checkbox is always hidden, so this grid only views pictures and never selects them.
        holder.cbtnPicture.setVisibility(View.GONE);
        //fresco加载影像
        FrescoUtil.loadImage(Uri.fromFile(new File(f.getFilePath())),holder.ivPicture,80,80);
        return convertView;
    }

    final static class ViewHolder {
        SimpleDraweeView ivPicture;
        CheckBox cbtnPicture;
    }
}
