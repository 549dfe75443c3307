/*
 * Shows a paged, pull-to-refresh list of undispatched workers, filtered by an optional position
 * category and a search keyword. Both filters live in postionType and keyWord, and every later
 * reload (pull-to-refresh, category pick, search submit, search cancel, Back in search mode, or a
 * RESULT_OK return) goes through onRefresh, which asks the presenter for the first page with the
 * current values. The presenter answers through the IDispatchWorkersView callbacks: a first-page
 * result replaces the adapter, while pages requested by scrolling are appended to it. Tapping a
 * row opens DispatchOperateActivity for a result.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.features.crm.adapter.DispatchWorkersAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.DispatchWorkersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IDispatchWorkersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchWorkersView;
import com.valtefen.xsoft.x6.features.main.ConversationItemDivider;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class DispatchWorkersActivity extends AppBaseActivity implements View.OnClickListener, IDispatchWorkersView, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {

    public NBSTraceUnit _nbs_trace;
    private IDispatchWorkersPresenter mPresenter;
    private LoadingView vLoading;
    private RecyclerView recyclerView;
    private AppSwipeRefreshLayout refreshLayout;
    private DispatchWorkersAdapter mAdapter;
    private TextView tvSearchHit;
    private EditText etSearch;
    private Button btnSearchCancel;
    private FrameLayout flSearchView, btnSearch;
    private LinearLayout llSearchView;
    private LinearLayout llSelectCategary;
    private TextView tvSelectCategary;
    /**
     * Built anew on each tap of the category selector; the tv_dispatch_type cases dismiss it, and
     * those views exist only inside this popup, so it is always set by then.
     */
    private PopupWindow popupWindow;
    /**
     * True while the search bar is shown; onBackPressed uses it to leave search mode instead of
     * finishing the screen.
     */
    private boolean isSearch;
    /**
     * An empty string means no keyword filter; it is sent with every first-page and next-page
     * request.
     */
    private String keyWord = "";
    /**
     * Null means all categories; the popup entries set it to 0 through 4, or back to null for 全部.
     */
    private Integer postionType = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_workers);
        setDisplayHomeAsUpEnabled(true);
        initview();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initview() {
        tvSearchHit = (TextView) findViewById(R.id.tv_search_hint);
        etSearch = (EditText) findViewById(R.id.et_search);
        btnSearchCancel = (Button) findViewById(R.id.btn_search);
        llSearchView = (LinearLayout) findViewById(R.id.ll_search_view);
        flSearchView = (FrameLayout) findViewById(R.id.search_view);
        btnSearch = (FrameLayout) findViewById(R.id.v_search);
        llSelectCategary = (LinearLayout) findViewById(R.id.ll_select_categary);
        tvSelectCategary = (TextView) findViewById(R.id.tv_select_categary);
        refreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ConversationItemDivider(
                getApplicationContext(), getResources().getDimension(R.dimen.divider_height)));
        etSearch.setHint("输入项目姓名、电话、地址搜索");
        tvSearchHit.setHint("输入项目姓名、电话、地址搜索");
        // The search bar starts hidden; only the v_search button shows it.
        llSearchView.setVisibility(View.GONE);
        btnSearch.setOnClickListener(this);
        tvSelectCategary.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        btnSearchCancel.setOnClickListener(this);
        mPresenter = new DispatchWorkersPresenter(this);
        // The first request goes out with postionType null and keyWord "", which means an
        // unfiltered list.
        mPresenter.getUnDispatchWorkersList(postionType, keyWord);
    }

    private void initData() {
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                // The next page uses the same filters as the current first page, so the appended
                // rows continue the same result set.
                mPresenter.getNext(postionType,keyWord);
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter fires both a down and an up event. Only the down event runs the
                    // search, and the up event is still consumed so the field does not handle
                    // Enter itself.
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    isSearch=true;
                    keyWord = etSearch.getText().toString().trim();
                    // An empty keyword still leaves keyWord at "" and isSearch true, but no reload
                    // is made; only a toast is shown.
                    if (!TextUtils.isEmpty(keyWord)) {
                        onRefresh();
                    } else {
                        ToastUtil.showShortToast(getApplicationContext(), "搜索内容不能为空！");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // This one listener serves the search button, the category selector, the six popup entries
        // and the search-cancel button.
        switch (view.getId()) {
            case R.id.v_search:
                // The list is hidden here as well as the toolbar and entry view, and it is shown
                // again by handlerGetUndispatchWorkersListSuccess.
                showSoftInput();
                isSearch = true;
                etSearch.requestFocus();
                llSearchView.setVisibility(View.VISIBLE);
                flSearchView.setVisibility(View.GONE);
                getToolbar().setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            // Each category entry dismisses the popup, updates the label, stores the category and
            // reloads page one, keeping any current keyword.
            case R.id.tv_dispatch_type0:
                popupWindow.dismiss();
                tvSelectCategary.setText("营销");
                postionType = 0;
                onRefresh();
                break;
            case R.id.tv_dispatch_type1:
                popupWindow.dismiss();
                tvSelectCategary.setText("设计");
                postionType = 1;
                onRefresh();
                break;
            case R.id.tv_dispatch_type2:
                popupWindow.dismiss();
                tvSelectCategary.setText("施工");
                postionType = 2;
                onRefresh();
                break;
            case R.id.tv_dispatch_type3:
                popupWindow.dismiss();
                tvSelectCategary.setText("材料");
                postionType = 3;
                onRefresh();
                break;
            case R.id.tv_dispatch_type4:
                popupWindow.dismiss();
                tvSelectCategary.setText("后勤");
                postionType = 4;
                onRefresh();
                break;
            case R.id.tv_dispatch_type5:
                popupWindow.dismiss();
                tvSelectCategary.setText("全部");
                postionType = null;
                onRefresh();
                break;
            // Cancel clears the keyword and the text, restores the normal views and reloads; the
            // chosen category is kept.
            case R.id.btn_search:
                keyWord = "";
                isSearch = false;
                hideSoftInput();
                etSearch.setText("");
                llSearchView.setVisibility(View.GONE);
                flSearchView.setVisibility(View.VISIBLE);
                getToolbar().setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                onRefresh();
                break;
            case R.id.tv_select_categary:
                View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_dispatch_categary, null, false);
                // Width is 200 pixels. Because the popup is focusable and outside touches are
                // enabled, a tap outside it dismisses it.
                popupWindow = new PopupWindow(popupView, 200, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setContentView(popupView);
                popupWindow.setOutsideTouchable(true);
                // The popup drops below the category row, shifted 28 pixels left and 2 pixels
                // down.
                popupWindow.showAsDropDown(llSelectCategary, -28, 2);
                // Listeners must be attached again each time because every tap inflates a new
                // popup view.
                popupView.findViewById(R.id.tv_dispatch_type0).setOnClickListener(this);
                popupView.findViewById(R.id.tv_dispatch_type1).setOnClickListener(this);
                popupView.findViewById(R.id.tv_dispatch_type2).setOnClickListener(this);
                popupView.findViewById(R.id.tv_dispatch_type3).setOnClickListener(this);
                popupView.findViewById(R.id.tv_dispatch_type4).setOnClickListener(this);
                popupView.findViewById(R.id.tv_dispatch_type5).setOnClickListener(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Leaving search with Back matches the cancel button, except the typed text is left in
        // etSearch.
        if (isSearch) {
            keyWord = "";
            isSearch = false;
            hideSoftInput();
            llSearchView.setVisibility(View.GONE);
            flSearchView.setVisibility(View.VISIBLE);
            getToolbar().setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            this.onRefresh();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (!refreshLayout.isRefreshing()) {//不是下拉刷新时显示加载进度
                vLoading.showProgress(true);
            } else {
                vLoading.showProgress(false);
            }
        } else {
            refreshLayout.setRefreshing(false);
            vLoading.showProgress(false);
        }
    }

    private void showMessageView(int iconRes, String message) {
        // The empty-data message appears only when no adapter exists yet or it has no rows;
        // otherwise any message is hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(iconRes, message);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void handlerGetUndispatchWorkersListSuccess(ArrayList<DispatchingBean> list) {
        // A non-null list replaces the adapter entirely, so pages added by load-more are discarded
        // on every refresh. A null list instead clears the existing adapter, which then triggers
        // the empty message below.
        if (list != null) {
            mAdapter = new DispatchWorkersAdapter(getApplicationContext(), list);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            if (mAdapter != null) {
                mAdapter.clear();
            }
        }
        showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        // Once results arrive in search mode, the list hidden on entering search is shown again.
        // Search mode itself lasts until it is cancelled or left with Back.
        if (isSearch) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handlerGetUndispatchWorkersListFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), "加载失败！" + msg);
    }

    @Override
    public void handlerGetNextSuccess(ArrayList<DispatchingBean> list) {
        // A null or empty page ends paging. setLoadingMore(false) marks the adapter so no further
        // load-more is requested.
        if (list != null && list.size() != 0) {
            mAdapter.addAll(list);
        } else {
            ToastUtil.showShortToast(getApplicationContext(), "没有更多数据了");
            mAdapter.setLoadingMore(false);//作为标志不再调用上拉加载
        }
    }

    @Override
    public void handlerGetNextFailed(String msg) {
        ToastUtil.showShortToast(getApplicationContext(), msg);
        // A failed next page also stops paging, just as an empty page does.
        mAdapter.setLoadingMore(false);
    }

    /**
     * Uses the same empty test as showMessageView but reads mAdapter directly, so a list must have
     * loaded first.
     */
    void showMsgToast(@DrawableRes int iconRes, String message) {
        if (mAdapter.isEmpty()) {
            vLoading.showMessage(iconRes, message);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void onRefresh() {
        // Guards against a refresh before initview has created the presenter.
        if (mPresenter != null) {
            mPresenter.getUnDispatchWorkersList(postionType, keyWord);
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // Request code 1000; a RESULT_OK reply reloads the list in onActivityResult.
        startActivityForResult(DispatchOperateActivity.newIntent(this,mAdapter.getItem(position)), 1000);
    }

    /**
     * The category callbacks do nothing here; categories come from the fixed popup entries
     * instead.
     */
    @Override
    public void handlerGetDispatchCategaryListSuccess(Object list) {
    }

    @Override
    public void handlerGetDispatchCategaryListFailed(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers a reload with the current filters.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported to the tracing agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides below only report start, restart, resume and stop events to the
        // tracing agent around the super calls.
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
