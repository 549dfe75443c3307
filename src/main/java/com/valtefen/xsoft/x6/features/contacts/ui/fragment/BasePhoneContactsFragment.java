/*
 * Shows the device's phone contacts in a list with a side letter index, once the READ_CONTACTS
 * permission is granted. The contacts presenter either loads the full list (TYPE_DEFAULT) or runs
 * a query for each non-empty search text, and answers through handleLoadAllContacts,
 * handleQueryByPhone and handleLetters. Those callbacks feed setAdapter and the index view. The
 * adapter is built once by the overridable setupAdapter, and every later update only swaps its
 * data. The add-friend presenter reports lookups through handlerSearch and handlerSearchFailed,
 * and both presenters are released in onDetach.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutSearchViewBinding;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.common.SearchFragment;
import com.valtefen.xsoft.x6.features.contacts.presenter.AddFriendPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IAddFriendPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IPhoneContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.PhoneContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddFriendActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddFriendListView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IPhoneContactsView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.ToastUtil;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class BasePhoneContactsFragment extends SearchFragment implements IPhoneContactsView, IAddFriendListView,
        BaseRecyclerViewAdapter.OnItemClickListener, ClickHandlers {

    /**
     * Argument key read in onCreate. When it is false, no search header is added even for
     * TYPE_DEFAULT.
     */
    public static final String KEY_IS_ALLOW_SEARCH = "isAllowSearch";
    private ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    private FastIndexerView vLetter;
    private LoadingView vLoading;
    private boolean isAllowSearch = true;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created on the first setAdapter call and kept after that. Later calls go through setData, so
     * the header and click listener are attached only once.
     */
    BaseRecyclerViewAdapter<PhoneContact, ?> mAdapter;

    IPhoneContactsPresenter contactsPresenter;
    IAddFriendPresenter addFriendPresenter;

    /**
     * Adapter factory, called only the first time setAdapter runs; this class returns null from
     * it.
     */
    public BaseRecyclerViewAdapter<PhoneContact, ?> setupAdapter(ArrayList<PhoneContact> data) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters report back to this fragment as their view. The contacts presenter also
        // gets the content resolver so it can query the phone book.
        contactsPresenter = new PhoneContactsPresenter(this, getContext().getContentResolver());
        addFriendPresenter = new AddFriendPresenter(this);
        if (getArguments() != null) {
            // If the arguments or this key are missing, search stays allowed.
            isAllowSearch = getArguments().getBoolean(KEY_IS_ALLOW_SEARCH, true);
        }
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_phone_contacts, container, false);
    }

    @Override
    protected void setupData() {
        // The outcome arrives in onPermissionGranted or onPermissionDenied. No contact query is
        // started before that.
        requestPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onPermissionGranted() {
        // Only TYPE_DEFAULT loads the full list up front. Other types stay empty until the user
        // types a query.
        if (mType == TYPE_DEFAULT) {
            contactsPresenter.loadAllContactsAndLetter();
        }
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        // Without the permission the list has nothing to show, so the hosting activity is closed.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search view may not exist yet. The hint is applied both here and after the options
        // menu is built, whichever happens while mSearchView is set.
        if (mSearchView != null)
            mSearchView.setQueryHint(getString(R.string.hint_query_contact));
        setTitle("手机联系人");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (mSearchView != null)
            mSearchView.setQueryHint(getString(R.string.hint_query_contact));
    }

    @Override
    public void setupView() {
        super.setupView();
        initView();
    }

    @Override
    protected void onClickClear() {
        // Clearing empties both the list and the index letters before the base class handles the
        // clear.
        setAdapter(null);
        vLetter.setLetters(null);
        super.onClickClear();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the list and index instead of querying. Text such as "13" goes to
        // the presenter, whose results return through handleQueryByPhone and handleLetters.
        if (TextUtils.isEmpty(newText)) {
            setAdapter(null);
            vLetter.setLetters(null);
        } else {
            contactsPresenter.queryByPhoneAndLetter(newText);
        }
        return super.onQueryTextChange(newText);
    }

    /**
     * Looks up views in contentView, so it runs from setupView after the layout is inflated. It
     * then wires the index, touch routing and scroll sync.
     */
    private void initView() {
        vLetter = (FastIndexerView) contentView.findViewById(R.id.v_letter);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Only TYPE_DEFAULT pushes the index down by default_height. That is the same type that gets
        // a search header in setAdapter.
        if (mType == TYPE_DEFAULT) {
            final int top = (int) getResources().getDimension(R.dimen.default_height);
            vLetter.setPadding(0, top, 0, 0);
        }
        vLetter.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
            @Override
            public void onChanged(int position, String key) {
                // Linear scan for the first row whose letter equals the touched key. Touching "C"
                // puts the first C contact at the top. A row the adapter returns as null counts as
                // "#", and if nothing matches the list does not move.
                int count = mAdapter.getItemCount();
                for (int index = 0; index < count; ++index) {
                    PhoneContact data = mAdapter.getItem(index);
                    String letter = data == null ? "#" : data.getLetter();
                    if (key.equals(letter)) {
                        mLinearLayoutManager.scrollToPositionWithOffset(index, 0);
                        return;
                    }
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // True from an ACTION_DOWN on the index until that gesture's UP or CANCEL. While it is
            // true, the list intercepts the events and forwards them to vLetter.
            private boolean isTouchLetter = false;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int[] location = new int[2];
                        vLetter.getLocationInWindow(location);
                        float rawX = e.getX(0);
                        // touches starting on the letter index go to the index view
                        if (rawX >= location[0]) {
                            isTouchLetter = true;
                            vLetter.dispatchTouchEvent(e);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouchLetter = false;
                        break;
                }
                // Returning true makes RecyclerView send the rest of the gesture to onTouchEvent
                // below instead of scrolling.
                return isTouchLetter;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                super.onTouchEvent(rv, e);
                // Move and up events are forwarded so the index can follow the finger. The flag is
                // reset afterwards, when the gesture ends.
                if (isTouchLetter)
                    vLetter.dispatchTouchEvent(e);

                switch (e.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouchLetter = false;
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The child under the top-left corner is the first visible row. Its letter is
                // highlighted in the index so the selection follows scrolling.
                View view = recyclerView.findChildViewUnder(0, 0);
                if (view != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int position = params.getViewAdapterPosition();
                    PhoneContact data = mAdapter.getItem(position);
                    String letter = data == null ? "#" : data.getLetter();

                    vLetter.setSelected(letter);
                }
            }
        });
        // Builds the adapter, and the header if needed, with no data, so the list is set up before
        // any results arrive.
        setAdapter(null);
    }

    /**
     * Null data is used to empty the list.
     */
    void setAdapter(ArrayList<PhoneContact> data) {
        if (mAdapter == null) {

            mAdapter = setupAdapter(data);

            // The search header appears only when searching is allowed and the type is TYPE_DEFAULT.
            if (isAllowSearch && mType == TYPE_DEFAULT) {
                // The header is inflated with recyclerView as parent only for layout params and is
                // not attached. The binding routes its clicks to this fragment's onClick.
                LayoutSearchViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.layout_search_view, recyclerView, false);
                binding.setSearch(getString(R.string.hint_query_contact));
                binding.setOnClick(this);
                mAdapter.setHeaderView(binding.getRoot());
            }

            mAdapter.setOnItemClickListener(this);

            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }
    }

    @Override
    public void handleLoadAllContacts(ArrayList<PhoneContact> dataList) {
        // Presenter results can arrive after the fragment has left its activity, and they are
        // dropped then.
        if (getActivity() == null) return;
        setAdapter(dataList);
    }

    @Override
    public void handleQueryByPhone(ArrayList<PhoneContact> dataList) {
        if (getActivity() == null) return;

        setAdapter(dataList);
    }

    @Override
    public void handleLetters(ArrayList<String> letters) {
        if (getActivity() == null) return;

        // Builds an array sized to the list for the index, then selects the first letter.
        String[] lettersArray = new String[letters.size()];
        vLetter.setLetters(letters.toArray(lettersArray));
        vLetter.setSelected(0);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (getActivity() == null)
            return;
        if (show) {
            if (progressDialog == null) {
                // The dialog is created on first use and reused afterwards, so repeated calls do
                // not stack dialogs.
                progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.loading));
            } else
                progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Created once and reused, so removeCallbacks cancels the same instance that postDelayed
     * queued.
     */
    private Runnable mLoadingViewTask;

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mLoadingViewTask == null) {
                mLoadingViewTask = new Runnable() {
                    @Override
                    public void run() {
                        vLoading.showProgress(true);
                    }
                };
            }
            // The loading view appears only if loading lasts over 1000 ms. A hide call before then
            // cancels the pending task, so quick loads never flash it.
            vLoading.postDelayed(mLoadingViewTask, 1000);
        } else {
            vLoading.removeCallbacks(mLoadingViewTask);
            vLoading.showProgress(false);
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {

    }

    @Override
    public void onPause() {
        super.onPause();
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void onDetach() {
        // Pending loading UI is cancelled before the views go away. Presenters are destroyed and
        // nulled, so a repeated onDetach skips them.
        showProgress(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (contactsPresenter != null) {
            contactsPresenter.onDestroy();
            contactsPresenter = null;
        }
        if (addFriendPresenter != null) {
            addFriendPresenter.onDestroy();
            addFriendPresenter = null;
        }

        super.onDetach();
    }

    @Override
    public void handlerSearch(ArrayList<Friend> dataList) {
        if (getActivity() == null) return;

        if (dataList != null) {
            // Only the first entry of a non-null list is examined. An existing contact or an
            // inactive user gets a toast, and otherwise AddFriendActivity opens with request code
            // 1. A null list means the user is not registered.
            Friend result = dataList.get(0);
            if (result.getIsContact() == 1)
                getBaseActivity().showShortToast("已是联系人");
            else if (result.getActivated() == 0)
                getBaseActivity().showLongToast("当前用户未激活");
            else {
                startActivityForResult(AddFriendActivity.newIntent(getContext(), result), 1);
            }
        } else {
            ToastUtil.showLongToast(getContext(), "该用户未注册！");
        }
    }

    @Override
    public void handlerSearchFailed(String msg) {
        if (getActivity() == null) return;

        getBaseActivity().showLongToast(msg);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
