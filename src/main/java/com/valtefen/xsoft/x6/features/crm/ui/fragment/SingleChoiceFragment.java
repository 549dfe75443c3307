/*
 * Provides a base list screen where the user picks a single row. Subclasses supply the adapter by
 * overriding setupAdapter and the loading by overriding onRefresh. onCreateView inflates the
 * layout once, then runs setupView, which wires the recycler, refresh and loading views, and
 * setupData, which builds the adapter from saved data or starts a refresh. The selected position
 * goes into the saved state and comes back in initData. An optional menu item passed to setupMenu
 * is enabled only while a row is selected.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.adapter.SingleChoiceAdapter;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@SuppressWarnings("ALL")
@NBSInstrumented
public class SingleChoiceFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    /**
     * Set by setupMenu. Until then, item clicks change only the adapter selection.
     */
    MenuItem menuItem;
    SingleChoiceAdapter<T, ?> mAdapter;
    /**
     * Kept from onCreate so initData and onSaveInstanceState can read the previous state later.
     */
    Bundle mSavedInstanceState;
    private RecyclerView recyclerView;
    private LoadingView vLoading;
    private AppSwipeRefreshLayout refreshLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the selected position is saved here. Without an adapter, the restored position is kept.
        if (mAdapter != null) {
            outState.putInt("clickPosition", mAdapter.getSelectedPosition());
        } else if (mSavedInstanceState != null) {
            outState.putInt("clickPosition", mSavedInstanceState.getInt("clickPosition"));
        }
    }

    @LayoutRes
    public int setupContentView() {
        // An overriding layout needs the recycler_view and v_loading ids, which are used without
        // null checks. refresh_layout is checked before its listener is set.
        return R.layout.fragment_choice_member_position;
    }

    //进行数据填充 和创建
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SingleChoiceFragment");
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is built and set up only on the first call. Later calls return the cached
        // contentView without running setupView or setupData again.
        if (contentView == null) {
            contentView = inflater.inflate(setupContentView(), container, false);
            setupView();
            setupData();
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SingleChoiceFragment");
        return contentView;
    }

    /**
     * 初始化列表控件
     */
    private void initView() {
        refreshLayout = (AppSwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);

        //设置列表数据 竖直排列
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //列表分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDimension(R.dimen.divider_height),
                getResources().getColor(R.color.d9d9d9)));
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    //选项刷新 数据变化
    private void initData() {
        if (mSavedInstanceState != null) {
            // A saved list is shown without reloading, and a missing list leads to an empty
            // adapter plus a refresh. The position is restored either way, and it falls back to 0
            // when the key is absent.
            ArrayList data = mSavedInstanceState.getParcelableArrayList("data");
            int position = mSavedInstanceState.getInt("clickPosition");
            if (data != null) {
                setAdapter(data);
            } else {
                setAdapter(null);
                onRefresh();
            }
            mAdapter.setSelectedPosition(position);
        } else {
            setAdapter(null);
            onRefresh();
        }
    }

    /**
     * 显示提示或者是进没进行加载
     */
    public void showToastView(int drawableRes, String msg) {
        // The message shows while no adapter exists or the adapter has no rows, and is hidden as
        // soon as rows exist.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(drawableRes, msg);
        } else {
            vLoading.hideMessage();
        }
    }

    void setAdapter(ArrayList<T> data) {
        // The first call creates the adapter, so setupAdapter must return non-null. Later calls
        // replace its data and update the empty message, which the first call does not do.
        if (mAdapter == null) {
            mAdapter = setupAdapter(data);
            mAdapter.setOnItemClickListener(this);//设置每个条目点击效果
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            showToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    //adapter
    public SingleChoiceAdapter<T, ?> setupAdapter(ArrayList<T> data) {
        return null;
    }

    // 初始化 点击条目效果 适配器，填充数据 刷新
    public void setupView() {
        initView();
    }

    public void setupData() {
        initData();
    }

    public void setupMenu(MenuItem item) {
        menuItem = item;
        // mAdapter must exist first. A negative selected position leaves the item disabled.
        menuItem.setEnabled(mAdapter.getSelectedPosition() >= 0);
    }

    /**
     * 获取读取到的效果  加载中 和不加载的效果
     */
    public void showProgress(boolean visible) {
        // Does nothing when the fragment is not attached to a base activity.
        if (getBaseActivity() == null) return;
        if (visible) {
            // During a swipe refresh the refresh layout's own spinner is showing, so the central
            // loading view is hidden and not shown a second time.
            if (refreshLayout.isRefreshing()) {
                vLoading.hide();
            } else {
                vLoading.showProgress(true);
            }
        } else {
            vLoading.showProgress(false);
            // Hiding progress also stops the swipe spinner, whichever way the load started.
            refreshLayout.setRefreshing(false);
        }
    }

    //刷新 填充数据
    @Override
    public void onRefresh() {
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // setSelectedPosition returns the resulting selection, and a value of 0 or more enables
        // the menu item.
        boolean isSelected = mAdapter.setSelectedPosition(position) >= 0;
        if (menuItem != null) {
            menuItem.setEnabled(isSelected);
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SingleChoiceFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SingleChoiceFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SingleChoiceFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SingleChoiceFragment");
    }
}
