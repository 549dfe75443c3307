/*
 * Grid adapter for member avatars, built from a list of string maps. A map's "image" value is
 * either the literal "add", shown as the add icon, or an avatar address loaded through FrescoUtil.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Map;

public class MemberGridViewAdapter extends BaseAdapter {
    ArrayList<Map<String, String>> gvList;
    private LayoutInflater mInflater;
    public Context mContext;

    public MemberGridViewAdapter(ArrayList<Map<String, String>> gvList, Context context) {
        this.gvList = gvList;
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * The new list is not followed by a notify call, so the caller must refresh the grid.
     */
    public void setGvList(ArrayList<Map<String, String>> gvList) {
        this.gvList = gvList;
    }

    public int getCount() {
        return gvList.size();
    }

    public Object getItem(int position) {
        return gvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View gVconvertView, ViewGroup parent) {
        // A new view is inflated on every call and gVconvertView is never reused.
        View view = mInflater.inflate(R.layout.layout_group_member_item, parent, false);
        //布局控件初始化
        SimpleDraweeView mAvater = (SimpleDraweeView) view.findViewById(R.id.iv_member_item);
        Map<String, String> item = gvList.get(position);
        // Every map needs an "image" entry; if it is null, equals throws.
        if (item.get("image").equals("add")) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_add, mAvater);
        } else {
            FrescoUtil.loadThumbAvatar(item.get("image"), null, mAvater);
        }
        return view;
    }
}
