/*
 * Shows the workers of one work type as an alphabetically indexed list, lets the user pick one,
 * and sends that choice as a dispatch request. The work type comes in as an intent extra;
 * onRefresh asks a ChoiceWorkerPresenter for that type's workers, and handlerGetWorkersSuccess
 * gives each worker an index letter, sorts the list, fills the side indexer and builds a new
 * adapter. A tap selects a row and switches on the OK menu item; OK packs the selected worker into
 * a one-entry list and hands it, with the stored customer id, to DispatchingWorkersPresenter. On
 * dispatch success the activity returns RESULT_OK and closes, and the other lifecycle overrides
 * wrap the base calls with NBS instrumentation.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoiceWorkerAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.ChoiceWorkerPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.DispatchingWorkersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IChoiceWorkerPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceWorkerView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchingWorkersView;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.HanziToPinyin;
import com.android.common.util.ToastUtil;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 类描述：选择工人页面
 */
@NBSInstrumented
public class ChoiceWorkerActivity extends AppBaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , IChoiceWorkerView, BaseRecyclerViewAdapter.OnItemClickListener, IDispatchingWorkersView {
    public NBSTraceUnit _nbs_trace;
    private AppSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView vLoading;
    private FastIndexerView vFast;
    /**
     * Replaced by a new presenter on every refresh, so each load goes through a fresh instance.
     */
    private IChoiceWorkerPresenter mPresenter;
    /**
     * Stays null until the first non-empty worker list arrives; item clicks, OK, the side indexer
     * and the scroll listener all read it.
     */
    private ChoiceWorkerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set in onCreateOptionsMenu, so it is null until the menu exists; onItemClick checks for that
     * before toggling it.
     */
    private MenuItem menuOk;

    private static final String KEY_WORK_TYPE = "work_type";
    /**
     * Never null after initData: a missing extra becomes "". The same value filters the fetch and
     * is stamped on the chosen worker.
     */
    private String workertype;
    private DispatchingWorkersPresenter dispatchingPresenter;


    /**
     * Builds the launch intent carrying the work type. The activity sets RESULT_OK only after a
     * successful dispatch.
     */
    public static Intent newIntent(Context context, String worktype) {
        Intent intent = new Intent(context, ChoiceWorkerActivity.class);
        intent.putExtra(KEY_WORK_TYPE, worktype);
        return intent;
    }

    /**
     * The OK item starts disabled, so nothing can be dispatched until a row tap reports a
     * selection.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_ok, menu);
        menuOk = menu.findItem(R.id.menu_ok);
        menuOk.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only a tap on OK with a selected worker sends a request; the result arrives later through
     * the handlerDispatchingWorker callbacks, and the screen stays open until then.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        WorkerBean workerBean = mAdapter != null && item.getItemId() == R.id.menu_ok ? mAdapter.getSelectedItem() : null;
        if (workerBean != null) {
            workerBean.setWork_type(workertype);
            if (workerBean != null && dispatchingPresenter != null) {

                // Each worker is sent as a map with the keys work_id and work_name, inside a list
                // that here always holds exactly one entry.
                Map<String, Object> params = new HashMap<>();
                params.put("work_id", workerBean.getId());
                params.put("work_name", workerBean.getName());

                List<Map<String, Object>> workers = new ArrayList<>();
                workers.add(params);

                // The work type passed here is the one just copied from workertype, and the
                // customer id is read from the app-wide preferences at the moment of the tap.
                dispatchingPresenter.dispatchingWorker(workerBean.getWork_type(), workers, AppPreference.getInstance().getCustomerId());
            }

        }
        // Every item, OK included, is also passed to the base class.
        boolean selected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return selected;
    }

    /**
     * The layout must be set before initView looks up views. initView runs before initData, so the
     * views and listeners exist before the first load starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_choice_worker);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {

        refreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        vFast = (FastIndexerView) findViewById(R.id.v_fast);


        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Row dividers are inset from the left by the contact_item_line_margin_left dimension.
        recyclerView.addItemDecoration(new UserItemDivider(this,
                (int) this.getResources().getDimension(R.dimen.contact_item_line_margin_left)));

        refreshLayout.setOnRefreshListener(this);
        // A touched letter is mapped to the adapter's first position for it, and that row is
        // scrolled to the top with no offset.
        vFast.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
            @Override
            public void onChanged(int which, String word) {
                int pos = mAdapter.getLetterPosition(word);
                mLinearLayoutManager.scrollToPositionWithOffset(pos, 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Highlights the index letter of the worker found at the top of the list, keeping the
                // side index in step with the list.
                View view = recyclerView.findChildViewUnder(0, 0);
                if (view != null) {
                    RecyclerView.LayoutParams layoutParams =
                            (RecyclerView.LayoutParams) view.getLayoutParams();

                    // The adapter position of the top child is used to look up its worker.
                    int position = layoutParams.getViewAdapterPosition();

                    WorkerBean temp = mAdapter.getItem(position);
                    vFast.setSelected(temp.getLetter());
                }
            }
        });

    }

    /**
     * Reads the work type, prepares the dispatch presenter, then starts the first load through the
     * same path that pull-to-refresh uses.
     */
    private void initData() {

        workertype = getIntent().getStringExtra(KEY_WORK_TYPE);
        if (workertype == null) {
            workertype = "";
        }

        dispatchingPresenter = new DispatchingWorkersPresenter(this);

        onRefresh();
    }

