/*
 * Shows team members as a single-choice list grouped into letter sections. The first member of
 * each letter gets a layout that holds the letter heading plus a full member row. A row's view
 * type comes from comparing its letter with the previous item's letter, so the list must already
 * be ordered by letter for each letter to get only one heading. One selected position is kept
 * here: setSelectedPosition toggles it and refreshes the rows it touches, and binding reads it to
 * set each row's checked state. Clicks on either layout go to the base adapter's onItemClick with
 * the row's position and view type.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChoiceTeamMemberItemBinding;
import com.valtefen.xsoft.x6.databinding.ListChoiceUserLetterItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ChoiceTeamMemberAdapter extends BaseRecyclerViewAdapter<TeamMember, ChoiceTeamMemberAdapter.ChoiceUserViewHolder> {

    /**
     * 普通布局
     */
    private static final int TYPE_DEFAULT_VIEW = 1;
    /**
     * 字母布局
     */
    private static final int TYPE_LETTER_VIEW = 0;

    /**
     * This is the adapter position of the checked row, or -1 when no row is checked. It is a raw
     * index and nothing here moves it when items are inserted or removed.
     */
    private int mSelectedPosition = -1;

    public ChoiceTeamMemberAdapter(Context context, List<? extends TeamMember> list) {
        super(context, list);
    }

    /**
     * Toggles the selection and returns the new index. For example, with 3 selected: calling with
     * 3 clears it and returns -1; calling with 5 refreshes rows 3 and 5 and returns 5.
     */
    public int setSelectedPosition(int position) {
        if (mSelectedPosition == position) {
            mSelectedPosition = -1;
            notifyItemChanged(position);
        } else {
            // The old row is refreshed so its check clears. With no earlier selection (-1), there
            // is no old row to refresh.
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
     * Returns null when no row is checked.
     */
    public TeamMember getSelectedItem() {
        if (mSelectedPosition >= 0)
            return getItem(mSelectedPosition);
        return null;
    }

    /**
     * Scans in a straight line for the first member with this letter, which marks the start of
     * that letter's section. The letter must not be null. A letter that is not found gives 0, the
     * top of the list.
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
        TeamMember item = getItem(position);
        // The first row always opens a section, so it has no previous item to compare with.
        if (position == 0) {
            return TYPE_LETTER_VIEW;
        }

        TeamMember lastItem = getItem(position - 1);
        // For example, letters A, A, B give types 0, 1, 0, which puts a heading above the first A
        // and above B. The previous item's letter must not be null.
        return lastItem.getLetter().equals(item.getLetter()) ? TYPE_DEFAULT_VIEW : TYPE_LETTER_VIEW;
    }

    @Override
    public ChoiceUserViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        if (viewType != TYPE_LETTER_VIEW) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_team_member_item,
                    parent, false);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_user_letter_item,
                    parent, false);
        }
        return new ChoiceUserViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(ChoiceUserViewHolder holder, int position) {
        // Chooses the binder by the holder's own view type, which matches the layout inflated for
        // it, so the cast in each binder holds.
        if (holder.getItemViewType() != TYPE_LETTER_VIEW) {
            bindDefaultView(holder, position);
        } else {
            bindLetterView(holder, position);
        }

    }

    private void bindDefaultView(ChoiceUserViewHolder holder, int position) {
        TeamMember item = getItem(position);

        ListChoiceTeamMemberItemBinding binding = (ListChoiceTeamMemberItemBinding) holder.binding;
        binding.setUser(item);
        binding.setChecked(mSelectedPosition == position);
        binding.setName(item.getName());
        // Applies the new values right away, not on the next frame, so a recycled row does not
        // briefly show the member it showed before.
        binding.executePendingBindings();
    }

    private void bindLetterView(ChoiceUserViewHolder holder, int position) {
        TeamMember item = getItem(position);

        ListChoiceUserLetterItemBinding binding = (ListChoiceUserLetterItemBinding) holder.binding;
        // The letter layout nests a whole member row (vItemContent), so the member's data, checked
        // state and name are bound there as well as the heading text.
        binding.tvLetter.setText(item.getLetter());
        binding.vItemContent.setUser(item);
        binding.vItemContent.setChecked(mSelectedPosition == position);
        binding.vItemContent.setName(item.getName());
        binding.executePendingBindings();
    }

    @BindingAdapter("teamMemberAvatar")
    public static void setAvatar(SimpleDraweeView imageView, BaseUser user) {
        FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(), imageView);
    }

    static class ChoiceUserViewHolder extends BaseViewHolder {
        ViewDataBinding binding;

        /**
         * The click handler is set once for each holder. The position is read when the click
         * happens, through getAdapterPosition, so a recycled holder reports the row it shows now.
         */
        public ChoiceUserViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 2 is the generated binding variable id of the click handlers
            this.binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    // The instrumentation enter and exit calls are paired around the real click
                    // dispatch.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

}
