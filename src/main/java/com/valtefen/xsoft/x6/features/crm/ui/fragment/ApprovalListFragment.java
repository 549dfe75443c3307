/*
 * Shows a paged list of approvals for one stage, either as the main list with a search header or
 * as a separate search page, chosen by the "type" argument. Loading starts from onRefresh, from
 * scrolling to the end or from a submitted query, and goes through loadData, which asks the
 * presenter for one page. The presenter answers through handleSuccess, handleFailed and
 * showProgress. mPage is shared by all these paths: it is reset to 0 for a fresh list, raised
 * before each load-more request and lowered again when a later page fails or comes back empty.
 * Item clicks pass a permission check before doOnItemClick opens the approval detail, and a
 * RESULT_OK from that screen reloads the list.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutSearchViewBinding;
import com.valtefen.xsoft.x6.entity.EscapeChat;
import com.valtefen.xsoft.x6.entity.crm.Approval;
import com.valtefen.xsoft.x6.entity.crm.ApprovalList;
import com.valtefen.xsoft.x6.features.crm.PermissionAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.crm.adapter.ApprovalListAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.ApprovalListPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ApprovalListActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.IApprovalListView;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 审批流程列表
 */
@NBSInstrumented
public class ApprovalListFragment extends BaseFragment implements IApprovalListView,
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener, ClickHandlers {

    /**
     * 审批阶段,未审批
     */
    public static final int STAGE_NOT_APPROVED = 1;
    /**
     * 审批阶段,已审批
     */
    public static final int STAGE_APPROVED = 2;
    /**
     * 审批阶段,我的申请
     */
    public static final int STAGE_MY_APPROVAL = 3;
    /**
     * 搜索页面
     */
    private static final int TYPE_SEARCH = 1;

    /**
     * onItemClick 上的权限注解缓存
     */
    private static Annotation ajc$anno$0;
    /**
     * onItemClick 的切入点
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public NBSTraceUnit _nbs_trace;

    /**
     * 审批阶段
     */
    private int mStage;
    /**
     * 页面类型
     */
    private int mType = 0;

    private Bundle mSavedInstanceState;
    private ApprovalListPresenter mPresenter;

    private View contentView;
    private RecyclerView recyclerView;
    private AppSwipeRefreshLayout refreshLayout;
    private LoadingView vLoading;

    private CustomSearchView mSearchView;
    private TextView tvSearch;

    private ApprovalListAdapter mAdapter;

    private int mPage = 0;
    private int mTotalCount = 0;

    static {
        // The static part must exist before any onItemClick call, because onItemClick builds its
        // join point from it.
        ajc$preClinit();
    }

    /**
     * 创建 onItemClick 的权限检查切入点
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ApprovalListFragment.java", ApprovalListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment", "android.view.View:int:int",
                        "view:position:viewType", "", "void"), 250);
    }

    /**
     * The stage is stored under the key "position", which onCreate reads back; "type" is left
     * unset, so the fragment becomes the normal list page.
     */
    public static ApprovalListFragment newInstance(int stage) {
        Bundle args = new Bundle();
        args.putInt("position", stage);
        ApprovalListFragment fragment = new ApprovalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Kept so that onActivityResult can tell whether the fragment was restored from saved
        // state.
        this.mSavedInstanceState = savedInstanceState;
        mPresenter = new ApprovalListPresenter(this);
        mStage = getArguments().getInt("position");
        // Defaults to 0, the list page; only onClick passes TYPE_SEARCH, which opens the search
        // variant.
        mType = getArguments().getInt("type", 0);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built once and reused when the view is recreated, so initView and initData
        // and the first load are not repeated.
        if (contentView == null) {
            if (mType != TYPE_SEARCH) {
                contentView = inflater.inflate(R.layout.fragment_approval_list, container, false);
            } else {
                contentView = inflater.inflate(R.layout.fragment_approval_list_search, container, false);
                // Only the search layout has the search view, so mSearchView stays null on the
                // list page and loadData must not read it there.
                initSearch();
            }
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment");
        return contentView;
    }

    /**
     * 初始化 RecyclerView
     */
    private void initView() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        refreshLayout = (AppSwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setHasFixedSize(true);

        refreshLayout.setOnRefreshListener(this);

        // The counter is raised before the request, so the request asks for the next page. For
        // example, after page 0 has loaded, scrolling to the end requests page 1.
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                loadData(++mPage);
            }
        });

        //搜索页面不可下拉刷新
        refreshLayout.setEnabled(mType != TYPE_SEARCH);
    }

    private void initSearch() {
        mSearchView = (CustomSearchView) contentView.findViewById(R.id.v_search);
        mSearchView.setIconifiedByDefault(false);

        tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);
        tvSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posting delays the keyboard request until the focus change has finished.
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
                // A new query starts again at page 0; because the adapter already exists,
                // setAdapter(null) with mPage 0 goes to setData(null), which drops the old results
                // before the new request.
                mPage = 0;
                setAdapter(null);
                mSearchView.clearFocus();
                loadData(mPage);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                // The search page has an activity of its own, started from onClick, so cancelling
                // closes that activity.
                getActivity().finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The first call only creates the adapter with no data; the list page then loads page 0,
        // while the search page waits for a query.
        setAdapter(null);
        if (mType != TYPE_SEARCH) {
            onRefresh();
        }
    }

    private void showMessageView(int resId, String msg) {
        // A message is shown only when the list has nothing to display; otherwise any earlier
        // message is hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(resId, msg);
        } else {
            vLoading.hideMessage();
        }
    }

    /**
     * 初始化适配器
     * 设置适配器数据
     */
    private void setAdapter(ArrayList<Approval> data) {
        // The first call builds the adapter and takes the other branch on every later call. Page 0
        // replaces the data and any later page is appended, so mPage must be set before the
        // response arrives.
        if (mAdapter == null) {
            mAdapter = new ApprovalListAdapter(getContext(), data);
            if (mType != TYPE_SEARCH) {
                // Only the list page gets the search box header; clicking it reaches onClick,
                // which opens the search page.
                LayoutSearchViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.layout_search_view, recyclerView, false);
                binding.setSearch(getString(R.string.hint_approval_search));
                binding.setOnClick(this);
                mAdapter.setHeaderView(binding.getRoot());
            }

            mAdapter.setStage(mStage);

            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            if (mPage == 0) {
                mAdapter.setData(data);
            } else {
                mAdapter.addAll(data);
            }
            // Runs only on updates, not on creation, so the empty-data message is never shown for
            // the first, empty adapter.
            showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    private void loadData(int page) {
        // The search page sends the query text and the list page sends null; mSearchView exists
        // only on the search page.
        if (!(mType != TYPE_SEARCH)) {
            mPresenter.getApprovalList(page, mStage, mSearchView.getQuery().toString());
        } else {
            mPresenter.getApprovalList(page, mStage, null);
        }
    }

    /**
     * 列表项点击的实际处理,由权限检查切面放行后执行
     */
    static final void doOnItemClick(ApprovalListFragment fragment, View view, int position, int viewType,
                                    JoinPoint joinPoint) {
        // Runs only if the permission aspect proceeds with the join point; the fragment is passed
        // in because this method is static.
        Approval approval = fragment.mAdapter.getItem(position);

        EscapeChat escapeChat = new EscapeChat();
        escapeChat.setApprovalId(approval.getId());
        escapeChat.setBusinessId(approval.getBusinessId());

        // Request code 1; onActivityResult does not check the request code, so any RESULT_OK leads
        // to a reload.
        fragment.startActivityForResult(CrmEscapeApprovalFragment.newIntent(fragment.getContext(), escapeChat), 1);
    }

    /**
     * {@link RecyclerView.ViewHolder ViewHolder} 中 view 的点击事件
     *
     * @param view     点击的 view
     * @param position {@link RecyclerView.ViewHolder ViewHolder}的位置
     * @param viewType {@link RecyclerView.ViewHolder ViewHolder} 的类型
     */
    @Override
    @PermissionCheck("/m/customer/approval/detail")
    public void onItemClick(View view, int position, int viewType) {
        try {
            // Builds the join point for onItemClick from the static part and boxes the int
            // arguments, which the closure later unboxes.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{view, Conversions.intObject(position), Conversions.intObject(viewType)});
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The order of this array must match the indexes the closure reads: fragment, view,
            // position, view type, join point.
            Object[] state = {this, view, Conversions.intObject(position), Conversions.intObject(viewType), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ApprovalListFragment$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            // The PermissionCheck annotation is looked up through reflection only once and cached
            // in a static field for later clicks.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ApprovalListFragment.class
                        .getDeclaredMethod("onItemClick", View.class, int.class, int.class)
                        .getAnnotation(PermissionCheck.class);
                ajc$anno$0 = annotation;
            }
            // The aspect receives the closure-backed join point and the annotation with its
            // permission path, and decides whether the real handler runs.
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the reflection lookup or the aspect is thrown again without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 0, so the response replaces the whole list instead of adding to it.
        mPage = 0;
        loadData(mPage);
    }

    /**
     * 列表刷新回调
     *
     * @param list 返回的数据
     */
    @Override
    public void handleSuccess(ApprovalList list) {
        // A response that arrives after the fragment has left its activity is ignored.
        if (getActivity() == null) {
            return;
        }
        ArrayList<Approval> data = (list == null) ? null : list.getApprovalList();
        setAdapter(data);
        // Only the not-approved stage updates the first tab's count, and only when hosted in
        // ApprovalListActivity.
        if (mStage == STAGE_NOT_APPROVED && list != null && getActivity() instanceof ApprovalListActivity) {
            ((ApprovalListActivity) getActivity()).updateTab(0, list.getCount());
        }

        // An empty later page moves the counter back, so the next scroll asks for the same page
        // again. For example, mPage 2 with no data falls back to 1, and the next load-more
        // requests 2 again.
        if (mPage > 0) {
            if (data == null || data.isEmpty()) {
                mPage--;
            }
        }
    }

    @Override
    public void handleFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        // A full-screen message is used when the list is empty; otherwise a toast is used, so rows
        // already shown stay visible.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(R.drawable.ic_loading_data_failed, message);
        } else {
            ToastUtil.showShortToast(getContext(), message);
        }
        // A failed later page is rolled back in the same way, so the next load-more retries it;
        // page 0 is never lowered.
        if (mPage > 0) {
            mPage--;
        }
    }

    /**
     * 更新进度条
     */
    @Override
    public void showProgress(boolean active) {
        if (active) {
            // When the pull-to-refresh or load-more indicator is already showing, the central
            // loading view is hidden so only one indicator appears. mAdapter is not null here,
            // because initData creates it before any load.
            if (refreshLayout.isRefreshing() || mAdapter.isLoadingMore()) {
                vLoading.hide();
            } else {
                vLoading.showProgress(true);
            }
        } else {
            // Clears all three progress indicators, since it is not known which one started the
            // request.
            vLoading.showProgress(false);

            refreshLayout.setRefreshing(false);

            mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        // mSearchView exists only on the search page.
        if (mSearchView != null) {
            mSearchView.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        // mPresenter stays null only if onCreate did not run.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // When the fragment was restored from saved state, it does not reload after the detail
            // screen returns.
            if (mSavedInstanceState == null) {
                onRefresh();
            }
        }
    }

    /**
     * 点击搜索
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Bundle bundle = new Bundle();
        // The search page keeps this page's stage, so its results stay within the same approval
        // stage.
        bundle.putInt("position", mStage);
        bundle.putInt("type", TYPE_SEARCH);

        // Opens a new activity that hosts another instance of this fragment, built from the
        // bundle.
        Intent intent = NoActionBarFragmentActivity.newIntent(getContext(), ApprovalListFragment.class, bundle);

        startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment");
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass through a method that declares none.
        // The return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
