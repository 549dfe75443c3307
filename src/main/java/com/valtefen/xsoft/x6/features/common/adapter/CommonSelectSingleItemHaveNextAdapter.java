/*
 * Lists Parcelable items in a RecyclerView, one row each, using the
 * list_dispatching_worker_select_item layout. Only items that are WorkerTypeBean get their row
 * filled: a title, a head-count subtitle and a check mark shown or removed by the bean's check
 * flag.
 */
package com.valtefen.xsoft.x6.features.common.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CommonSelectSingleItemHaveNextAdapter
        extends BaseRecyclerViewAdapter<Parcelable, CommonSelectSingleItemHaveNextAdapter.
        SelectSingleItemViewHolder> {

    public CommonSelectSingleItemHaveNextAdapter(Context context, List<? extends
            Parcelable> data) {
        super(context, data);
    }

    @Override
    public SelectSingleItemViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new SelectSingleItemViewHolder(getLayoutInflater().inflate(R.layout
                .list_dispatching_worker_select_item, parent, false));
    }

    @Override
    public void onBindDefaultViewHolder(SelectSingleItemViewHolder holder, int position) {
        // Looks up the item for this position and lets the holder decide how to show it.
        holder.onBind(getItem(position));
    }

    /**
     * Finds the three row views once in the constructor and reuses them on every bind.
     */
    static class SelectSingleItemViewHolder extends BaseViewHolder {

        private TextView tvTitle;
        private TextView tvSubTitle;
        private ImageView ivCheck;

        public SelectSingleItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }

        public void onBind(Parcelable bean) {
            // Other Parcelable types set nothing, so their row views keep whatever they last
            // showed.
            if (bean instanceof WorkerTypeBean) {
                WorkerTypeBean workerTypeBean = (WorkerTypeBean) bean;
                tvTitle.setText(workerTypeBean.getWork_type());
                // A count of 5, for example, is formatted as "(5人)".
                tvSubTitle.setText(String.format("(%d人)",workerTypeBean.getCount()));
                if (workerTypeBean.isCheck()) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so an unchecked row reserves no space for the
                    // icon.
                    ivCheck.setVisibility(View.GONE);
                }

            }
        }
    }
}
