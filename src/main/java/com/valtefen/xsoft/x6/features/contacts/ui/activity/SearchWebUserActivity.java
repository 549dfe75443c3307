/*
 * Lists the users passed in through newIntent in a RecyclerView and reacts to a tap by the user's
 * state. Existing contacts and inactive users get a toast. Anyone else starts AddFriendActivity
 * for a result. Any OK result closes this screen with OK as well.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.contacts.adapter.AddFriendListAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The users the server found for a search. Choosing one who is not yet a contact opens the
 * contact class choice; once the friend is added this screen closes with RESULT_OK.
 */
public class SearchWebUserActivity extends AppBaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Extra key shared by newIntent and onCreate; the list travels as Parcelables.
     */
    private static final String KEY_USERS = "users";
    private static final int REQUEST_ADD_FRIEND = 1;

    private AddFriendListAdapter mAdapter;

    /**
     * Builds the intent that onCreate reads back; the users are parcelled into its extras.
     */
    public static Intent newIntent(Context context, ArrayList<Friend> users) {
        Intent intent = new Intent(context, SearchWebUserActivity.class);
        intent.putParcelableArrayListExtra(KEY_USERS, users);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_recycler);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_search_web_user);

        // This is null when the activity is started without KEY_USERS, and the adapter then
        // receives null.
        ArrayList<Friend> users = getIntent().getParcelableArrayListExtra(KEY_USERS);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UserItemDivider(this));
        mAdapter = new AddFriendListAdapter(this, users);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        BaseUser user = mAdapter.getItem(position);
        // The checks run in order. An existing contact (isContact 1) is turned away before
        // activation is looked at, so an inactive contact still gets the contact toast.
        if (user.getIsContact() == 1) {
            showShortToast("已是联系人");
        } else if (user.getActivated() == 0) {
            showLongToast("当前用户未激活");
        } else {
            startActivityForResult(AddFriendActivity.newIntent(this, user), REQUEST_ADD_FRIEND);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; REQUEST_ADD_FRIEND is the only request this screen
        // starts.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
