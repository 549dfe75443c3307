/*
 * Runs the selection controls of a contact-choice screen for a SearchFragment: the bottom bar, the
 * select-all checkbox and the selected-count label. It reads and changes the selection only
 * through OnChoiceItemListener, and redraws the adapter it is given. Call the constructor and
 * setters first, then onInitView, because onResume, updateAllChecked and every click handler use
 * those views, the listener and the adapter. onPause sets a flag so that the next onResume redraws
 * the list and recomputes the checkbox. After onDestroy the fragment and listener references are
 * gone, so no other method may be called.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.common.SearchFragment;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 选择成员面板兼容类
 */

public class ChoiceFragmentCompat {
    private SearchFragment mFragment;
    private User mLoginUser;
    private BaseRecyclerViewAdapter<? extends Contacts, ?> mAdapter;
    private ChoiceContactsItemFragment.OnChoiceItemListener mChoiceItemListener;
    public View vBottomBar;
    private CheckBox cbtnAllSelected;
    private TextView tvSelectedToast;
    /**
     * Set by onPause and cleared by onResume, so the full adapter redraw on resume happens only
     * after a pause.
     */
    private boolean isPause = false;
    /**
     * True when at least one allowed user in the adapter is selected. It is recomputed by
     * updateAllChecked and read by onClickCancel to choose between confirming and going back.
     */
    public boolean isChecked = false;
    /**
     * 0 is treated as single choice, which hides select-all and ties the bottom bar to the
     * selection. Any other value is multi choice. The constructor always overwrites this default.
     */
    private int mChoiceMode = 1;

    public ChoiceFragmentCompat(SearchFragment fragment, int choiceMode) {
        this.mFragment = fragment;
        this.mChoiceMode = choiceMode;
    }

    public void setLoginUser(User loginUser) {
        this.mLoginUser = loginUser;
    }

    public void setAdapter(BaseRecyclerViewAdapter<? extends Contacts, ?> adapter) {
        this.mAdapter = adapter;
    }

    public void setOnChoiceItemListener(ChoiceContactsItemFragment.OnChoiceItemListener listener) {
        this.mChoiceItemListener = listener;
    }

    public void onInitView(View contentView) {
        vBottomBar = contentView.findViewById(R.id.v_bottom_bar);
        cbtnAllSelected = (CheckBox) contentView.findViewById(R.id.cbtn_all_selected);
        tvSelectedToast = (TextView) contentView.findViewById(R.id.tv_selected_toast);
        // 单选模式下隐藏全选按钮
        cbtnAllSelected.setVisibility(mChoiceMode == 0 ? View.INVISIBLE : View.VISIBLE);
        cbtnAllSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles itself before the click listener runs, so isChecked()
                // here is the state the user just asked for.
                if (cbtnAllSelected.isChecked()) {
                    // The listener may refuse select-all. Its return value resets the box, so a
                    // refusal leaves it unchecked with the label unchanged and no redraw.
                    boolean isCheck = mChoiceItemListener.onAllSelected(mAdapter.getData());
                    cbtnAllSelected.setChecked(isCheck);
                    if (isCheck) {
                        cbtnAllSelected.setText(R.string.cancel_all_selected);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mChoiceItemListener.onCancelAllSelected(mAdapter.getData());
                    mAdapter.notifyDataSetChanged();
                    cbtnAllSelected.setText(R.string.all_selected);
                }
                // Runs after both branches so the count label always follows the change.
                updateSelectedToast();
            }
        });
    }

    public void onResume() {
        if (isPause) {
            isPause = false;
            mAdapter.notifyDataSetChanged();
            updateAllChecked();
        }
        // The label is refreshed on every resume, not only after a pause.
        updateSelectedToast();
    }


    private void updateSelectedToast() {
        // The count comes from the listener's selection, not from the adapter rows. A count of
        // zero hides the label, but its text is still updated.
        int selectedCount = mChoiceItemListener.getSelectedList().size();
        tvSelectedToast.setVisibility(selectedCount > 0 ? View.VISIBLE : View.INVISIBLE);
        tvSelectedToast.setText(mFragment.getString(R.string.format_selected_contact_toast, selectedCount));
    }

    public void onPause() {
        isPause = true;
    }


    public void updateAllChecked() {
        // In single mode the bar appears only once something is selected. In multi mode it appears
        // whenever the adapter has rows.
        if (mChoiceMode == 0) {
            vBottomBar.setVisibility(mChoiceItemListener.getSelectedList().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            vBottomBar.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        }
        List<? extends Contacts> data = mAdapter.getData();
        boolean isAllSelected = false;
        int selectedCount = 0;
        if (data != null && !data.isEmpty()) {
            isAllSelected = true;
            // Non-users and entries the listener does not allow are skipped, so a non-empty list
            // with none of them still counts as all selected. Counting goes on past an unselected
            // entry.
            for (Contacts c : data) {
                if (!(c instanceof BaseUser)) {
                    continue;
                }
                BaseUser u = (BaseUser) c;
                if (!mChoiceItemListener.isAllowChoice(u)) {
                    continue;
                }
                // Any negative position means the user is not selected.
                int position = mChoiceItemListener.isSelected(u);
                if (position >= 0) {
                    selectedCount++;
                } else {
                    isAllSelected = false;
                }
            }
        }
        // Example: three allowed users with one selected gives selectedCount 1 and isAllSelected
        // false, so the button reads ok and the box is unchecked with the all-selected label. Null
        // or empty data gives 0 and false, so the button reads cancel.
        isChecked = selectedCount > 0;
        // The search view may not exist yet, so the button text is set only when it is present.
        if (mFragment.mSearchView != null) {
            mFragment.mSearchView.setButtonText(mFragment.getString(isChecked ? R.string.ok : R.string.cancel));
        }
        cbtnAllSelected.setChecked(isAllSelected);
        cbtnAllSelected.setText(isAllSelected ? R.string.cancel_all_selected : R.string.all_selected);
    }

    public void onClickClear() {
        vBottomBar.setVisibility(View.GONE);
    }

    public void onClickCancel() {
        // The cancel button also confirms: with a selection it calls onClickOk, and without one it
        // backs out of the activity.
        if (isChecked) {
            mChoiceItemListener.onClickOk();
        } else {
            mFragment.getActivity().onBackPressed();
        }
    }


    public void onClickMenuOk() {
        mChoiceItemListener.onClickOk();
    }

    public void onChoiceItemClick(View view, int position, int type) {
        // The listener updates the selection first, then the row is redrawn. The label and
        // checkbox are recomputed last so they reflect the new selection.
        mChoiceItemListener.onSelected(mAdapter, position);
        mAdapter.notifyItemChanged(position);
        updateSelectedToast();
        updateAllChecked();
    }

    public void onDestroy() {
        mFragment = null;
        mChoiceItemListener = null;
    }

}
