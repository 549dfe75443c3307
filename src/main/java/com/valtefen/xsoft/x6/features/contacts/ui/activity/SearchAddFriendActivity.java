/*
 * Shows two choices bound through data binding. The search row starts AddSearchContactActivity for
 * a result. The phone row puts AddPhoneContactsFragment over the choices on the back stack. The
 * title follows whichever of the two is showing, and an OK search result is passed up to this
 * screen's caller.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentSearchAddFriendBinding;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.AddPhoneContactsFragment;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.activity.AppBaseActivity;

/**
 * 添加联系人: find a user by name or phone on the server, or pick one from the phone book. Once a
 * friend has been added this screen closes with RESULT_OK.
 */
public class SearchAddFriendActivity extends AppBaseActivity implements ClickHandlers {

    /**
     * Request code matched in onActivityResult.
     */
    private static final int REQUEST_SEARCH = 1;
    /**
     * Tag looked up after back to tell whether the phone book fragment is still on screen.
     */
    private static final String TAG_PHONE_CONTACTS = "phoneContacts";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_add_friend);

        ViewGroup content = (ViewGroup) findViewById(R.id.v_content);
        // Inflated straight into v_content with attach set to true, so the choices are plain
        // views, not a fragment.
        FragmentSearchAddFriendBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_search_add_friend, content, true);
        // This activity handles the clicks of both rows.
        binding.setOnClick(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_item_search:
                startActivityForResult(new Intent(this, AddSearchContactActivity.class), REQUEST_SEARCH);
                break;
            case R.id.v_item_phone:
                // The phone book covers the choices; back returns to them.
                setTitle(R.string.title_activity_phone_contacts);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.v_content, new AddPhoneContactsFragment(), TAG_PHONE_CONTACTS)
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super pops the back stack immediately, so the tag lookup sees the state after back. Once
        // the fragment is gone, the add-friend title returns.
        if (getSupportFragmentManager().findFragmentByTag(TAG_PHONE_CONTACTS) == null) {
            setTitle(R.string.title_activity_add_friend);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the search screen closes this one; a cancel keeps the choices open.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
