/*
 * Shows one category's call scripts for a contact in a paged, pull-to-refresh list and lets the
 * user add, edit, delete and reorder them. The caller builds the launch intent with newIntent;
 * onCreate reads the category and contact back, and onCreateView builds the views and loads page
 * 0. CallScriptPresenter fetches pages and reports back through handleCallScript and
 * handleCallScriptFailed, while CallScriptManagerPresenter, created on entering manage mode,
 * handles delete and sort and reports through handleDeleteSuccess and handleSortSuccess. Manage
 * mode is a toolbar action mode that switches the adapter to a drag-and-delete row layout; drags
 * only change local sort values until the save action sends the whole list.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.entity.script.CallScriptClass;
import com.valtefen.xsoft.x6.features.chat.adapter.helper.ItemTouchHelperAdapter;
import com.valtefen.xsoft.x6.features.chat.adapter.helper.ItemTouchHelperCallback;
import com.valtefen.xsoft.x6.features.chat.adapter.helper.ItemTouchHelperViewHolder;
import com.valtefen.xsoft.x6.features.chat.presenter.CallScriptManagerPresenter;
import com.valtefen.xsoft.x6.features.chat.presenter.CallScriptPresenter;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptManagerView;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptView;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.listener.OnSlideItemTouchListener;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.android.common.widget.SlideItemLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracing annotation and the _nbs_trace field hook the class into the performance agent; they
 * play no part in the list logic.
 */
