/*
 * Shows workers as a single-choice list grouped into letter sections. The first worker of each
 * letter gets a layout with the letter heading over a nested worker row. The view type comes from
 * comparing each worker's letter with the previous one's, so the list must already be ordered by
 * letter. One selected position is kept here: setSelectedPosition toggles it and refreshes the
 * affected rows, and binding reads it to set the checked state. An avatar binding adapter pulls an
 * image address out of the worker's logo text before loading it, and clicks go to the base
 * adapter's onItemClick.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceWorkerLetterItemBinding;
import com.valtefen.xsoft.x6.databinding.ListChoiceWorkerMemberItemBinding;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ChoiceWorkerAdapter extends BaseRecyclerViewAdapter<WorkerBean, ChoiceWorkerAdapter.ChoiceWorkerViewHolder> {

    /**
     * 普通布局
     */
    private static final int TYPE_DEFAULT_VIEW = 1;
    /**
     * 字母布局
     */
    private static final int TYPE_LETTER_VIEW = 0;

    /**
     * This is the adapter position of the checked worker, or -1 when none is checked. Nothing here
     * moves it when the list changes.
     */
    private int mSelectedPosition = -1;

    public ChoiceWorkerAdapter(Context context, List<? extends WorkerBean> list) {
        super(context, list);
    }

    /**
     * Calling with the current index clears it and returns -1. Otherwise the old and new rows are
     * both refreshed; for example, with 2 selected, calling with 7 redraws rows 2 and 7 and
     * returns 7.
     */
    public int setSelectedPosition(int position) {
        if (mSelectedPosition == position) {
            mSelectedPosition = -1;
            notifyItemChanged(position);
        } else {
            if (mSelectedPosition >= 0)
                notifyItemChanged(mSelectedPosition);
            mSelectedPosition = position;
            notifyItemChanged(mSelectedPosition);
        }

        return mSelectedPosition;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Returns null when no worker is checked.
     */
    public WorkerBean getSelectedItem() {
        if (mSelectedPosition >= 0)
            return getItem(mSelectedPosition);
        return null;
    }

    /**
     * Returns the first index whose letter matches, for jumping to a section. An unknown letter
     * gives 0, the top of the list, and the letter must not be null.
     */
    public int getLetterPosition(String letter) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            if (letter.equals(getItem(i).getLetter())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        WorkerBean item = getItem(position);
        // Position 0 always gets a heading, since there is no earlier item to compare with.
        if (position == 0) {
            return TYPE_LETTER_VIEW;
        }

        WorkerBean lastItem = getItem(position - 1);
        // For example, letters A, B, B give types 0, 0, 1, which puts a heading over A and over
        // the first B.
        return lastItem.getLetter().equals(item.getLetter()) ? TYPE_DEFAULT_VIEW : TYPE_LETTER_VIEW;
    }

    @Override
    public ChoiceWorkerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        if (viewType != TYPE_LETTER_VIEW) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_worker_member_item, parent, false);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_worker_letter_item, parent, false);
        }
        return new ChoiceWorkerViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoiceWorkerViewHolder holder, int position) {
        // Uses the holder's own view type, so the binding cast inside each binder matches the
        // layout inflated for that type.
        if (holder.getItemViewType() != TYPE_LETTER_VIEW) {
            bindDefaultView(holder, position);
        } else {
            bindLetterView(holder, position);
        }

    }

    private void bindDefaultView(ChoiceWorkerViewHolder holder, int position) {
        WorkerBean item = getItem(position);

        ListChoiceWorkerMemberItemBinding binding = (ListChoiceWorkerMemberItemBinding) holder.binding;
        binding.setWorker(item);
        binding.setChecked(mSelectedPosition == position);
        binding.setName(item.getName());
        binding.executePendingBindings();
    }

    private void bindLetterView(ChoiceWorkerViewHolder holder, int position) {
        WorkerBean item = getItem(position);

        // The heading layout also contains a full worker row (vItemContent), which gets the same
        // worker, checked state and name as a plain row.
        ListChoiceWorkerLetterItemBinding binding = (ListChoiceWorkerLetterItemBinding) holder.binding;
        binding.tvLetter.setText(item.getLetter());
        binding.vItemContent.setWorker(item);
        binding.vItemContent.setChecked(mSelectedPosition == position);
        binding.vItemContent.setName(item.getName());
        // Forces the bound values into the views now, so a reused row shows this worker before it
        // is drawn.
        binding.executePendingBindings();
    }

    @BindingAdapter("teamMemberAvatar")
    public static void setAvatar(SimpleDraweeView imageView, WorkerBean worker) {
        //解析网址
        String avatarUrl = "";
        if (!TextUtils.isEmpty(worker.getLogo())) {
            //去掉前后两个括号
            avatarUrl = worker.getLogo().length() > 2 ? worker.getLogo().substring(1, worker.getLogo().length() - 2) : "";
            if (avatarUrl.contains("\"")) {
                avatarUrl = avatarUrl.replace("\"", "");
            }
            // Backslashes are removed as well, so every double quote and backslash is stripped
            // from what remains.
            if (avatarUrl.contains("\\")) {
                avatarUrl = avatarUrl.replace("\\", "");
            }
        }
        FrescoUtil.loadWorkerAvatar(avatarUrl, imageView);
    }

    static class ChoiceWorkerViewHolder extends BaseViewHolder {
        ViewDataBinding binding;

        /**
         * Each holder gets one click handler. At click time it reports the holder's current
         * adapter position and view type to onItemClick, with the instrumentation calls paired
         * around it.
         */
        public ChoiceWorkerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 2 is the generated binding variable id of the click handlers
            this.binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

}
