/*
 * Shows a customer list in a swipe-to-refresh RecyclerView and serves as the base for fragments
 * hosted by MyCustomersActivity; subclasses supply the layout and may override onLoadData(int).
 * Paging rests on mPage: onRefresh and reload set it to 0, setAdapter replaces the list when it is
 * 0 and appends otherwise, and handlerLoad advances it after each non-empty result. Row clicks
 * store the customer and position, then open a tools dialog, a call flow, a group chat check or
 * the detail screen. Presenter callbacks update the adapter, the loading view and the dialogs, and
 * onDestroy releases the presenter, the dialogs and the broadcast receiver.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDBUtil;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDao;
import com.valtefen.xsoft.x6.entity.PhoneRecords;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.crm.adapter.MyCustomersAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IMyCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.MyCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.CustomersDivider;
import com.valtefen.xsoft.x6.features.crm.ui.EscapeListBottomToolsDialog;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerDetailActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyCustomersActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.IMyCustomersView;
import com.valtefen.xsoft.x6.features.crm.ui.i.ITeamListView;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.GuideUtils;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.listener.OnSlideItemTouchListener;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 客户基类
 */
@NBSInstrumented
public abstract class BaseCustomersFragment extends BaseFragment implements View.OnClickListener,
        BaseRecyclerViewAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, IMyCustomersView,
        PopupWindow.OnDismissListener {

    public static final int REQUEST_CUSTOMER_DETAIL = 4100;
    public static final int REQUEST_ADD_CUSTOMER_CODE = 4099;
    private static final int REQUEST_CUSTOMER_INFO_CODE = 4098;
    private static final int REQUEST_RETURN_CUSTOMER_CODE = 4097;
    public NBSTraceUnit _nbs_trace;
    MyCustomersAdapter mAdapter;
    /**
     * List type read from the "type" argument; stays 0 when no arguments are set, and is passed to
     * the adapter when it is created.
     */
    int mType;
    MyCustomersActivity mActivity;
    IMyCustomersPresenter mPresenter;
    View mContentView;
    Bundle mSavedInstanceState;
    RecyclerView recyclerView;
    AppSwipeRefreshLayout refreshLayout;
    LoadingView vLoading;
    /**
     * Index of the next page to load; 0 means the next result replaces the list instead of
     * extending it.
     */
    long mPage = 0;
    /**
     * Row of the latest click of any kind; delete and the saved state use it.
     */
    private int clickPosition;//点击Item
    /**
     * Row whose detail screen was last opened; set only by the default branch of onItemClick, and
     * updateCustomer writes to that row.
     */
    private int clickedPos;

    private Customer customer;
    /**
     * Set when a call is confirmed.
     */
    private boolean phoneCalled;//表示拨打电话了true
    private AlertDialog mAlertDialog;
    private ProgressDialog progressDialog;
    private EscapeListBottomToolsDialog toolsDialog;
    private BroadcastReceiver receiver;//接收消息
    private LocalBroadcastManager manager;
    /**
     * One-shot flag that makes onResume reload the list, set when a call is placed so the list
     * updates after returning from the dialer.
     */
    private boolean shouldRefresh = false;//是否需要刷新

    private ICustomerDetailPresenter teamListPresenter;//请求群聊ID
    /**
     * Filled by canSendMessage from the team response, and read right after when opening the group
     * chat.
     */
    private UserGroup mUserGroup;//群信息


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assumes the host is a MyCustomersActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (MyCustomersActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("type");
        }

        // Each "delGroupSuccess" local broadcast reloads the list from page 0; the registration is
        // removed in onDestroy, so the receiver lives from create to destroy.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                onRefresh();
            }
        };
        manager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("delGroupSuccess");
        manager.registerReceiver(receiver, filter);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Marks the archive state on the row of clickedPos, which must still point at an existing item
     * of the adapter data.
     */
    public void updateCustomer(int isArchive) {
        if (mAdapter != null && mAdapter.getData() != null) {
            //更改封存 更改UI
            mAdapter.getData().get(clickedPos).setIs_archive(isArchive);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment" +
                ".BaseCustomersFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built only once per fragment instance; when the view is recreated, the
        // stored mContentView is returned and setupView and setupData do not run again.
        if (mContentView == null) {
            mContentView = onInflaterView(inflater, container);
            setupView();
            setupData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features" +
                ".crm.ui.fragment.BaseCustomersFragment");
        return mContentView;
    }

    public abstract View onInflaterView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected row, the clicked row and the whole list, so initData can restore the
        // list without a new request.
        if (mAdapter != null) {
            outState.putInt("position", mAdapter.getSelectedPosition());
            outState.putInt("clickPosition", clickPosition);
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
    }

    public void setupView() {
        initView();
    }

    public void setupData() {
        // Runs initData before the team presenter exists; initData relies on the adapter that
        // setupView created.
        initData();
        teamListPresenter = new CustomerDetailPresenter(new ITeamListView() {
            @Override
            public void handlerTeam(TeamList list) {
                // canSendMessage also stores the group in mUserGroup, so it has to run before the
                // chat intent is built from it.
                if (canSendMessage(list)) {
                    startActivity(ChatActivity.newIntent(getActivity(), mUserGroup, 2));

                } else {
                    ToastUtil.showLongToast(getActivity(), "您不在该群中");
                }
            }

            @Override
            public void handlerTeamFailed(String error) {
                ToastUtil.showLongToast(getActivity(), "操作失败");
            }

            @Override
            public void showProgressDialog(boolean isShow) {
                BaseCustomersFragment.this.showProgressDialog(isShow);
            }

            @Override
            public void showProgress(boolean b) {

            }

            @Override
            public void handlerChangeFailed(String msg) {

            }

            @Override
            public void handlerChangeSuccess(Object o) {

            }

            @Override
            public void handlerDeleteMember(boolean isRemove, String msg) {

            }
        });
    }


    /**
     * Returns true when the logged-in user is the claimer or appears among the members; for
     * example, with claimer uid 5, member uids 7 and 9, and user uid 9, the loop returns true on
     * the second member.
     */
    private boolean canSendMessage(TeamList list) {
        TeamMember claimer = list.getClaimer();
        mUserGroup = list.getGroup();
        ArrayList<Parcelable> data = list.getData();

        User user = DaoHelper.getUserDao().getLoginUser();
        if (claimer.getUid() == user.getUid()) {
            return true;
        } else {
            // Entries that are not TeamMember are skipped, so an empty list or a list of other
            // types yields false unless the user is the claimer.
            for (Parcelable u1 : data) {
                if (u1 instanceof TeamMember) {
                    if (user.getUid() == ((TeamMember) u1).getUid()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public MyCustomersAdapter setupAdapter(ArrayList<Customer> customers) {
        return new MyCustomersAdapter(getContext(), customers);
    }

    private void initView() {
        recyclerView = mContentView.findViewById(R.id.recycler_view);
        refreshLayout = mContentView.findViewById(R.id.refresh_layout);
        vLoading = mContentView.findViewById(R.id.v_loading);

        ((SimpleItemAnimator)(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new CustomersDivider(getContext(), false));

        recyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        refreshLayout.setOnRefreshListener(this);
        // Reaching the end of the list loads the next page of 20 rows through onLoadData().
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                onLoadData();
            }
        });

        // Creates the adapter with no data, because mAdapter is still null here; initData depends
        // on this adapter already existing when it restores state.
        setAdapter(null);
    }

    private void initData() {
        mPresenter = new MyCustomersPresenter(this);
        // Without saved state nothing is loaded here; with saved state a stored non-empty list is
        // shown again, while an empty or missing one triggers a fresh load.
        if (mSavedInstanceState != null) {
            clickPosition = mSavedInstanceState.getInt("clickPosition");
            mAdapter.setSelectedPosition(mSavedInstanceState.getInt("position"));
            ArrayList<Customer> array = mSavedInstanceState.getParcelableArrayList("data");
            if (array == null || array.isEmpty()) {
                onRefresh();
            } else {
                // mPage is still 0 in a new instance, so setAdapter replaces the adapter data with
                // the restored list.
                setAdapter(array);
            }
        }
    }

    void showMsgToast(@DrawableRes int res, String msg) {
        // The message appears only while the list is empty; once rows exist it is hidden, so a
        // failure after data has loaded leaves the rows visible.
        if (mAdapter.isEmpty()) {
            vLoading.showMessage(res, msg);
        } else {
            vLoading.hideMessage();
        }
    }

    /**
     * The first call creates the adapter with the given list; later calls replace the data when
     * mPage is 0 and append it otherwise.
     */
    void setAdapter(ArrayList<Customer> data) {
        if (mAdapter == null) {
            mAdapter = setupAdapter(data);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setType(mType);
            recyclerView.setAdapter(mAdapter);
        } else {
            if (mPage == 0) {
                mAdapter.setData(data);
                // After a reload from page 0, an empty result shows the empty-data message, and a
                // non-empty one hides it.
                showMsgToast(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            } else {
                mAdapter.addAll(data);
            }
        }
    }


    public void onLoadData() {
        // Default page size of 20 used by refresh and by scroll loading.
        onLoadData(20);//加载20条数据
    }

    /**
     * 加载数据
     */
    public void onLoadData(int pageSize) {

    }

    private void showToolsDialog(View v) {
        // The dialog is created once and reused; closing it calls onDismiss, which clears the row
        // highlight set in onItemClick.
        if (toolsDialog == null) {
            toolsDialog = new EscapeListBottomToolsDialog(getContext());
            toolsDialog.setOnClickToolsListener(new EscapeListBottomToolsDialog.OnClickMoreItemListener() {
                @Override
                public void onResume() {

                }
            });
            toolsDialog.setOnDismissListener(this);
        }
        toolsDialog.show(v);
    }

    private void showDeleteAlert() {
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.confirm_delete))
                .setMessage(R.string.alert_confirm_delete_customer)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads clickPosition when the user confirms, so it deletes the last
                        // clicked row; handlerDelete later removes the same position.
                        Customer customer = mAdapter.getItem(clickPosition);
                        mPresenter.delete(customer.getId());
                    }
                }).show();

    }

    @Override
    public void onClick(View v) {
        // Only tracing calls; this listener does no handling of its own.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(View v, int position, int type) {
        // Every click records the customer and row first, so the permission callback, delete and
        // tools dialog work on that row.
        customer = mAdapter.getItem(position);
        clickPosition = position;
        switch (v.getId()) {
            case R.id.cbtn_more:
                mAdapter.setSelectedPosition(position);
                showToolsDialog(v);
                break;
            case R.id.btn_call:
                // A phone number that is empty or contains "*" cannot be dialed, so a toast is
                // shown instead of asking for permissions.
                if (!TextUtils.isEmpty(customer.getPhone()) && !customer.getPhone().contains("*")) {
                    // When the permissions are granted, onPermissionGranted asks the user to
                    // confirm the call.
                    requestPermissions("android.permission.READ_CALL_LOG", "android.permission.CALL_PHONE");
                } else {
                    ToastUtil.showLongToast(getActivity(), "您没有权限操作！");
                }
                break;
            case R.id.btn_send_message:
                // The answer comes back through the ITeamListView built in setupData, which checks
                // membership before opening the chat.
                teamListPresenter.getTeam(customer.getId());
                break;
            default:
                clickedPos = position;
                // The activity starts the detail screen, so the result is delivered to the
                // activity rather than to this fragment.
                getActivity().startActivityForResult(CustomerDetailActivity.newIntent(getContext(), customer),
                        REQUEST_CUSTOMER_INFO_CODE);
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();

        // Uses the customer stored by the latest row click.
        new AlertDialog.Builder(getBaseActivity())
                .setTitle("是否确认拨打?")
                .setMessage(customer.getPhone())
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting shouldRefresh makes onResume reload the list when the user comes
                        // back from the dialer.
                        shouldRefresh = true;
                        phoneCalled = true;
                        PhoneRecords record = new PhoneRecords();
                        record.setCallTime(System.currentTimeMillis());
                        // Each call is logged locally with the current time, the number and the
                        // customer id, and this record is written after the dialer intent is sent.
                        record.setIsOrder(0);
                        record.setNumber(customer.getPhone());
                        record.setCustomerId(customer.getId());
                        AppUtils.dial(getBaseActivity(), customer.getPhone());
                        new PhoneRecordsDao(getActivity()).insert(record);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui" +
                ".fragment.BaseCustomersFragment");
        super.onResume();
        // Reloads at most once per flag; the null check skips the reload after onDestroy has
        // cleared the presenter.
        if (shouldRefresh && mPresenter != null) {
            shouldRefresh = false;
            onRefresh();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features" +
                ".crm.ui.fragment.BaseCustomersFragment");
    }

    public void onRestart() {
        // Passes the phone records stored locally to PhoneRecordsDBUtil, whose method updates
        // incomplete ones and uploads them.
        PhoneRecordsDBUtil.updateNotCompleteDataThenUpload(getActivity());
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
    }

    @Override
    public void onDismiss() {
        // Clears the highlight set on the row when the tools dialog opened.
        mAdapter.unSelectedPosition();
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes the next result replace the list rather than extend it.
        mPage = 0;
        onLoadData();
    }

    /**
     * Reloads from page 0 as many rows as are loaded now, so the list keeps its length; for
     * example, after three pages of 20 it asks for 60 rows in one request.
     */
    public void reload() {
        if (getActivity() == null) {
            return;
        }
        refreshLayout.setRefreshing(true);
        mPage = 0;
        onLoadData(mAdapter.getRealCount());
    }

    @Override
    public void handlerLoad(ArrayList<Customer> customers) {
        // A result that arrives after the fragment has detached is dropped.
        if (getContext() == null) {
            return;
        }

        // The list is updated before mPage is increased, so a page-0 result replaces the data; an
        // empty result leaves mPage unchanged, so the same page is asked for again later.
        setAdapter(customers);
        if (customers != null && !customers.isEmpty()) {//显示数据
            mPage++;
            // The guide is shown only when GuideUtils.isShow("B") returns true, and only after a
            // non-empty load so there is a row to highlight.
            boolean toastShow = GuideUtils.isShow("B");
            if (toastShow){
                NewbieGuide.with(this)
                        .setLabel("BaseCustomersFragment")
                        .alwaysShow(false)
                        .addGuidePage(
                                GuidePage.newInstance()//添加一页引导页
                                        .addHighLight(new RectF(20, 308, recyclerView.getWidth() - 20, 658))//添加高亮的view
                                        .setLayoutRes(R.layout.guide_page_customer_item)//引导页布局，点击跳转下一页或者消失引导层的控件id
                                        .setEverywhereCancelable(false)//是否点击任意地方跳转下一页或者消失引导层
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view, final Controller controller) {
                                                view.findViewById(R.id.iv_i_know).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        NBSActionInstrumentation.onClickEventEnter(view, this);
                                                        controller.remove();
                                                        // Opens the detail of the second row, or of the
                                                        // first when only one row exists; the data is not
                                                        // empty here because the guide follows a non-empty
                                                        // load.
                                                        customer = mAdapter.getData().size() > 1 ? mAdapter.getItem(1) : mAdapter.getData().get(0);
                                                        getActivity().startActivityForResult(CustomerDetailActivity.newIntent(getContext(), customer),
                                                                REQUEST_CUSTOMER_INFO_CODE);
                                                        // Reports guide "B" as seen after it is dismissed.
                                                        GuideUtils.uploadGuideMsg("B");
                                                        NBSActionInstrumentation.onClickEventExit();
                                                    }
                                                });
                                            }
                                        })
                        ).show();

            }

        }
    }

    @Override
    public void handlerLoadFailed(String error) {

    }

    @Override
    public void handlerLoadStages(ArrayList<CustomerStatus> data) {

    }

    @Override
    public void handlerLoadCustomerFailed(String message, boolean finish) {
        if (getContext() == null) {
            return;
        }
        // Shows the failure message in the loading view only if the list is empty; when finish is
        // true it also shows a toast and closes the host activity.
        showMsgToast(R.drawable.ic_loading_data_failed, message);
        if (finish) {
            ToastUtil.showShortToast(getContext(), message);
            getActivity().finish();
        }
    }

    @Override
    public void handlerDelete(boolean isRemove, String error) {
        if (getContext() == null) {
            return;
        }

        // On success the row at clickPosition is removed; otherwise the error text is shown as a
        // toast.
        if (isRemove) {
            mAdapter.remove(clickPosition);
        } else {
            ToastUtil.showShortToast(getContext(), error);
        }
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        if (getContext() == null) {
            return;
        }
        if (isShow) {
            // The dialog is created once and reused; a hide request before any show does nothing,
            // and so does any request after detach.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (getContext() == null) {
            return;
        }
        if (isShow) {
            // The full loading view is shown only when no pull-to-refresh or load-more is in
            // progress, so those in-list indicators are not duplicated.
            if (!refreshLayout.isRefreshing() && mAdapter != null && !mAdapter.isLoadingMore()) {
                vLoading.showProgress(true);
            } else {
                vLoading.showProgress(false);
            }

        } else {
            // Hiding resets all three indicators: the refresh spinner, the loading view and the
            // adapter's load-more state.
            refreshLayout.setRefreshing(false);
            vLoading.showProgress(false);
            if (mAdapter != null) {
                mAdapter.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is released and cleared so later callbacks and onResume do not use it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        showProgressDialog(false);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        // Matches the registration in onCreate; the manager was set there, so onCreate must have
        // run first.
        manager.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features" +
                ".crm.ui.fragment.BaseCustomersFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment" +
                ".BaseCustomersFragment");
    }
}