    /**
     * Pull-to-refresh and the first load both end here; results come back through
     * handlerGetWorkersSuccess or handlerGetWorkerFailed.
     */
    @Override
    public void onRefresh() {
        mPresenter = new ChoiceWorkerPresenter(this);
        mPresenter.GetWorkersByWorkerType(workertype);

    }

    /**
     * Only the hide case is acted on, where it stops the swipe spinner; a request to show does
     * nothing.
     */
    @Override
    public void showProgress(boolean show) {
        if (!show) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * A null or empty list leaves the current adapter and index untouched. For example, workers
     * whose pinyin starts with Z, L and a digit get the letters Z, L and *, and the index reads *,
     * L, Z, since '*' sorts before 'A'.
     */
    @Override
    public void handlerGetWorkersSuccess(ArrayList<WorkerBean> list) {

        if (list != null && list.size() > 0) {

            // The TreeSet drops duplicate letters and keeps them in natural string order, the same
            // order the list sort uses.
            Set<String> letters = new TreeSet<>();
            for (WorkerBean workerBean : list) {
                String name = workerBean.getName();
                // The index letter is the first character of the upper-case pinyin. Anything
                // outside A–Z, and an empty name, is filed under "*". For example, a name starting
                // with a digit gets "*".
                String letter = TextUtils.isEmpty(name) ? "*" : HanziToPinyin.getPinYinUpperCase(name).substring(0, 1);
                // Matches only a single upper-case character from A to Z.
                if (letter.matches("[A-Z]")) {
                    letter = letter.substring(0, 1);
                } else {
                    letter = "*";
                }
                letters.add(letter);
                // The stored letter drives the sort, the scroll listener's highlight and the
                // adapter's letter lookup.
                workerBean.setLetter(letter);
            }
            // Each letter is indexed once, and the workers are listed in letter order under it.
            Collections.sort(list, (a, b) -> a.getLetter().compareTo(b.getLetter()));
            // The indexer receives the sorted letters. Collections.sort is stable, so workers that
            // share a letter keep the order the server sent.
            vFast.setLetters(letters.toArray(new String[letters.size()]));

            // Each successful load builds a new adapter, so the selection held by the previous
            // adapter is not carried over.
            mAdapter = new ChoiceWorkerAdapter(this, list);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void handlerGetWorkerFailed(String msg) {
        showShortToast(msg);
    }

    /**
     * The adapter returns the resulting selected position; a negative value switches OK off, and
     * zero or more switches it on.
     */
    @Override
    public void onItemClick(View view, int position, int viewType) {
        int pos = mAdapter.setSelectedPosition(position);
        if (menuOk != null) {
            menuOk.setEnabled((pos >= 0));
        }
    }

    /**
     * An empty result intent is enough; the caller only learns that the dispatch succeeded.
     */
    @Override
    public void handlerDispatchingWorkerSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * The screen stays open after a failed dispatch, so the user can press OK again.
     */
    @Override
    public void handlerDispatchingWorkerFailed(String errorMsg) {
        ToastUtil.showLongToast(getApplicationContext(), errorMsg);

    }

    /**
     * The query and delete callbacks of IDispatchingWorkersView are left empty, because this
     * screen only issues dispatch requests.
     */
    @Override
    public void handlerQueryWorkersSuccess(ArrayList<DispatchingType> list) {

    }

    @Override
    public void handlerQueryWorkersFailed(String errorMsg) {

    }

    @Override
    public void handlerDeleteWorkerSuccess() {

    }

    @Override
    public void handlerDeleteWorkerFailed(String errorMsg) {

    }

    /**
     * This and the lifecycle overrides below only report to NBS instrumentation around the base
     * call.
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
