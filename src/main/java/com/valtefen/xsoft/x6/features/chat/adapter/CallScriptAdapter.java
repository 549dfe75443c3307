/*
 * Shows CallScript titles in a paged RecyclerView, with an optional trailing "add" row. That row
 * exists only when the type is TYPE_DEFAULT_VIEW and a view was given to setAddView. getItemCount
 * then reserves one extra slot, and getDefaultItemViewType gives the last position the add type.
 * The caller's view is used directly as that row's item view instead of being inflated.
 */
package com.valtefen.xsoft.x6.features.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.List;

public class CallScriptAdapter extends LoadMoreAdapter<CallScript, CallScriptAdapter.VH> {

    public static final int TYPE_DEFAULT_VIEW = 0;
    public static final int TYPE_ADD_VIEW = 1;

    /**
     * Starts at TYPE_DEFAULT_VIEW (0), so the add row appears as soon as an add view is set; any
     * other value turns the extra slot off.
     */
    private int mType;
    private View mAddView;

    public CallScriptAdapter(Context context, List<? extends CallScript> list) {
        super(context, list);
    }

    public void setAddView(View addView) {
        mAddView = addView;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // The add type is given only at the position the base adapter reports as last, and only
        // while the extra slot is on; for example, three scripts plus an add view make
        // getItemCount 4, and the last position shows the add view.
        if (mType == TYPE_DEFAULT_VIEW && getLastPosition() == position && mAddView != null) {
            return TYPE_ADD_VIEW;
        }
        return TYPE_DEFAULT_VIEW;
    }

    @Override
    public CallScriptAdapter.VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        final View view;
        if (viewType == TYPE_ADD_VIEW) {
            // The same caller-owned View instance becomes the item view; no new view is inflated
            // for this type.
            view = this.mAddView;
        } else {
            view = getLayoutInflater().inflate(R.layout.list_call_script_item, parent, false);
        }

        return new VH(view);
    }

    @Override
    public void onBindDefaultViewHolder(CallScriptAdapter.VH holder, int position) {
        // The add row has no script behind it, so binding is skipped for it.
        if (holder.getItemViewType() == TYPE_DEFAULT_VIEW) {
            CallScript callScript = getItem(position);
            holder.tvScriptTitle.setText(callScript.getTitle());
        }
    }

    @Override
    public boolean isEmpty() {
        // Counts the add row, so a list with no scripts but an add view is not empty.
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Adds one slot for the add row under the same conditions used for its view type.
        return mType == TYPE_DEFAULT_VIEW && mAddView != null ? count + 1 : count;
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvScriptTitle;

        public VH(View itemView) {
            super(itemView);
            // Looked up on every holder; for the add row the lookup depends on the caller's view
            // and is not used when binding.
            tvScriptTitle = (TextView) itemView.findViewById(R.id.tv_script_title);
        }
    }
}
