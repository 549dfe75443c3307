/*
 * One level of the selectable contacts tree, or the search results when built with TYPE_SEARCH.
 * Selection state, item toggles and the OK, cancel and clear actions are delegated to a
 * ChoiceFragmentCompat. That helper is created in onAttach from the activity's "choiceMode" extra,
 * with the hosting activity as its OnChoiceItemListener. Department rows push a new instance of
 * this fragment onto the back stack, while friend and employee rows go to the helper. The helper
 * receives the login user in onCreate, each new adapter in setupAdapter and the views in
 * setupView, and is destroyed in onDestroy.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.contacts.adapter.ChoiceContactItemAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.ContactsItemDivider;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceContactsItemFragment extends BaseContactsItemFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private ChoiceContactItemAdapter mAdapter;
    private User mLoginUser;
    private ChoiceFragmentCompat mFragmentCompat;

    /**
     * The search variant has no parent contact and uses TYPE_SEARCH.
     */
    public static ChoiceContactsItemFragment newSearchInstance() {
        return newInstance(null, TYPE_SEARCH);
    }

    /**
     * Browsing a level uses TYPE_DEFAULT.
     */
    public static ChoiceContactsItemFragment newInstance(Contacts contacts) {
        return newInstance(contacts, TYPE_DEFAULT);
    }

    /**
     * Arguments carry the parent contact, which is null for search, under "contact" and the
     * display type under "type".
     */
    public static ChoiceContactsItemFragment newInstance(Contacts contacts, int type) {
        Bundle args = new Bundle();
        args.putParcelable("contact", contacts);
        args.putInt("type", type);
        ChoiceContactsItemFragment fragment = new ChoiceContactsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Mode defaults to 1 when the launching intent has no "choiceMode" extra.
        int mode = getActivity().getIntent().getIntExtra("choiceMode", 1);
        mFragmentCompat = new ChoiceFragmentCompat(this, mode);
        // The hosting context must implement OnChoiceItemListener; otherwise this cast throws
        // ClassCastException during attach.
        mFragmentCompat.setOnChoiceItemListener((OnChoiceItemListener) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logged-in user comes from the DAO and is shared with the helper here and with each
        // adapter built in setupAdapter.
        mLoginUser = DaoHelper.getUserDao().getLoginUser();
        mFragmentCompat.setLoginUser(mLoginUser);
    }

    @Override
    public BaseRecyclerViewAdapter<Contacts, ?> setupAdapter(List<? extends Contacts> data) {
        // Each call builds a fresh adapter and hands it to the helper, so selection always acts on
        // the adapter currently shown.
        mAdapter = new ChoiceContactItemAdapter(getContext(), data, mLoginUser);
        mFragmentCompat.setAdapter(mAdapter);
        return mAdapter;
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.activity_selected_friends_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentCompat.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mFragmentCompat.onPause();
    }

    @Override
    public void onDestroy() {
        if (mFragmentCompat != null) {
            mFragmentCompat.onDestroy();
            mFragmentCompat = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupView() {
        super.setupView();
        mFragmentCompat.onInitView(contentView);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, rebinding a row after its check state changes does not
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.addItemDecoration(new ContactsItemDivider(getContext(),
                getResources().getDimension(R.dimen.choice_contact_item_line_margin_left)));
    }

    @Override
    protected void setAdapter(List<? extends Contacts> data) {
        super.setAdapter(data);
        // After every data change the helper recomputes the checked state against the new rows.
        mFragmentCompat.updateAllChecked();
    }

    @Override
    public void onClickClear() {
        super.onClickClear();
        mFragmentCompat.onClickClear();
    }

    @Override
    public void onClickCancel() {
        mFragmentCompat.onClickCancel();
    }

    @Override
    protected void onClickMenuOk() {
        mFragmentCompat.onClickMenuOk();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // The view holder is found by adapter position, and its view type is the row's layout id,
        // which picks the branch below.
        final ChoiceContactItemAdapter.SelectContactListViewHolder holder = (ChoiceContactItemAdapter.SelectContactListViewHolder)
                recyclerView.findViewHolderForAdapterPosition(position);
        switch (holder.getItemViewType()) {
            case R.layout.list_department_item:
                Contacts item = mAdapter.getItem(position);
                // Replacing v_content and adding to the back stack lets Back return to this level.
                getFragmentManager().beginTransaction()
                        .replace(R.id.v_content, newInstance(item), "ChoiceContactsListFragment")
                        .addToBackStack(null)
                        .commit();
                break;
            case R.layout.list_select_friend_item:
            case R.layout.list_select_employee_item:
                mFragmentCompat.onChoiceItemClick(view, position, type);
                break;
        }
    }

    /**
     * Implemented by the hosting activity, which holds the selected users shared by every level
     * and by the search fragment.
     */
    public interface OnChoiceItemListener {
        boolean isAllowChoice(BaseUser user);

        ArrayList<BaseUser> getSelectedList();

        boolean isChoicePhoneNull();

        int isSelected(BaseUser user);

        ArrayList<BaseUser> onCancelAllSelected(List<? extends Contacts> object);

        boolean onAllSelected(List<? extends Contacts> object);

        ArrayList<BaseUser> onSelected(BaseRecyclerViewAdapter adapter, int position);

        void setSelectedList(ArrayList<BaseUser> selectedList);

        void onClickOk();
    }
}
