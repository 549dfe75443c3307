/*
 * Shows a list of strings as a drop-down PopupWindow under an anchor view and reports which item
 * was tapped. The adapter is built from the data in the constructor and attached to the
 * RecyclerView in initView. A tap goes through onItemClick, which passes the item text and its
 * position to the registered listener and then closes the popup.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerSeaSelectListAdapter;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

//自定义下拉筛选框
public class CustomerSeaSelectDialog implements BaseRecyclerViewAdapter.OnItemClickListener {
    private Context mContext;
    private PopupWindow window;
    private CustomerSeaSelectListAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int weight;

    /**
     * The adapter is created before initView because initView attaches it to the list. weight is
     * used directly as the popup width in pixels.
     */
    public CustomerSeaSelectDialog(Context mContext,ArrayList<String> data, int weight) {
        mAdapter = new CustomerSeaSelectListAdapter(mContext, data);
        mAdapter.setOnItemClickListener(this);
        this.mContext = mContext;
        this.weight = weight;
        initView();
    }

    private void initView() {
        RecyclerView dialogView = (RecyclerView) LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_customer_sea_select_list, null);
        dialogView.setLayoutManager(new LinearLayoutManager(mContext));
        window = new PopupWindow(dialogView, weight,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches, focus and a background drawable together let a tap outside the list
        // close the popup.
        window.setOutsideTouchable(true);
        window.setFocusable(true);

        Drawable drawable= mContext.getResources().getDrawable(R.drawable.ic_customer_sifting_bg);
        window.setBackgroundDrawable(drawable);
        dialogView.setAdapter(mAdapter);
    }

    public void setData(ArrayList<String> data) {
        // Replaces the adapter's data. If the new data is empty, show does nothing.
        mAdapter.setData(data);
    }

    public String getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void show(View anchor) {
        // An empty list is never shown, so the anchor is left without a popup.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            window.showAsDropDown(anchor, 0, 1);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {
        public void onSelected(String text, int position);
    }

    @Override
    public void onItemClick(View v, int pos, int flag) {
        // A listener must be set before the first tap, because mListener is used without a null
        // check. The popup closes after the listener returns.
        mListener.onSelected(mAdapter.getItem(pos), pos);
        dismiss();
    }
}
