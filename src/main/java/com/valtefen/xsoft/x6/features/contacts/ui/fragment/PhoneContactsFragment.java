/*
 * Phone contacts list built on BasePhoneContactsFragment: it supplies the row adapter, swipe
 * handling and divider, and decides what a tap does. newSearchFragment builds the same class in
 * search mode through the "type" argument. Tapping the header view opens
 * PhoneContactsSearchActivity.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.adapter.PhoneContactsAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.PhoneContactsSearchActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.listener.OnSlideItemTouchListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class PhoneContactsFragment extends BasePhoneContactsFragment {

    /**
     * The same fragment with the "type" argument set to TYPE_SEARCH.
     */
    public static PhoneContactsFragment newSearchFragment(){
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_SEARCH);
        PhoneContactsFragment fragment = new PhoneContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the base onCreate runs, so the options menu is enabled from the start.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored after another screen has changed it.
        setTitle(getString(R.string.title_activity_phone_contacts));
    }

    @Override
    public void setupView() {
        super.setupView();
        // Enables swipe gestures on rows, next to the divider that separates user items.
        recyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        recyclerView.addItemDecoration(new UserItemDivider(getContext()));
    }

    @Override
    public BaseRecyclerViewAdapter<PhoneContact, ?> setupAdapter(ArrayList<PhoneContact> list) {
        // Each call builds a new adapter over the given list.
        return new PhoneContactsAdapter(getContext(), list);
    }


    @Override
    public void onItemClick(View view, int position, int viewType) {
        PhoneContact phoneContact = mAdapter.getItem(position);
        // A tap on the call button dials and stops there. Taps on contact rows, with or without
        // their letter header, search for a user by phone; other row types do nothing.
        if(view.getId() == R.id.btn_call){
            AppUtils.dial(getContext(), phoneContact.getPhone());
            return;
        }
        if (viewType == R.layout.list_phone_contact_item || viewType == R.layout.list_phone_contact_letter_item) {
            // Looks up whether the contact's phone number belongs to a registered user, through
            // the add-friend presenter.
            addFriendPresenter.search(phoneContact.getPhone());
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The instrumentation enter and exit calls bracket this navigation so the click is
        // recorded.
        startActivity(new Intent(getContext(), PhoneContactsSearchActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }
}
