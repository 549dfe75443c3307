/*
 * Shows the field-work check-in form. It displays the address of the location passed in the
 * launching intent, the time at which the screen was created, a remark box and a three-column grid
 * of photos. Tapping the grid's add cell opens UploadPictureActivity with the current photos, and
 * the list it returns replaces the grid's data. Pressing OK hands the location, remark and photo
 * list to CheckInPresenter. The outcome comes back through handleFieldwork, which toasts and
 * closes the screen only on success.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.AttendanceResult;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.checkin.adapter.AddPicturesAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.CheckInPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckInView;
import com.valtefen.xsoft.x6.features.crm.ui.activity.UploadPictureActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *  外勤签到-新页面
 */
@NBSInstrumented
public class FieldWorkCheckInActivity extends Activity implements ICheckInView, View.OnClickListener {
    /**
     * Request code for the photo picker; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_UPLOAD_PICTURE = 0b100000001;
    public NBSTraceUnit _nbs_trace;
    private ScrollView scrollView;
    private TextView tvDateTime;
    private TextView tvLocation;
    private EditText etRemark;
    private RecyclerView recyclerView;
    private Button btnCancel;
    private Button btnOk;

    /**
     * Built on the first showProgressDialog(true) and reused by every later show and dismiss.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Read from the "location" extra; when absent it stays null, the address label keeps its
     * layout text and null is passed on to the presenter.
     */
    private BDLocation mLocation;
    private CheckInPresenter mPresenter;
    /**
     * Only one adapter exists: the first setPictureAdapter call creates it, and later calls only
     * swap its data.
     */
    private AddPicturesAdapter mPictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS calls report lifecycle timing to the monitoring agent and wrap the super calls,
        // so new setup code belongs between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_work_check_in_new);
        // initView must run first because initData writes into tvLocation and tvDateTime, which
        // initView looks up.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        tvDateTime = (TextView) findViewById(R.id.tv_date_time);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        etRemark = (EditText) findViewById(R.id.et_remark);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The photo grid has three cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.list_picture_item_margin)));
        // Nested scrolling is off so the grid doesn't scroll on its own inside the outer
        // ScrollView, which handles all scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // null builds the adapter with no chosen photos and wires its add and delete clicks.
        setPictureAdapter(null);
    }

    private void initData() {
        Intent intent = getIntent();
        mLocation = intent.getParcelableExtra("location");
        mPresenter = new CheckInPresenter(this);
        if (mLocation != null) {
            tvLocation.setText(mLocation.getAddrStr());
        }
        // The timestamp is taken once at creation and never refreshed, so a form opened and
        // submitted minutes later still shows the opening time.
        Date currentDate = new Date(System.currentTimeMillis());
        // The pattern gives a zero-padded date and 24-hour time with seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDateTime.setText(sdf.format(currentDate));
    }

    /**
     * The click listener dispatches on the id of the tapped child view. The add cell opens the
     * picker, and the delete button removes the photo at that adapter position.
     */
    private void setPictureAdapter(ArrayList<WebPhoto.PhotoItem> data) {
        if (mPictureAdapter == null) {
            mPictureAdapter = new AddPicturesAdapter(this, data);
            mPictureAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int viewType) {
                    switch (view.getId()) {
                        case R.id.btn_add:
                            // The current list is handed to the picker so it starts from the
                            // photos already chosen, and its result replaces the whole list.
                            startActivityForResult(UploadPictureActivity.newCheckInIntent(FieldWorkCheckInActivity.this, mPictureAdapter.getData()), REQUEST_UPLOAD_PICTURE);
                            break;
                        case R.id.btn_delete:
                            mPictureAdapter.remove(position);
                            break;
                    }
                }
            });
            recyclerView.setAdapter(mPictureAdapter);
        } else {
            mPictureAdapter.setData(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled or failed results are ignored, so the chosen photos stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_UPLOAD_PICTURE:
                // The list under "resultData" replaces the adapter data in place, so the existing
                // adapter and its listener are kept.
                setPictureAdapter(data.<WebPhoto.PhotoItem>getParcelableArrayListExtra("resultData"));
                // The scroll is posted so that it runs after the grid has laid out the new items;
                // scrolling at once would measure the old content height.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleFieldwork(boolean isSuccess, String message) {
        // On success a fixed string resource is shown, and on failure the presenter's message is
        // shown; only success finishes the screen.
        ToastUtil.showShortToast(this, isSuccess ? getString(R.string.field_check_in_success) : message);
        if (isSuccess) finish();
    }

    @Override
    public void showProgress(boolean code) {

    }

    @Override
    public void showProgressDialog(boolean code) {
        // true shows the dialog and false dismisses it if one was ever created.
        if (code) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCanceledOnTouchOutside(false);
                // The dialog can't be dismissed by touch or back, so the form can't be used while
                // a request is running.
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_ok:
                // The remark is sent as typed, without trimming, together with the adapter's
                // current photo list.
                mPresenter.fieldPunchCard(mLocation
                        , etRemark.getText().toString()
                        , mPictureAdapter.getData()
                );
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handleAttendance(AttendanceResult result) {

    }

    @Override
    public void handleAttendanceFailed(String message) {

    }

    @Override
    public void handleOnWork(Attendance attendance) {

    }

    @Override
    public void handleOffWork(Attendance attendance) {

    }

    @Override
    public void handleCheckInFailed(String message) {

    }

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
