/*
 * Lists the phone's contacts with an add button per row and turns taps into a friend search by
 * phone number through addFriendPresenter. A click routed to onClick opens the dedicated search
 * screen, and any OK result coming back closes the host activity with OK as well.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.adapter.AddPhoneContactsAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddPhoneContactsSearchActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 手机联系人
 */
@NBSInstrumented
public class AddPhoneContactsFragment extends BasePhoneContactsFragment {
    /**
     * This is the same fragment, told apart only by the "type" argument TYPE_SEARCH.
     */
    public static AddPhoneContactsFragment newSearchFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_SEARCH);
        AddPhoneContactsFragment fragment = new AddPhoneContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets the fragment contribute options-menu items to its host.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again after returning from the search screen.
        setTitle("手机联系人");
    }
    

    @Override
    public BaseRecyclerViewAdapter<PhoneContact, ?> setupAdapter(ArrayList<PhoneContact> data) {
        // Each call makes a new AddPhoneContactsAdapter over the given list.
        return new AddPhoneContactsAdapter(getContext(), data);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Adds row separators on top of whatever the base setup installed.
        recyclerView.addItemDecoration(new UserItemDivider(getContext()));
    }

    @Override
    public void onItemClick(View view, int position, int clickType) {
        final PhoneContact phoneContact = mAdapter.getItem(position);
        // A plain row click (TYPE_DEFAULT_VIEW) and clicks on the add button or item content all search by
        // the contact's phone. Clicks on any other view do nothing.
        if (clickType != AddPhoneContactsAdapter.TYPE_DEFAULT_VIEW) {
            switch (view.getId()) {
                case R.id.btn_item_add:
                    addFriendPresenter.search(phoneContact.getPhone());
                    break;
                case R.id.v_item_content:
                    addFriendPresenter.search(phoneContact.getPhone());
                    break;
            }
            return;
        }
        addFriendPresenter.search(phoneContact.getPhone());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, ends the host activity with OK too, so success
        // on the search screen also closes this one.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every click on a view using this listener opens the search screen, whichever view it
        // was; request code 1 is not checked when the result returns.
        Intent intent = new Intent(getContext(), AddPhoneContactsSearchActivity.class);
        startActivityForResult(intent, 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
