/*
 * Shows a drop-down popup that lists Business entries in a RecyclerView. The constructor builds
 * the adapter, registers itself as the adapter's click listener, and then wraps the inflated list
 * in a PopupWindow. A click stores the chosen entry in UserPreference, reports it to the
 * OnItemSelectedListener and closes the popup. setData swaps the rows shown by the same popup.
 */
package com.valtefen.xsoft.x6.features.contacts;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.contacts.adapter.BusinessListAdapter;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 弹出选择组织/业务列表
 */
public class BusinessDialog implements BaseRecyclerViewAdapter.OnItemClickListener {
    private PopupWindow window;
    private Context mContext;
    private BusinessListAdapter mAdapter;
    private OnItemSelectedListener mListener;

    public BusinessDialog(Context context, ArrayList<Business> data) {
        mAdapter = new BusinessListAdapter(context, data);
        mAdapter.setOnItemClickListener(this);
        mContext = context;
        // initView attaches mAdapter to the list, so the adapter has to exist before this call.
        this.initView();
    }

    private void initView() {
        RecyclerView listView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.dialog_business_list, null);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        window = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets a touch outside the popup, or the back key,
        // close it. The background drawable set next gives the popup the background that
        // outside-touch dismissal relies on in older platform versions.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_business_list));
        listView.setAdapter(mAdapter);
    }

    public void setData(ArrayList<Business> data) {
        mAdapter.setData(data);
    }

    public Business getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void show(View anchor) {
        // An empty list opens nothing, so the popup never appears as a blank box. The -6 y offset
        // pulls it 6 pixels up over the anchor's bottom edge.
        if (mAdapter == null || mAdapter.isEmpty()) return;
        window.showAsDropDown(anchor, 0, -6);
    }

    public void dismiss() {
        window.dismiss();
    }

    public interface OnItemSelectedListener {
        void onSelected(Business item);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // The choice is saved to UserPreference before the listener runs, so the listener can
        // already read it there. setOnItemSelectedListener must be called before the first click,
        // because a null listener throws here.
        Business item = mAdapter.getItem(position);
        UserPreference.getInstance().setBusiness(item);
        mListener.onSelected(item);
        dismiss();
    }
}