@NBSInstrumented
public class CallScriptManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ICallScriptView, ICallScriptManagerView, BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Request codes let onActivityResult tell a returning add screen from a returning edit screen.
     */
    private static final int REQUEST_ADD_CODE = 0x101;
    private static final int REQUEST_UPDATE_CODE = 0x102;

    public NBSTraceUnit _nbs_trace;

    private View mContentView;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private AppSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private LoadingView mLoadingView;
    private View btnAdd;
    private TextView tvAdd;

    /**
     * The toolbar's "manager" item, whose click enters manage mode.
     */
    private MenuItem mManagerMenItem;

    private CallScriptPresenter mPresenter;
    private CallScriptManagerPresenter mManagerPresenter;
    private CallScriptManagerAdapter mAdapter;
    /**
     * Kept from onCreate because initData runs later, from onCreateView, and decides between a
     * fresh load and restoring the saved list.
     */
    private Bundle mSavedInstanceState;

    /**
     * Zero-based page last requested; load-more raises it before the request, and a failed or null
     * page lowers it back.
     */
    private int mPage = 0;
    private CallScriptClass mCallScriptClass;
    private Contacts mContacts;

    private ActionMode.Callback mModeCallback;
    private ActionMode mActionMode;

    private ProgressDialog mProgressDialog;

    /**
     * The bundle keys "contact" and "data" must match those read in onCreate; the fragment is
     * hosted in a NoActionBarFragmentActivity.
     */
    public static Intent newIntent(Context context, CallScriptClass csc, Contacts contacts) {
        Bundle args = new Bundle();
        args.putParcelable("contact", contacts);
        args.putParcelable("data", csc);
        return NoActionBarFragmentActivity.newIntent(context, CallScriptManagerFragment.class, args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Only the reference is kept here; initData reads "currentPage" and "data" from it once
        // the views exist.
        mSavedInstanceState = savedInstanceState;

        mPresenter = new CallScriptPresenter(this);

        Bundle args = getArguments();
        if (args != null) {
            mCallScriptClass = args.getParcelable("data");
            mContacts = args.getParcelable("contact");
        }
        // Without both a category and a contact the host activity is closed, and onCreateView's
        // matching null check then skips inflation and returns null.
        if (mCallScriptClass == null || mContacts == null) {
            getActivity().finish();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter only exists after onCreateView, so the list is saved only when there is one;
        // the page number is saved always.
        if (mAdapter != null) {
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
        outState.putInt("currentPage", mPage);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptManagerFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // mContentView is inflated once per fragment instance, so a later onCreateView returns the
        // same view without rebuilding or reloading.
        if (mContentView == null && mCallScriptClass != null && mContacts != null) {
            mContentView = inflater.inflate(R.layout.fragment_call_script_manager, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptManagerFragment");
        return mContentView;
    }

    /**
     * Needs mCallScriptClass set, since the title and add label both use its name.
     */
    private void initView() {
        mToolbar = (Toolbar) mContentView.findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) mContentView.findViewById(R.id.toolbar_title);
        mRefreshLayout = (AppSwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mLoadingView = (LoadingView) mContentView.findViewById(R.id.v_loading);

        btnAdd = mContentView.findViewById(R.id.btn_add);
        tvAdd = (TextView) mContentView.findViewById(R.id.tv_add);

        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        // 添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        // Lets row touches drive SlideItemLayout rows, whose pane holds the per-row delete button.
        mRecyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mToolbarTitle.setText(mCallScriptClass.getName());
        tvAdd.setText(getString(R.string.format_call_script_add, mCallScriptClass.getName()));

        // The item is added in code instead of from a menu resource; the menu click listener below
        // enters manage mode for any item.
        mManagerMenItem = mToolbar.getMenu().add(R.string.manager);
        mManagerMenItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                startActionMode();
                NBSActionInstrumentation.onMenuItemClickExit();
                return true;
            }
        });

        // Each load-more bumps mPage first, so with mPage at 1 the request is for page 2; a
        // failure brings it back to 1 so the next scroll asks for page 2 again.
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                loadData(++mPage);
            }
        });

        // Adds within the current category; the new script comes back in onActivityResult under
        // REQUEST_ADD_CODE.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(CallScriptAddFragment.newIntent(getContext(), mCallScriptClass.getId(), mCallScriptClass.getName()), REQUEST_ADD_CODE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A fresh start creates an empty adapter and loads page 0. After restore the saved page and
     * list are reused, and only a missing or empty list triggers a reload.
     */
    private void initData() {
        if (mSavedInstanceState == null) {
            setAdapter(null);
            onRefresh();
        } else {
            // Restoring mPage before setAdapter matters, because a later load-more continues from
            // this page.
            mPage = mSavedInstanceState.getInt("currentPage");
            ArrayList<CallScript> data = mSavedInstanceState.getParcelableArrayList("data");
            setAdapter(data);
            if (data == null || data.isEmpty()) {
                onRefresh();
            }
        }
    }

    /**
     * The central message appears only while the adapter has no rows; with rows present it is
     * hidden.
     */
    private void showLoadingMessage(int iconId, String msg) {
        if (AppUtils.isAdapterEmpty(mAdapter)) {
            mLoadingView.showMessage(iconId, msg);
        } else {
            mLoadingView.hideMessage();
        }
    }

    /**
     * The first call only creates and attaches the adapter with whatever list it gets, possibly
     * null. Later calls append the list when mPage is above 0 (load-more) and replace it when
     * mPage is 0 (refresh), then update the empty-state message.
     */
    private void setAdapter(ArrayList<CallScript> data) {
        if (mAdapter == null) {
            mAdapter = new CallScriptManagerAdapter(getContext(), data);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mPage > 0) {
                mAdapter.addAll(data);
                showLoadingMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            } else {
                mAdapter.setData(data);
                showLoadingMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            }
        }
    }

    /**
     * Results arrive asynchronously in handleCallScript or handleCallScriptFailed, which read
     * mPage to decide between append and replace.
     */
    private void loadData(int page) {
        if (mCallScriptClass != null) {
            mPresenter.getPersonalCallScriptList(page, mCallScriptClass.getId(), mContacts);
        }
    }

    /**
     * The callback is built once and reused, so entering manage mode again keeps the same
     * presenter and title handling.
     */
    private void startActionMode() {
        if (mModeCallback == null) {
            mModeCallback = new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mActionMode = mode;

                    if (mManagerPresenter == null) {
                        mManagerPresenter = new CallScriptManagerPresenter(CallScriptManagerFragment.this);
                    }

                    // The custom title keeps the category name visible while the action mode
                    // covers the toolbar.
                    TextView titleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.abc_toolbar_title, null);
                    titleView.setText(mCallScriptClass.getName());
                    mode.setCustomView(titleView);

                    menu.add("保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                    // Switching the flag changes getDefaultItemViewType; rebinding the visible
                    // rows makes them switch to the manager layout. With first at 2 and last at 6
                    // the count is 6 - 2 + 1 = 5; first is -1 when no row is visible, and the
                    // notify is skipped.
                    mAdapter.setIsManager(true);
                    int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int last = mLinearLayoutManager.findLastVisibleItemPosition();
                    if (first >= 0) {
                        mAdapter.notifyItemRangeChanged(first, last - first + 1);
                    }
                    // Refresh is disabled while managing because onRefresh would replace the list
                    // with server order and drop unsaved drag changes.
                    mRefreshLayout.setEnabled(false);

                    btnAdd.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Returning false tells the framework the menu was not changed, so it is not
                    // redrawn.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    // Every action item, here only the save item, sends the current adapter order
                    // for this category; an empty list sends nothing.
                    if (!AppUtils.isAdapterEmpty(mAdapter)) {
                        mManagerPresenter.sort(mCallScriptClass.getId(), mAdapter.getData());
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Clearing mActionMode lets the delete and sort handlers know no mode is left
                    // to finish.
                    mActionMode = null;

                    mAdapter.setIsManager(false);
                    mRefreshLayout.setEnabled(true);
                    int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int last = mLinearLayoutManager.findLastVisibleItemPosition();
                    if (first >= 0) {
                        mAdapter.notifyItemRangeChanged(first, last - first + 1);
                    }
                    btnAdd.setVisibility(View.VISIBLE);
                }
            };
        }
        // Starting from the toolbar gives the action mode this fragment's view context; the
        // callback's onCreateActionMode then does the setup.
        mToolbar.startActionMode(mModeCallback);
    }

    @Override
    public void onRefresh() {
        mPage = 0;
        loadData(mPage);
    }

    /**
     * Position of the row whose delete was requested, kept until the server answers in
     * handleDeleteSuccess; -1 means no delete has been requested.
     */
    private int mClickPosition = -1;

    @Override
    public void onItemClick(View v, int position, int viewType) {
        // The tool-delete button sends a delete for the row's id and records its position; any
        // other click opens the edit screen for that script under REQUEST_UPDATE_CODE.
        CallScript item = mAdapter.getItem(position);
        if (v.getId() == R.id.btn_tool_delete) {
            mClickPosition = position;
            mManagerPresenter.delete(item.getId());
        } else {
            startActivityForResult(CallScriptAddFragment.newIntent(getContext(), item, mCallScriptClass.getName()), REQUEST_UPDATE_CODE);
        }
    }

    @Override
    public void handleCallScript(ArrayList<CallScript> list) {
        setAdapter(list);
        if (list == null && mPage > 0) {
            --mPage;
        }
    }

    @Override
    public void handleCallScriptFailed(String error) {
        ToastUtil.showShortToast(getContext(), error);
        if (mPage > 0) {
            --mPage;
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (!mRefreshLayout.isRefreshing() && !mAdapter.isLoadingMore()) {
                mLoadingView.showProgress(true);
            } else {
                mLoadingView.hide();
            }
        } else {
            mRefreshLayout.setRefreshing(false);
            mLoadingView.showProgress(false);
            mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void handleDeleteSuccess(boolean isSuccess, String msg) {
        // The removal uses the position recorded at click time, and only a delete the server
        // confirmed removes the row.
        if (isSuccess && mClickPosition >= 0) {
            mAdapter.remove(mClickPosition);
        }
        ToastUtil.showShortToast(getContext(), msg);
        // A confirmed delete ends manage mode and marks the host result OK so the caller can see
        // that the scripts changed.
        if (isSuccess) {
            if (mActionMode != null) {
                mActionMode.finish();
            }
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void handleSortSuccess(boolean isSuccess, String msg) {
        ToastUtil.showShortToast(getContext(), msg);
        if (isSuccess) {
            if (mActionMode != null) {
                mActionMode.finish();
            }
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(true);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_CODE) {
                // After an add, the new script is placed at the top and the OK result is passed on
                // to this screen's caller.
                if (mAdapter != null && data != null) {
                    CallScript callScript = data.getParcelableExtra("resultData");
                    mAdapter.add(0, callScript);
                    getActivity().setResult(Activity.RESULT_OK);
                }
            } else if (requestCode == REQUEST_UPDATE_CODE) {
                // After an edit, the first page is reloaded and the OK result is passed on.
                onRefresh();
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    public void onDestroy() {
        showProgressDialog(false);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

        if (mManagerPresenter != null) {
            mManagerPresenter.onDestroy();
            mManagerPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptManagerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptManagerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptManagerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptManagerFragment");
    }

    /**
     * The holder is shared by both row layouts, so each view lookup can return null and the
     * listeners are set only for views that exist.
     */
    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder implements ItemTouchHelperViewHolder {
        LinearLayout llContent;
        TextView tvContent;
        View btnDelete;
        View btnDrag;
        View btnToolDelete;
        LinearLayout llTools;

        public VH(View itemView) {
            super(itemView);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btnToolDelete = itemView.findViewById(R.id.btn_tool_delete);
            btnDrag = itemView.findViewById(R.id.btn_drag);
            llTools = (LinearLayout) itemView.findViewById(R.id.ll_tools);

            // The row delete button only slides the row open to show its pane; the actual delete
            // comes from btnToolDelete. The cast needs a row layout whose root is a
            // SlideItemLayout.
            if (btnDelete != null) {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        ((SlideItemLayout) itemView).openPane();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            // Passes the click, with the holder's current adapter position, to the base holder's
            // onItemClick, which ends up in the fragment's onItemClick.
            if (btnToolDelete != null) {
                btnToolDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        onItemClick(v, getAdapterPosition(), getItemViewType());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }

        /**
         * Drag start and end switch the row's background so the row being moved stands out.
         */
        @Override
        public void onItemSelected() {
            llContent.setBackgroundResource(R.drawable.bg_call_script_manager_item_drag);
        }

        @Override
        public void onItemClear() {
            llContent.setBackgroundResource(R.drawable.selector_list_item_white_bg);
        }
    }

    /**
     * Inner (non-static) class so it can reach the fragment's mAdapter and the click listener
     * wiring.
     */
    class CallScriptManagerAdapter extends LoadMoreAdapter<CallScript, VH> implements ItemTouchHelperAdapter {
        private static final int TYPE_MANAGER_VIEW = 1;

        private ItemTouchHelper mItemTouchHelper;
        /**
         * Set by the action mode callback; controls the row type and whether the drag handle
         * reacts.
         */
        private boolean mIsManager = false;

        public CallScriptManagerAdapter(Context context, List<? extends CallScript> data) {
            super(context, data);
        }

        public void setIsManager(boolean m) {
            mIsManager = m;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAdapter);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
        }

        @Override
        public int getDefaultItemViewType(int position) {
            return mIsManager ? TYPE_MANAGER_VIEW : super.getDefaultItemViewType(position);
        }

        @Override
        public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {
                case TYPE_MANAGER_VIEW:
                    v = getLayoutInflater().inflate(R.layout.list_call_script_manager_item, parent, false);
                    break;
                default:
                    v = getLayoutInflater().inflate(R.layout.layout_call_script_manager_item, parent, false);
                    break;
            }
            return new VH(v);
        }

        @Override
        public void onBindDefaultViewHolder(final VH holder, int position) {
            CallScript item = getItem(position);
            holder.tvContent.setText(item.getTitle());

            // Only manager rows have a drag handle, and the listener is set again on each bind
            // because holders are recycled.
            if (holder.getItemViewType() == TYPE_MANAGER_VIEW) {
                holder.btnDrag.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A drag starts on the first touch of the handle, and only while the row's
                        // slide pane is closed, so an open delete pane is not dragged.
                        if (mIsManager) {
                            switch (MotionEventCompat.getActionMasked(event)) {
                                case MotionEvent.ACTION_DOWN: {
                                    if (!((SlideItemLayout) holder.itemView).isOpen()) {
                                        mItemTouchHelper.startDrag(holder);
                                    }
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the row and the drag
                        // helper still see the rest of the gesture.
                        return false;
                    }
                });
            }
        }

        /**
         * Called by the touch helper for each step of a drag, with neighbouring positions.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // 此处仅仅设置排序，应当在点击保存按钮时一并保存
            CallScript fromItem = getItem(fromPosition);
            CallScript toItem = getItem(toPosition);

            int fromSort = fromItem.getSort();
            int toSort = toItem.getSort();
            // The three XOR steps swap the two sort values without a temporary variable: with
            // fromSort 3 and toSort 7, fromSort becomes 4, toSort becomes 3, then fromSort becomes
            // 7. Equal values stay as they are.
            fromSort = fromSort ^ toSort;
            toSort = toSort ^ fromSort;
            fromSort = fromSort ^ toSort;

            fromItem.setSort(fromSort);
            toItem.setSort(toSort);

            // The list order and the sort values are both swapped, so the list and the sort values
            // stay in step when the save action sends getData.
            Collections.swap(getData(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }
}
