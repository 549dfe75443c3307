/*
 * Shows a single-choice list whose selection leads on to a second picking screen; an int extra
 * picks the list kind, and worker type is the only kind handled. initData reads the kind and asks
 * the presenter for worker types. These come back through handlerGetWorkerTypeSuccess or
 * handlerGetWorkerTypeFailed, which fill the RecyclerView or show a message in the loading view.
 * Tapping a row makes it the sole checked item and enables the next menu item, which starts
 * ChoiceWorkerActivity with the chosen work type. An OK result from there is passed straight back
 * to this screen's caller.
 */
package com.valtefen.xsoft.x6.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;
import com.valtefen.xsoft.x6.features.common.adapter.CommonSelectSingleItemHaveNextAdapter;
import com.valtefen.xsoft.x6.features.common.presenter.CommonSelectSingleItemHaveNextPresenter;
import com.valtefen.xsoft.x6.features.common.presenter.ICommonSelectSingleItemHaveNextPresenter;
import com.valtefen.xsoft.x6.features.common.view.ICommonSelectSingleItemHaveNextView;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ChoiceWorkerActivity;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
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
public class CommonSelectSingleItemHaveNextActivity extends AppBaseActivity implements ICommonSelectSingleItemHaveNextView, BaseRecyclerViewAdapter.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    //    RecyclerView适配器
    private CommonSelectSingleItemHaveNextAdapter mAdapter;
    private RecyclerView recyclerView;
    //    加载view
    private LoadingView loadingView;
    //    Type字段的键
    private static final String KEY_TYPE = "type";
    /**
     * 工种类型
     */
    public static final int TYPE_WORKER_TYPE = 0;
    //    类型
    private int type;
    /**
     * Created only for the worker-type kind, so it stays null for any other value.
     */
    private ICommonSelectSingleItemHaveNextPresenter mPresenter;
    /**
     * Request code for the worker picker; onActivityResult does not check it and forwards any OK
     * result.
     */
    public static final int REQUEST_WORKER = 100;
    //    被选中的item
    private Parcelable selectedPar;

    /**
     * 新建一个Intent
     *
     * @param packageContext 启动该Activity组件的Context
     * @param type           该Activity所显示View的类型
     * @return 启动该Activity组件的Intent
     */
    public static Intent newIntent(Context packageContext, int type) {
        Intent intent = new Intent(packageContext, CommonSelectSingleItemHaveNextActivity.class);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Acts only on the next item and only when the kind extra was present; the menu item
        // itself stays disabled until a row is tapped.
        if (item.getItemId() == R.id.menu_next && type != -1) {
            switch (type) {
                case TYPE_WORKER_TYPE:
                    // Falls back to an empty work type when the selection is not a WorkerTypeBean
                    // or nothing has been selected yet.
                    String type = "";
                    if (selectedPar instanceof WorkerTypeBean) {
                        type = ((WorkerTypeBean) selectedPar).getWork_type();
                    }
                    startActivityForResult(ChoiceWorkerActivity.newIntent(CommonSelectSingleItemHaveNextActivity.this, type), REQUEST_WORKER);
                    break;
                default:
                    break;

            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    /**
     * Stays null until onCreateOptionsMenu runs, so onItemClick checks it before enabling.
     */
    private MenuItem nextMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        nextMenu = menu.findItem((R.id.menu_next));
        // Disabled at creation so that no next step can start before a row has been chosen.
        nextMenu.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_select_single_item_have_next);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        // 设置一个线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置Item之间间隔样式
        recyclerView.addItemDecoration(new DividerItemDecoration(1.0F, ContextCompat.getColor(this, R.color.c_e0e0e0)));
    }

    private void initData() {
        // The value -1 marks a missing extra; that case only shows an error toast and leaves the
        // list empty, and an unknown kind does nothing.
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        if (type != -1) {
            switch (type) {
                case TYPE_WORKER_TYPE:
                    setTitle("选择工种");
                    mPresenter = new CommonSelectSingleItemHaveNextPresenter(this);
                    mPresenter.getWorkerType();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showLongToast(getApplicationContext(), "出错！");

        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerGetWorkerTypeSuccess(ArrayList<WorkerTypeBean> data) {
        // Null and empty results are treated alike: the loading view stays visible with an
        // empty-list message, and no adapter is set.
        if (data == null || data.size() == 0) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showMessage("空空如也！");
        } else {
            loadingView.setVisibility(View.GONE);
            // A new adapter is built on each success, and the click listener is attached to it so
            // that row taps reach onItemClick.
            mAdapter = new CommonSelectSingleItemHaveNextAdapter(CommonSelectSingleItemHaveNextActivity.this, data);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void handlerGetWorkerTypeFailed(String cause) {
        // A failure reuses the loading view to show the cause text and leaves any adapter already
        // set in place.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showMessage(cause);

    }

    @Override
    public void onItemClick(View view, int position, int id) {
        if (nextMenu != null) {
            nextMenu.setEnabled(true);
        }
        // Clearing every check flag before setting the tapped one keeps at most one WorkerTypeBean
        // checked; for example, tapping row 2 after row 0 unchecks row 0 and then checks row 2.
        for (Parcelable parcelable : mAdapter.getData()) {
            if (parcelable instanceof WorkerTypeBean) {
                ((WorkerTypeBean) parcelable).setCheck(false);
            }
        }
        Parcelable parcelable = mAdapter.getItem(position);
        // The tapped item is kept whatever its type, and the next menu action reads it later.
        selectedPar = parcelable;
        if (parcelable instanceof WorkerTypeBean) {
            ((WorkerTypeBean) parcelable).setCheck(true);
        }
        // A full refresh redraws both the old checked row and the new one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded: this screen returns the same code and data to its caller
        // and closes. A cancelled result leaves it open for another choice.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key, restart, resume, start and stop overrides only bracket the superclass calls
        // with tracing hooks.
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
