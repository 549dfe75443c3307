/*
 * Screen for finding people to add as friends: typed text filters the device's phone contacts into
 * a list, and a search button or a tapped list row sends a lookup to the friend presenter. Local
 * queries go through searchPhoneContacts to the phone-contacts presenter, whose results come back
 * in handleQueryByPhone and are shown by setAdapter. Server lookups come back in handlerSearch or
 * handlerSearchFailed. The shared flag isClickWebSearch decides whether a result opens a result
 * list or the single-friend add flow. Local queries run only after onPermissionGranted, and a
 * child screen's RESULT_OK is passed upward before this screen closes.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentAddSearchContactsBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.adapter.AddFriendListAdapter;
import com.valtefen.xsoft.x6.features.contacts.presenter.AddFriendPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IAddFriendPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IPhoneContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.PhoneContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddFriendListView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IPhoneContactsView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 描述：搜索添加联系人页面
 *
 */
@NBSInstrumented
public class AddSearchContactActivity extends AppBaseActivity implements IAddFriendListView, IPhoneContactsView,
        BaseRecyclerViewAdapter.OnItemClickListener, ClickHandlers {

    /**
     * Bundle key under which onSaveInstanceState stores the search text and onPermissionGranted
     * reads it back after recreation.
     */
    private static final String KEY_QUERY_TEXT = "queryText";
    public NBSTraceUnit _nbs_trace;
    private IAddFriendPresenter mPresenter;
    private IPhoneContactsPresenter phoneContactsPresenter;
    private AddFriendListAdapter mAdapter;
    private CustomSearchView mSearchView;
    private TextView tvSearch;
    private FragmentAddSearchContactsBinding binding;
    /**
     * Created once and reused, so removeCallbacks in showProgress cancels the same instance that
     * postDelayed queued.
     */
    private Runnable mLoadingViewTask;
    /**
     * Set to true only by onClick on v_search. The result handlers read it and reset it, so a
     * lookup started from the search listener or a list row takes the single-friend branch.
     */
    private boolean isClickWebSearch = false;
    /**
     * Kept because the restored query is needed later, in onPermissionGranted, not during
     * onCreate.
     */
    private Bundle mSavedInstanceState;
    /**
     * Stays false until onPermissionGranted, so text typed before the contacts permission is
     * granted queries nothing.
     */
    private boolean isPermissionGranted = false;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        binding = (FragmentAddSearchContactsBinding) bindContentView(R.layout.fragment_add_search_contacts);
        initView();
        initData();

        // The grant is reported through onPermissionGranted, which enables contact queries for
        // this screen.
        requestPermissions(Manifest.permission.READ_CONTACTS);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mSearchView != null) {
            outState.putString(KEY_QUERY_TEXT, mSearchView.getQuery().toString());
        }
    }

    @Override
    public void onPermissionGranted() {
        isPermissionGranted = true;
        // Only on recreation: reruns the saved query so the list matches the restored search text.
        // The query is null if the menu's search view was never created before saving.
        if (mSavedInstanceState != null) {
            String query = mSavedInstanceState.getString(KEY_QUERY_TEXT);
            phoneContactsPresenter.queryByPhone(query);
        }
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new UserItemDivider(this));
        binding.setOnClick(this);
    }

    private void initData() {
        mPresenter = new AddFriendPresenter(this);
        phoneContactsPresenter = new PhoneContactsPresenter(this, getContentResolver());
        // Passing null builds the adapter up front, so the empty state is shown before any search.
        setAdapter(null);
    }

    /**
     * The first call creates the adapter and attaches the item listener. Later calls only swap the
     * data, keeping the same adapter and listener. The binding's empty flag is recomputed after
     * every change.
     */
    private void setAdapter(ArrayList<? extends BaseUser> users) {
        if (mAdapter == null) {
            mAdapter = new AddFriendListAdapter(this, users);
            binding.recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setData(users);
        }
        binding.setIsEmpty(mAdapter == null || mAdapter.isEmpty());
    }

    /**
     * Without the permission the query is silently dropped rather than queued.
     */
    private void searchPhoneContacts(String query) {
        if (isPermissionGranted) {
            phoneContactsPresenter.queryByPhone(query);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuToggle = menu.findItem(R.id.menu_search);
        // The action view is expanded at once so the search field shows on open; collapsing it
        // later finishes the activity.
        MenuItemCompat.expandActionView(menuToggle);
        View actionSearch = MenuItemCompat.getActionView(menuToggle).findViewById(R.id.v_search);
        mSearchView = (CustomSearchView) actionSearch;
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setQueryHint(getString(R.string.hint_query_contact));

        tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setAdapter(null);
                return false;
            }
        });
        // Starts a server lookup without setting isClickWebSearch, so handlerSearch treats the
        // result as a single friend.
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mPresenter.search(mSearchView.getQuery().toString());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                setAdapter(null);
                searchPhoneContacts(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Empty text clears the list instead of querying. The text is mirrored into the
                // binding on every change, including when it is empty.
                if (TextUtils.isEmpty(s)) {
                    setAdapter(null);
                } else {
                    searchPhoneContacts(s);
                }
                binding.setSearchText(s);
                return true;
            }
        });
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                AddSearchContactActivity.this.finish();
            }
        });
        // Expansion is already done above, so returning false here only blocks later expand and
        // collapse requests; collapsing closes the screen anyway.
        MenuItemCompat.setOnActionExpandListener(menuToggle, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                AddSearchContactActivity.this.finish();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void handlerSearch(ArrayList<Friend> friends) {
        if (isFinishing()) {
            return;
        }
        // Null means no user matched. The flag is reset so the next row tap is not treated as a
        // web search.
        if (friends == null) {
            isClickWebSearch = false;
            showShortToast(getString(R.string.not_find_user));
        } else {
            if (isClickWebSearch) {
                startActivityForResult(SearchWebUserActivity.newIntent(this, friends), 1);
            } else {
                Friend friend = friends.get(0);
                if (friend.getIsContact() == 1) {
                    showShortToast("已是联系人");
                } else {
                    if (friend.getActivated() == 0) {
                        showLongToast("当前用户未激活");
                        return;
                    }
                    startActivityForResult(AddFriendActivity.newIntent(this, friend), 1);
                }
            }
            if (isClickWebSearch) {
                isClickWebSearch = false;
            }
        }
    }

    @Override
    public void handlerSearchFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        if (isClickWebSearch) {
            isClickWebSearch = false;
        }
        showLongToast(msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mLoadingViewTask == null) {
                mLoadingViewTask = new Runnable() {
                    @Override
                    public void run() {
                        binding.vLoading.showProgress(true);
                    }
                };
            }
            binding.vLoading.postDelayed(mLoadingViewTask, 1000);
        } else {
            binding.vLoading.removeCallbacks(mLoadingViewTask);
            binding.vLoading.showProgress(false);
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        BaseUser user = mAdapter.getItem(position);
        mPresenter.search(user.getPhone());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops focus and the keyboard so they do not linger over the next screen.
        if (mSearchView != null) {
            mSearchView.clearFocus();
        }
        hideSoftInput();
    }

    @Override
    public void handleQueryByPhone(ArrayList<PhoneContact> phoneContacts) {
        setAdapter(phoneContacts);
    }

    /**
     * Left empty: this screen shows only query results, not a letter index or the full contact
     * list.
     */
    @Override
    public void handleLetters(ArrayList<String> letters) {

    }

    @Override
    public void handleLoadAllContacts(ArrayList<PhoneContact> phoneContacts) {

    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.loading));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.v_search:
                isClickWebSearch = true;
                mPresenter.search(mSearchView.getQuery().toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // Hides the keyboard again here, because onPause alone may run while focus returns.
        hideSoftInput();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        showProgress(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
