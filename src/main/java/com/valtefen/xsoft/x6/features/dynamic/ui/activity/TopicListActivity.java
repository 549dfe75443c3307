/*
 * Shows a paged list of topics in one of two modes, chosen by the "type" intent extra and restored
 * from saved state on recreation: a default list with a search header row, or a search screen
 * driven by the action-bar search field. Scrolling, pull-to-refresh and query submission all go
 * through load(), which asks the presenter for the page held in the shared page field. The
 * presenter answers through the ITopicView callbacks, and handleLoadTopic feeds setAdapter, which
 * replaces or appends rows depending on that page. The adapter must exist before onRefresh runs,
 * which is why initData builds it first.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutSearchViewBinding;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.features.dynamic.adpater.TopicListAdapter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.ITopicPresenter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.TopicPresenter;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.ITopicView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class TopicListActivity extends AppBaseActivity implements ITopicView, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Default mode shows the full topic list with a search header; search mode shows only the
     * results of a submitted query.
     */
    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_SEARCH  = 1;

    public NBSTraceUnit _nbs_trace;
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private TopicListAdapter mAdapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvSearchHint;
    private View vSearch;

    private ITopicPresenter mPresenter;
    /**
     * Index of the next page to request; reset to 0 by a refresh or a new query, and advanced only
     * when a load returns rows.
     */
    private int page = 0;

    private CustomSearchView mSearchView;
    private LayoutSearchViewBinding searchViewBinding;

    private int mType = TYPE_DEFAULT;

    /**
     * Builds an intent that opens this same activity in search mode.
     */
    public static Intent newSearchIntent(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("type", TYPE_SEARCH);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The mode is read before setTheme and setContentView, because both the theme and the
        // layout depend on it.
        if (savedInstanceState == null) {
            mType = getIntent().getIntExtra("type", TYPE_DEFAULT);
        } else {
            mType = savedInstanceState.getInt("type");
        }
        // The theme is applied before super.onCreate so that it takes effect for the window being
        // created.
        setTheme(mType == TYPE_DEFAULT ? R.style.AppTheme : R.style.AppTheme_Search);
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(mType == TYPE_DEFAULT ? R.layout.layout_topic_list : R.layout.activity_topic_search);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the mode lets a recreated activity come back with the same theme, layout and
        // menu.
        outState.putInt("type", mType);
    }

    private void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingView = (LoadingView) findViewById(R.id.v_loading);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.divider_height), getResources().getColor(R.color.d9d9d9)));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        tvSearchHint = (TextView) findViewById(R.id.tv_search_hint);

        // Reaching the end of the list requests the current page, which is already one past the
        // last page loaded.
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                load();
            }
        });


        if (mType == TYPE_DEFAULT) {
            // The header is inflated against the RecyclerView for its layout params but not
            // attached, since the adapter adds it as a header row.
            searchViewBinding = DataBindingUtil.inflate(getLayoutInflater()
                    , R.layout.layout_search_view, recyclerView, false);
            searchViewBinding.setSearch(getString(R.string.search_topic));
            searchViewBinding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Tapping the header opens a second instance of this activity in search mode.
                    startActivity(newSearchIntent(getApplicationContext()));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    private void initData() {
        // Calling with null builds an empty adapter, which onRefresh needs so it can ask whether
        // more rows are loading.
        setAdapter(null);
        // In search mode no presenter is made here, so nothing loads until the first query is
        // submitted.
        if (mType == TYPE_DEFAULT) {
            mPresenter = new TopicPresenter(this);
            onRefresh();
        }
    }

    private void showMsgView(@DrawableRes int drawableRes, String msg) {
        // The message view covers the list only while there are no rows; once rows exist it is
        // hidden, and search mode shows its hint line.
        if (mAdapter == null || mAdapter.isEmpty()) {
            loadingView.showMessage(drawableRes, msg);
            if (mType == TYPE_SEARCH)
                tvSearchHint.setVisibility(View.GONE);
        } else {
            loadingView.hideMessage();
            if (mType == TYPE_SEARCH)
                tvSearchHint.setVisibility(View.VISIBLE);
        }

    }

    private void setAdapter(ArrayList<Topic> topicList) {
        // The first call only builds and attaches the adapter; later calls replace rows for page 0
        // and append rows for later pages.
        if (mAdapter == null) {
            mAdapter = new TopicListAdapter(this, topicList, mType);
            if(searchViewBinding != null){
                mAdapter.setHeaderView(searchViewBinding.getRoot());
            }
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            if (page == 0)
                mAdapter.setData(topicList);
            else
                mAdapter.addAll(topicList);
            // Called after every update, so the empty-data message appears only when the adapter
            // is still empty afterwards.
            showMsgView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    private void load() {
        switch (mType) {
            case TYPE_DEFAULT:
                if (mPresenter != null) {
                    mPresenter.loadTopicList(page);
                }
                break;
            case TYPE_SEARCH:
                if (mPresenter != null) {
                    // Search mode pages through results by re-sending the text currently in the
                    // search field.
                    mPresenter.searchTopic(mSearchView.getQuery().toString(), page);
                }
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only search mode has an options menu; the default list uses the header row for search
        // instead.
        if (mType == TYPE_SEARCH) {
            getMenuInflater().inflate(R.menu.menu_topic_search, menu);
            MenuItem item = menu.findItem(R.id.menu_search);
            // The action view is expanded at once so that the search field is open when the screen
            // appears.
            MenuItemCompat.expandActionView(item);
            mSearchView = (CustomSearchView) MenuItemCompat.getActionView(item).findViewById(R.id.v_search);
            mSearchView.setIconifiedByDefault(false);
            mSearchView.setQueryHint(getString(R.string.hint_input_search_topic));

            mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search field empties the results and hides the hint.
                    if (mAdapter != null) {
                        mAdapter.clear();
                        tvSearchHint.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
            mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
                @Override
                public void onCancel(View view) {
                    finish();
                }
            });
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A new query starts again from page 0, creates the presenter on first use and
                    // clears the old rows before asking for results.
                    page = 0;
                    if (mPresenter == null)
                        mPresenter = new TopicPresenter(TopicListActivity.this);
                    mAdapter.clear();
                    mPresenter.searchTopic(query, page);
                    mSearchView.clearFocus();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves typing to the default handling; a search runs only on
                    // submit.
                    return false;
                }
            });
            MenuItemCompat.setOnActionExpandListener(item,
                    new MenuItemCompat.OnActionExpandListener() {

                        // Collapsing the search action view closes the whole screen.
                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            finish();
                            return false;
                        }

                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            return false;
                        }
                    });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void handleLoadTopic(ArrayList<Topic> topicList) {
        // Results that arrive after the activity has begun finishing are dropped.
        if (isFinishing())
            return;
        setAdapter(topicList);
        // For example, page 0 returning 10 topics replaces the rows and sets page to 1; the next
        // scroll asks for page 1 and appends. An empty or null result leaves page unchanged.
        if (topicList != null && !topicList.isEmpty())
            page++;
    }

    @Override
    public void handleLoadTopicFailed(String msg) {
        if (isFinishing())
            return;
        showMsgView(R.drawable.ic_loading_data_failed, msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing())
            return;
        if (show) {
            // The full-screen spinner is shown only when there are no rows and the pull-to-refresh
            // spinner is not already running.
            if ((mAdapter == null || mAdapter.isEmpty()) && !refreshLayout.isRefreshing()) {
                loadingView.showProgress(true);
            }
        } else {
            // Hiding clears all three indicators, whichever of them started the load.
            refreshLayout.setRefreshing(false);
            loadingView.showProgress(false);
            if (mAdapter != null)
                mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is refused while a load-more is running or before a presenter exists, and the
        // pull spinner is stopped at once.
        if (mAdapter.isLoadingMore() == true || mPresenter == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        page = 0;
        load();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Opens the detail screen for the topic behind the tapped row.
        startActivity(TopicDetailActivity.newIntent(this, mAdapter.getItem(position).getTopic()));
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.onDestroy();
        // Clearing the presenter makes later refreshes and scroll loads do nothing after destroy.
        mPresenter = null;
        super.onDestroy();
    }

    /**
     * The remaining lifecycle overrides only wrap the super calls with instrumentation hooks and
     * add no screen behaviour.
     */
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
