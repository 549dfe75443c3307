/*
 * A phone-contact picker built on BasePhoneContactsFragment that passes its lifecycle, item clicks
 * and toolbar buttons to a ChoiceFragmentCompat. The hosting activity must implement
 * OnChoiceItemListener, since onAttach casts the context to it. The choice mode comes from the
 * activity intent. onAttach creates the compat object, and onCreate hands it the login user.
 * setupView binds its views, setupAdapter gives it the adapter, and setAdapter makes it recompute
 * the selection state each time data arrives.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.adapter.ChoicePhoneContactsAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.ContactsItemDivider;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 选择通讯录成员面板
 */

public class ChoicePhoneContactsFragment extends BasePhoneContactsFragment {
    private ChoiceFragmentCompat mFragmentCompat;
    private User mLoginUser;

    /**
     * Search is turned off here. onClick creates the search variant with TYPE_SEARCH.
     */
    public static ChoicePhoneContactsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean(KEY_IS_ALLOW_SEARCH, false);
        ChoicePhoneContactsFragment fragment = new ChoicePhoneContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A missing "choiceMode" extra defaults to 1, which the compat treats as multi choice.
        int choiceMode = getActivity().getIntent().getIntExtra("choiceMode", 1);
        mFragmentCompat = new ChoiceFragmentCompat(this, choiceMode);
        // Casting the context throws ClassCastException if the host activity does not implement
        // the listener.
        mFragmentCompat.setOnChoiceItemListener((ChoiceContactsItemFragment.OnChoiceItemListener) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUser = DaoHelper.getUserDao().getLoginUser();
        // Relies on mFragmentCompat from onAttach, which runs before onCreate.
        mFragmentCompat.setLoginUser(mLoginUser);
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
        // The compat clears its fragment and listener references before this fragment drops it.
        if (mFragmentCompat != null) {
            mFragmentCompat.onDestroy();
            mFragmentCompat = null;
        }
        super.onDestroy();
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_choice_phone_contacts, container, false);
    }

    @Override
    public void setupView() {
        mFragmentCompat.onInitView(contentView);
        super.setupView();
        // The divider inset uses the choice-specific left margin dimension.
        recyclerView.addItemDecoration(new ContactsItemDivider(getContext(), getResources().getDimension(R.dimen.choice_contact_item_line_margin_left)));
    }

    @Override
    void setAdapter(ArrayList<PhoneContact> list) {
        super.setAdapter(list);
        // After the base class installs the new data, the compat recomputes the bottom bar,
        // select-all state and button text.
        mFragmentCompat.updateAllChecked();
    }

    @Override
    public BaseRecyclerViewAdapter<PhoneContact, ?> setupAdapter(ArrayList<PhoneContact> list) {
        ChoicePhoneContactsAdapter adapter = new ChoicePhoneContactsAdapter(getContext(), list);
        // The compat keeps this adapter for select-all, row redraws and counting, so this must run
        // before any item click reaches it.
        mFragmentCompat.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        mFragmentCompat.onChoiceItemClick(view, position, type);
    }

    @Override
    public void onClick(View v) {
        // Search opens a new instance of this fragment with TYPE_SEARCH in v_content. It is added
        // to the back stack so back returns to the full list, and the commit goes through even
        // after state has been saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.v_content, ChoicePhoneContactsFragment.newInstance(TYPE_SEARCH), "searchPhone")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onClickClear() {
        super.onClickClear();
        mFragmentCompat.onClickClear();
    }

    @Override
    protected void onClickMenuOk() {
        // The base handler runs first, then the listener's onClickOk.
        super.onClickMenuOk();
        mFragmentCompat.onClickMenuOk();
    }

    @Override
    protected void onClickCancel() {
        // The base cancel handling is bypassed, and the compat alone decides between confirming
        // and going back.
        mFragmentCompat.onClickCancel();
    }

}
