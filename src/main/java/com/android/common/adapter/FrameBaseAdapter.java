/*
 * Base ListView adapter over a caller-supplied list. It stores the list as given, not a copy, with
 * null replaced by an empty list, and answers count and item lookups from it. Subclasses write
 * getView and can inflate rows through findContentView.
 */
package com.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FrameBaseAdapter extends BaseAdapter {

    private List<?> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public <T> FrameBaseAdapter(Context context, List<T> data) {
        mContext = context;
        // The caller's list is kept itself, so changes to it show up after notifyDataSetChanged.
        mData = data == null ? new ArrayList<T>(0) : data;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<?> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they are not stable across data changes.
        return position;
    }

    public View findContentView(int resource, ViewGroup root) {
        return mInflater.inflate(resource, root, false);
    }

    public Context getContext() {
        return mContext;
    }

}
