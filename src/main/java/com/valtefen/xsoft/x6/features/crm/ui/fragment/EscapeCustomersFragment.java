/*
 * Lists escape customers page by page, lets the user select rows and recovers the selection into a
 * department. The "type" argument picks one of two modes. List mode has a toolbar, pull-to-refresh
 * and a header that opens a search-mode copy of this fragment. Search mode loads only when a query
 * is submitted. mPage holds the last requested page and is rolled back when a later page comes
 * back empty or fails. The resume button leads to a confirmation, then a department lookup, then
 * recoverCustomer with the adapter's selected ids, and handleRecover refreshes the list.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutSearchViewBinding;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.crm.EscapeCustomer;
import com.valtefen.xsoft.x6.features.crm.adapter.EscapeCustomersAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.EscapeCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.CustomersDivider;
import com.valtefen.xsoft.x6.features.crm.ui.activity.SelectDepartmentActivity;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class EscapeCustomersFragment extends BaseFragment implements EscapeCustomersPresenter.IEscapeCustomersView,
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener, ClickHandlers, View.OnClickListener {

    /**
     * Value of the "type" argument that selects search mode. Any other value, including the
     * default 0, means list mode.
     */
    private static final int TYPE_SEARCH = 1;

    /**
     * Request codes that onActivityResult uses to tell the detail screen's result from the
     * department picker's.
     */
    private static final int REQUEST_INFO_CODE = 2;
    private static final int REQUEST_DEPARTMENT_CODE = 3;

    public NBSTraceUnit _nbs_trace;

    private RecyclerView recyclerView;
    private AppSwipeRefreshLayout refreshLayout;
    private LoadingView vLoading;
    private View btnResume;

    /**
     * Kept across view recreation so onCreateView returns the same view without inflating or
     * loading data again.
     */
    private View contentView;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the onCreate bundle only until the first onPause. onActivityResult reads it to tell a
     * fresh recreation apart.
     */
    private Bundle mSavedInstanceState;

    //search view
    private CustomSearchView mSearchView;
    private TextView tvSearch;
    /**
     * Zero-based index of the last requested page. It moves up on load-more and is reset to 0 by
     * refresh and query submit.
     */
    private int mPage = 0;
    private int mType = 0;

    private EscapeCustomersAdapter mAdapter;
    private EscapeCustomersPresenter mPresenter;

    /**
     * Factory for search mode. onClick builds the same argument bundle itself when it launches
     * through NoActionBarFragmentActivity.
     */
    public static EscapeCustomersFragment newSearchInstance() {
        Bundle args = new Bundle();
        args.putInt("type", TYPE_SEARCH);
        EscapeCustomersFragment fragment = new EscapeCustomersFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mPresenter = new EscapeCustomersPresenter(this);
        // With no arguments, mType stays 0 and the fragment runs in list mode.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 0);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeCustomersFragment");
        super.onCreateView(inflater, container, savedInstanceState);

        // Runs only on the first call. The mode picks the layout and whether the toolbar or the
        // search view is wired. Both layouts must contain the ids that initView looks up.
        if (contentView == null) {
            if (mType != TYPE_SEARCH) {
                contentView = inflater.inflate(R.layout.fragment_escape_customers, container, false);
                initToolbar();
            } else {
                contentView = inflater.inflate(R.layout.fragment_escape_customers_search, container, false);
                initSearch();
            }

            initView();
            initData();
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeCustomersFragment");
        return contentView;
    }

    private void initView() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        refreshLayout = (AppSwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);
        btnResume = contentView.findViewById(R.id.btn_resume);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CustomersDivider(getContext(), false));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                // The page is increased before the request. At page 2, a scroll asks for page 3;
                // if page 3 is empty or fails, the handlers put mPage back to 2, so the next
                // scroll asks for page 3 again.
                loadData(++mPage);
            }
        });
        recyclerView.setHasFixedSize(true);

        refreshLayout.setOnRefreshListener(this);
        btnResume.setOnClickListener(this);

        // Search mode has no pull-to-refresh; only a submitted query loads data.
        refreshLayout.setEnabled(mType != TYPE_SEARCH);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.toolbar_title);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvTitle.setText("逃单项目");
    }

    private void initSearch() {
        mSearchView = (CustomSearchView) contentView.findViewById(R.id.v_search);

        mSearchView.setIconifiedByDefault(false);
        // Listens on the SearchView's internal text field. The keyboard request is posted so it
        // runs after the focus change has settled.
        tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);

        tvSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            getBaseActivity().showSoftInput();
                        }
                    });

                }
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Resets paging and selection before the new query. With the adapter already built
                // and mPage at 0, setAdapter(null) goes to setData(null) and then to
                // showMessageView.
                mPage = 0;
                setAdapter(null);
                mAdapter.getSelected().clear();
                mSearchView.clearFocus();
                loadData(0);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });

        // Cancelling search closes the whole hosting activity, not just the query.
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Builds the adapter with no data. List mode loads page 0 at once; search mode waits for a
     * query.
     */
    private void initData() {
        setAdapter(null);
        if (mType != TYPE_SEARCH) {
            onRefresh();
        }
    }

    /**
     * The message shows only while the list has no rows, so an empty later page never hides rows
     * already loaded.
     */
    private void showMessageView(@DrawableRes int iconRes, String emptyText) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(iconRes, emptyText);
        } else {
            vLoading.hideMessage();
        }
    }

    /**
     * The first call builds the adapter, plus the header in list mode, and ignores the data and
     * the paging. Later calls replace the rows when mPage is 0 and append otherwise, so mPage must
     * still hold the page this data belongs to.
     */
    private void setAdapter(ArrayList<EscapeCustomer> customers) {
        if (mAdapter == null) {
            mAdapter = new EscapeCustomersAdapter(getContext(), customers);
            if (mType != TYPE_SEARCH) {
                // The header is a search box. Its clicks go to this fragment's onClick, whose
                // v_search case opens a search-mode instance.
                LayoutSearchViewBinding mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.layout_search_view, recyclerView, false);

                mHeaderBinding.setSearch(getString(R.string.hint_escape_customers_search));
                mHeaderBinding.setOnClick(this);
                mAdapter.setHeaderView(mHeaderBinding.getRoot());
            }

            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            if (mPage == 0) {
                mAdapter.setData(customers);
            } else {
                mAdapter.addAll(customers);
            }
            // 如果第一页也没有数据则显示空界面
            showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    /**
     * The same confirmation as the detail screen. OK fetches the departments for the logged-in
     * user, and the reply arrives in getDepartmentSuccess or getDepartmentFailed.
     */
    private void alertDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_dialog_escape_resume)
                .setView(R.layout.dialog_escape_resume_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.getDepartmentList(AppPreference.getInstance().getLoginUserId());
                    }
                })
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * List mode sends a null query; search mode sends the search view's current text.
     */
    private void loadData(int page) {
        if (mType != TYPE_SEARCH) {
            mPresenter.getCustomers(null, page);
        } else {
            mPresenter.getCustomers(mSearchView.getQuery().toString(), page);
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 replaces every row, so the old selection and the resume button that depends on it
        // are cleared first.
        btnResume.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.getSelected().clear();
        }
        mPage = 0;
        loadData(0);
    }

    @Override
    public void onItemClick(View v, int position, int type) {
        // The row's cbtn_more button changes the selection, and the resume button shows only while
        // something is selected. Any other tap opens the detail screen for result.
        if (v.getId() == R.id.cbtn_more) {
            mAdapter.setSelectedPosition(position);
            btnResume.setVisibility(mAdapter.getSelected().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            startActivityForResult(EscapeCustomerInfoFragment.newIntent(getContext(), mAdapter.getItem(position)), REQUEST_INFO_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_resume:
                alertDialog();
                break;
            case R.id.v_search:
                Bundle arguments = new Bundle();
                arguments.putInt("type", TYPE_SEARCH);
                // Opens a second copy of this fragment in search mode inside
                // NoActionBarFragmentActivity.
                startActivity(NoActionBarFragmentActivity.newIntent(getContext(), EscapeCustomersFragment.class, arguments));
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handleGetSuccess(ArrayList<EscapeCustomer> data) {
        if (getActivity() == null) {
            return;
        }

        setAdapter(data);
        // setAdapter has already used the old mPage. An empty page 3 puts mPage back to 2, and
        // page 0 is never decremented.
        if (mPage > 0 && (data == null || data.isEmpty())) {
            mPage--;
        }
    }

    @Override
    public void handleGetFailed(String errorMessage) {
        if (getActivity() == null) {
            return;
        }

        // The failure message shows even when rows are already listed, and a failed later page is
        // rolled back as in handleGetSuccess.
        vLoading.showMessage(R.drawable.ic_loading_data_failed, errorMessage);
        if (mPage > 0) {
            mPage--;
        }
    }

    @Override
    public void handleRecover(boolean success, String errorMessage) {
        if (getActivity() == null) {
            return;
        }
        if (success) {
            // Reloads from page 0, which also hides the resume button and clears the selection of
            // the recovered rows.
            onRefresh();
            getBaseActivity().showShortToast("操作成功！");
        } else {
            getBaseActivity().showShortToast(errorMessage);
        }
    }

    @Override
    public void showProgressDialog(boolean showing) {
        if (showing) {
            // Created once and reused; hiding touches the dialog only if it was ever made.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setMessage(getString(R.string.waiting));
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void getDepartmentSuccess(ArrayList<Department> departments) {
        // A null or empty list counts as a failure. One department recovers the adapter's selected
        // ids at once; several open the picker, and the selection waits in the adapter for its
        // result.
        if (departments == null || departments.size() <= 0) {
            ToastUtil.showToast(getContext(), "获取部门列表失败");
        } else {
            if (departments.size() > 1) {
                startActivityForResult(SelectDepartmentActivity.newIntent(getContext(), departments), REQUEST_DEPARTMENT_CODE);
            } else {
                mPresenter.recoverCustomer(mAdapter.getSelected(), departments.get(0).getId());
            }
        }
    }

    @Override
    public void getDepartmentFailed(String msg) {
        ToastUtil.showToast(getContext(), "获取部门列表失败");
    }

    @Override
    public void showProgress(boolean showing) {
        if (showing) {
            // The full-area loader shows only for loads that no other indicator covers. During a
            // swipe refresh or a load-more, those show their own progress and vLoading is hidden.
            if (!refreshLayout.isRefreshing() && !mAdapter.isLoadingMore()) {
                vLoading.showProgress(true);
            } else {
                vLoading.hide();
            }
        } else {
            // Ending a load resets all three indicators, whichever of them was showing.
            vLoading.showProgress(false);
            refreshLayout.setRefreshing(false);
            mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_INFO_CODE:
                // 从保存状态重建时，initData 已经刷新过，不需要重复刷新
                if (mSavedInstanceState == null) {
                    onRefresh();
                }
                break;

            case REQUEST_DEPARTMENT_CODE:
                // The picker returns the department under "data", with -1 when it is missing. The
                // ids come from the adapter's selection, which was kept while the picker was open.
                long departmentId = data.getLongExtra("data", -1);
                if (departmentId != -1) {
                    mPresenter.recoverCustomer(mAdapter.getSelected(), departmentId);
                }
                break;

        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        // Clearing it here limits the skip in onActivityResult to the first result after a
        // recreation; later results refresh as usual.
        mSavedInstanceState = null;

        if (mSearchView != null) {
            // Dropping focus keeps the focus listener from raising the keyboard again on return.
            mSearchView.clearFocus();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismisses any open progress dialog before the fragment is destroyed so it does not
        // outlive its window.
        showProgressDialog(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeCustomersFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeCustomersFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeCustomersFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeCustomersFragment");
    }
}
