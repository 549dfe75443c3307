/*
 * Top level of the contacts picker. It shows the organisation list with a toolbar OK action and a
 * banner counting the selected people, and reads its options from the hosting activity's intent.
 * Item clicks replace v_content with a ChoiceContactsItemFragment level or with
 * ChoicePhoneContactsFragment, each added to the back stack. Search reuses a fragment tagged
 * "search". OK is handed to the activity's OnChoiceItemListener, and an OK result for request code
 * 1 becomes the activity's own result before it finishes.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.BaseContactsAdapter;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsPhone;
import com.valtefen.xsoft.x6.features.contacts.adapter.ChoiceContactsAdapter;
import com.valtefen.xsoft.x6.features.common.SearchFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 通讯录联系人列表fragment
 */
public class ChoiceContactsListFragment extends BaseContactsListFragment {
    private boolean isChoicePhoneContacts = false;
    private TextView tvSelectedToast;
    private ChoiceContactsItemFragment.OnChoiceItemListener mListener;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Defaults to false. When it is true, a phone-contacts entry is appended after the schema
        // loads.
        isChoicePhoneContacts = activity.getIntent().getBooleanExtra("isChoicePhoneContacts", false);
        if (activity instanceof ChoiceContactsItemFragment.OnChoiceItemListener) {
            // mListener is set only when the activity implements the interface. The OK menu action
            // and onResume both call it.
            mListener = (ChoiceContactsItemFragment.OnChoiceItemListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_choice_contacts_list, container, false);

        tvSelectedToast = (TextView) view.findViewById(R.id.tv_selected_toast);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        mToolbarTitle.setText(getActivity().getTitle());
        // The OK item is added in code to this fragment's own toolbar and is always shown as an
        // action.
        MenuItemCompat.setShowAsAction(mToolbar.getMenu().add(R.string.ok), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                mListener.onClickOk();
                NBSActionInstrumentation.onMenuItemClickExit();
                return true;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return view;
    }

    @Override
    protected BaseContactsAdapter setupAdapter(ArrayList<Contacts> data) {
        return new ChoiceContactsAdapter(getContext(), data);
    }

    @Override
    public void handleLoadContactSchema(ContactResponse entity) {
        super.handleLoadContactSchema(entity);

        // The entry is appended only after a non-null response, so it lands after the loaded
        // schema rows.
        if (isChoicePhoneContacts && entity != null) {
            ContactsPhone contactsPhone = new ContactsPhone("手机通讯录", R.drawable.ic_phone_contacts);
            getAdapter().add(contactsPhone);
        }
    }

    @Override
    protected TextView setupActionBarBusinessView() {
        return (TextView) getActivity().findViewById(R.id.tv_spinner);
    }

    @Override
    public void onResume() {
        super.onResume();

        showBusinessView(true);
        // The count comes from the activity's selected list, which deeper levels also change.
        // Returning via Back therefore refreshes the banner: with 3 selected it is shown with the
        // count 3, and with 0 it is hidden.
        int size = mListener.getSelectedList().size();
        tvSelectedToast.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        tvSelectedToast.setText(getString(R.string.format_selected_contact_toast, size));
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        super.onItemClick(view, position, type);

        // type 0 is ignored, type 7 opens the phone contacts
        if (type != 0) {
            if (type != 7) {
                Contacts item = getAdapter().getItem(position);
                getFragmentManager().beginTransaction()
                        .replace(R.id.v_content, ChoiceContactsItemFragment.newInstance(item), "ChoiceContactsItemFragment")
                        .addToBackStack(null)
                        .commit();
            } else {
                getFragmentManager().beginTransaction()
                        .replace(R.id.v_content, ChoicePhoneContactsFragment.newInstance(SearchFragment.TYPE_DEFAULT), "phone")
                        .addToBackStack(null)
                        .commit();
            }
        }

    }

    @Override
    public void onClickSearch() {
        Fragment fragment = getFragmentManager()
                .findFragmentByTag("search");
        if (fragment == null) {
            fragment = ChoiceContactsItemFragment.newSearchInstance();
        }

        getFragmentManager().beginTransaction()
                .replace(R.id.v_content, fragment, "search")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 and non-null data is passed through; the activity
        // then closes with that data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The business view is shown in onResume and hidden here, so it is visible only while this
        // list is in front.
        showBusinessView(false);
    }

}
