/*
 * Lets a user check in to or out of a customer's work site. newIntent packs a customer id, a
 * business id and a location into the launching intent. onCreate shows the address and the
 * creation time, keeps the action button hidden and asks FieldWorkSiteCheckInOutPresenter for the
 * customer's check status. The status callback reveals the button and stores both status values.
 * These values pick the button's label and decide whether a tap sends the photos, location,
 * trimmed remark and customer id to checkInf or to checkOut. Success callbacks toast and close the
 * screen, and failure callbacks toast the message and leave it open.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.checkin.adapter.AddPicturesAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.FieldWorkSiteCheckInOutPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.view.IFieldWorksitecheckInOutView;
import com.valtefen.xsoft.x6.features.crm.ui.activity.UploadPictureActivity;
import com.android.common.activity.AppBaseActivity;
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

@NBSInstrumented
public class FieldWorkSiteCheckInOutActivity extends AppBaseActivity implements View.OnClickListener, IFieldWorksitecheckInOutView {
    /**
     * Request code for the photo picker; onActivityResult matches results against it.
     */
    private static final int REQUEST_UPLOAD_PICTURE = 0b100000001;
    /**
     * newIntent and initData share these three extra keys, so renaming one side breaks the lookup.
     */
    private static final String KEY_CUSTER_ID = "CUSTOMER_ID";
    private static final String KEY_BUSINESS_ID = "BUSINESS_ID";
    private static final String KEY_LOCATION = "BD_LOCATION";
    public NBSTraceUnit _nbs_trace;
    /**
     * Set once in initData and shown as the displayed check time.
     */
    private Date currentDate;
    private RecyclerView recyclerView;
    private TextView tvDateTime;
    private TextView tvAddress;
    private EditText etRemark;
    private Button btnWorkSite;

    private ProgressDialog mProgressDialog;
    private AddPicturesAdapter mPictureAdapter;


    private BDLocation mLoacation;
    private FieldWorkSiteCheckInOutPresenter mPresenter;
    private int customerId;
    private int businessId;
    /**
     * 0 means the step is not done. Both fields stay 0 until a status callback arrives, and the
     * button is hidden until then.
     */
    private double checkInStatus=0;
    private double checkOutStatus=0;



    /**
     * Any of the values may be omitted by callers of a raw intent; initData then reads 0 for the
     * ids and null for the location.
     */
    public static Intent newIntent(Context context, int customerIdint, int businessId, BDLocation bDLocation){

        Intent intent = new Intent(context, FieldWorkSiteCheckInOutActivity.class);
        intent.putExtra(KEY_CUSTER_ID,customerIdint);
        intent.putExtra(KEY_BUSINESS_ID,businessId);
        intent.putExtra(KEY_LOCATION,bDLocation);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_work_site_check_in_out);
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initView() {
        tvDateTime = (TextView) findViewById(R.id.tv_date_time);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        etRemark = (EditText) findViewById(R.id.et_remark);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        btnWorkSite = (Button) findViewById(R.id.btn_work_site_check_in);
        // The button stays GONE until the presenter reports a status, so a tap can't act on the
        // default zero statuses before the server answers.
        btnWorkSite.setVisibility(View.GONE);
        btnWorkSite.setOnClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDimension(R.dimen.list_picture_item_margin)));
        recyclerView.setNestedScrollingEnabled(false);
        // null builds the empty photo adapter and wires its add and delete clicks.
        setPictureAdapter(null);
    }

    private void initData() {
        Intent intent=getIntent();
        // A missing extra reads as 0.
        customerId = intent.getIntExtra(KEY_CUSTER_ID,0);
        businessId = intent.getIntExtra(KEY_BUSINESS_ID,0);
        mLoacation = intent.getParcelableExtra(KEY_LOCATION);
        if (mLoacation != null) {
            // With no location the address label keeps its layout text, and null is later passed
            // to the presenter.
            tvAddress.setText(mLoacation.getAddrStr());
        }
        currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDateTime.setText(sdf.format(currentDate));
        // The presenter is created after the views and extras are ready, because getCheckStatus
        // may call back into handlerGetCheckStatusSuccess, which touches btnWorkSite.
        mPresenter = new FieldWorkSiteCheckInOutPresenter(this);
        mPresenter.getCheckStatus(customerId);
    }

    /**
     * The first call creates the adapter, its click listener and the grid binding. Later calls
     * only replace the data, for example with the list returned by the picker.
     */
    private void setPictureAdapter(ArrayList<WebPhoto.PhotoItem> data) {
        if (mPictureAdapter == null) {
            mPictureAdapter = new AddPicturesAdapter(this, data);
            mPictureAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int viewType) {
                    switch (view.getId()) {
                        case R.id.btn_add:
                            startActivityForResult(UploadPictureActivity.newCheckInIntent(FieldWorkSiteCheckInOutActivity.this, mPictureAdapter.getData()), REQUEST_UPLOAD_PICTURE);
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
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.btn_work_site_check_in:
                // Case trace: (0, any) sends a check-in, (1, 0) sends a check-out, and (1, 1)
                // sends a check-in again. These cases match the labels set in
                // handlerGetCheckStatusSuccess, so change both together.
                if(checkInStatus==0) {
                    mPresenter.checkInf(mPictureAdapter.getData(), mLoacation, etRemark.getText().toString().trim(), customerId);
                }else if(checkOutStatus==0){
                    mPresenter.checkOut(mPictureAdapter.getData(), mLoacation, etRemark.getText().toString().trim(),customerId);
                }else{
                    mPresenter.checkInf(mPictureAdapter.getData(), mLoacation, etRemark.getText().toString().trim(), customerId);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the chosen photos unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_UPLOAD_PICTURE:
                // The returned list replaces the grid's data; unlike the plain check-in screen, no
                // scroll follows.
                setPictureAdapter(data.<WebPhoto.PhotoItem>getParcelableArrayListExtra("resultData"));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressDialog(boolean code) {
        // true shows a dialog that can't be cancelled, creating it once; false dismisses it if it
        // exists.
        if (code) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCanceledOnTouchOutside(false);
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
    public void handlerCheckInSuccess() {
        // Closing right after the toast means the next visit loads its status fresh.
        ToastUtil.showLongToast(getApplicationContext(),"签到成功");
        finish();
    }

    @Override
    public void handlerCheckInFailed(String message) {
        // The screen stays open with its photos and remark, so the user can tap again.
        ToastUtil.showLongToast(getApplicationContext(),message);
    }

    @Override
    public void handlerCheckOutSuccess() {
        ToastUtil.showLongToast(getApplicationContext(),"签退成功");
        finish();
    }

    @Override
    public void handlerCheckOutFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(),message);
    }

    @Override
    public void handlerGetCheckStatusSuccess(double checkInStatus, double checkOutStatus) {
        btnWorkSite.setVisibility(View.VISIBLE);
        this.checkInStatus=checkInStatus;
        this.checkOutStatus=checkOutStatus;
        if(checkInStatus==0){
            btnWorkSite.setText("工地签到");
            btnWorkSite.setBackgroundResource(R.drawable.btn_fieldwork_check_in);
        }else if(checkOutStatus==0){
            btnWorkSite.setText("工地签退");
            btnWorkSite.setBackgroundResource(R.drawable.btn_fieldwork_work_site_check_in);
        }else{
            btnWorkSite.setText("工地签到");
            btnWorkSite.setBackgroundResource(R.drawable.btn_fieldwork_check_in);
        }
    }

    @Override
    public void handlerGetCheckStatusFailed(String message) {
        // On failure the button appears with its layout label and both statuses stay 0, so a tap
        // sends a check-in.
        btnWorkSite.setVisibility(View.VISIBLE);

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

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData has created the presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean code) {

    }
}
