/*
 * Lets the logged-in user turn account protection on or off and manage the list of devices tied to
 * the account. A switch sends open or close requests to an AccountProtectedPresenter, and the
 * presenter answers through the IAccountProtectedView handlers. Successful answers update the
 * user's device lock status in the local DAO. Failed answers reset the switch from that stored
 * status. The device list loads on creation and on pull-to-refresh. A delete button on a slid row
 * asks for confirmation before the presenter deletes that device. The row is removed only after
 * the presenter reports success.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ActivityAccountProtectedBinding;
import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.my.adapter.AccountDevicesAdapter;
import com.valtefen.xsoft.x6.features.my.presenter.AccountProtectedPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.IAccountProtectedPresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.IAccountProtectedView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.listener.OnSlideItemTouchListener;
import com.android.common.util.DividerItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class AccountProtectedActivity extends AppBaseActivity implements IAccountProtectedView, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;

    private ActivityAccountProtectedBinding binding;
    /**
     * Created in initData after the views exist, and released and nulled in onDestroy.
     */
    private IAccountProtectedPresenter mPresenter;
    /**
     * Built lazily on the first show and then reused for every later request.
     */
    private ProgressDialog progressDialog;
    /**
     * Created once by the first setAdapter call; later calls only replace its data.
     */
    private AccountDevicesAdapter mAdapter;
    /**
     * Stays -1 until an item is clicked.
     */
    private int clickPosition = -1;
    /**
     * Device whose delete was confirmed; handleDeleteDevice removes the row holding it.
     */
    private DeviceInfo deletingDevice;
    /**
     * Set on a real touch-down and cleared by the checked-change listener. This separates user
     * toggles from programmatic setChecked calls, such as those in onResume or in the failure
     * rollbacks, which must not send open or close requests.
     */
    private boolean isUserChecked = false;//避免多次响应switch
    /**
     * Reloaded in every onResume. The protection handlers change its lock status and persist it.
     */
    private User loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        binding = bindContentView(R.layout.activity_account_protected);
        // initView must run first: initData starts loading right away, and the results go to the
        // adapter and refresh layout that initView sets up.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        itemDecoration.showStartDivider(true);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.vItemAccountProtected.vSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN raises the flag. Returning false leaves the touch unconsumed,
                // so the switch still toggles normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isUserChecked = true;
                }
                return false;
            }
        });
        binding.vItemAccountProtected.vSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isUserChecked) {
                    return;
                }
                // The flag is cleared before the request, so each touch produces at most one open
                // or close call.
                isUserChecked = false;
                if (isChecked) {
                    mPresenter.openProtection();
                } else {
                    mPresenter.closeProtection();
                }
            }
        });
        //添加滑动监听
        binding.recyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        // Creates the adapter with an empty (null) list, so the list view has an adapter before
        // any data arrives.
        setAdapter(null);
    }

    private void initData() {
        mPresenter = new AccountProtectedPresenter(this);
        onRefresh();
    }

    private void setAdapter(ArrayList<DeviceInfo> list) {
        if (mAdapter == null) {
            mAdapter = new AccountDevicesAdapter(this, list);
            mAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list);
        }
    }

    /**
     * The position is looked up only when OK is pressed. The confirmed device object is kept so
     * that the success handler can find its row by id rather than by a position that may have
     * shifted.
     */
    private void deleteDeviceAlertDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert)
                .setMessage("确定要删除此设备？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the adapter's current item at that position when the dialog is
                        // confirmed.
                        DeviceInfo info = mAdapter.getItem(position);
                        deletingDevice = info;
                        mPresenter.deleteDevice(info.getId());
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The status is re-read on every resume, so a change saved on another screen shows up
        // here.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        // A lock status of 1 means protected and shows the switch on; any other value shows it
        // off.
        binding.vItemAccountProtected.setChecked(loginUser.getDeviceLockStatus() == 1);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    //region IAccountProtectedView
    @Override
    public void handleOpenProtection(boolean isSuccess, String msg) {
        // Each handler returns early once the activity is finishing, so late answers never touch a
        // closing screen.
        if (isFinishing()) return;
        if (!isSuccess) {
            // On failure the switch is set back to the stored status. isUserChecked is already
            // false, so the listener ignores this change and sends no new request.
            binding.vItemAccountProtected.setChecked(loginUser.getDeviceLockStatus() == 1);
            showShortToast(msg);
        } else {
            // The new status is saved in memory and through the DAO, so onResume here and the
            // security screen both read 1.
            loginUser.setDeviceLockStatus(1);
            DaoHelper.getUserDao().update(loginUser);
        }
    }

    @Override
    public void handleCloseProtection(boolean isSuccess, String msg) {
        if (isFinishing()) return;
        if (!isSuccess) {
            binding.vItemAccountProtected.setChecked(loginUser.getDeviceLockStatus() == 1);
            showShortToast(msg);
        } else {
            loginUser.setDeviceLockStatus(0);
            DaoHelper.getUserDao().update(loginUser);
        }
    }

    @Override
    public void handleDevices(ArrayList<DeviceInfo> list) {
        if (isFinishing()) return;
        setAdapter(list);
    }

    @Override
    public void handleDevicesFailed(String msg) {
        if (isFinishing()) return;
        showShortToast(msg);
    }

    @Override
    public void handleDeleteDevice(boolean isSuccess, String msg) {
        if (isFinishing()) return;
        if (!isSuccess) {
            showShortToast(msg);
        } else {
            // Removes the row holding the device whose delete was confirmed.
            if (deletingDevice != null) {
                // Ids are compared as strings, for example deleting id 42 removes the first row
                // whose id also reads "42". Only the first match is removed, and if no row matches
                // nothing changes.
                String deletedId = String.valueOf(deletingDevice.getId());
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    DeviceInfo item = mAdapter.getItem(i);
                    if (item != null && deletedId.equals(String.valueOf(item.getId()))) {
                        mAdapter.remove(i);
                        break;
                    }
                }
                // Cleared only on success. After a failure the device stays set until the next
                // confirmed delete replaces it.
                deletingDevice = null;
            }
        }
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        // Only showing is blocked while finishing; hiding still runs, so onDestroy can dismiss the
        // dialog.
        if (isShow && isFinishing()) return;
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                // The back key can cancel the dialog, but touches outside it cannot.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.waiting));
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
        if (isFinishing()) return;
        if (isShow) {
            // If the pull-to-refresh spinner is already running, the inline loading view stays
            // hidden, so only one spinner appears.
            binding.vLoading.showProgress(!binding.refreshLayout.isRefreshing());
        } else {
            // Hiding clears both indicators, whichever one was shown for the request.
            binding.vLoading.showProgress(false);
            binding.refreshLayout.setRefreshing(false);
        }
    }
    //endregion

    //SwipeRefreshLayout.OnRefresh
    @Override
    public void onRefresh() {
        // Also called directly from initData, so the first load and every pull-to-refresh use the
        // same path.
        mPresenter.getDevices();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        showProgressDialog(false);
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
    }

    //OnItemClickListener
    @Override
    public void onItemClick(View v, int position, int viewType) {
        // Records the last clicked row.
        clickPosition = position;
        // Only the delete button acts here; a click anywhere else on a row only records its
        // position.
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteDeviceAlertDialog(position);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation and then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override below wraps its super call with the NBS begin and end markers
        // for that phase.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
