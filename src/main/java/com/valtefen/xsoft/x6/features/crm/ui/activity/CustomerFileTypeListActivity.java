/*
 * Lists the file types of one customer and opens the file list for a tapped type. The customer
 * comes from the intent; the presenter loads its type names, and handlerLoadFilesSuccess turns
 * each non-empty name into a row with a count of 0, or shows an empty message.
 * handlerGetFilesCountSuccess later merges counts into those rows by name. A tap opens
 * FileListActivity with request code 100, and a RESULT_OK return reloads the types.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.CustomerFileBean;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerFileTypeListAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerFileTypeListPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerFileTypeListView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 类描述：客户文件类型列表
 */

@NBSInstrumented
public class CustomerFileTypeListActivity extends AppBaseActivity implements ICustomerFileTypeListView, AdapterView.OnItemClickListener {

    private static final String KEY_CUSATOMER = "customer";

    public NBSTraceUnit _nbs_trace;
    private ListView listView;
    private LoadingView loadingView;

    private Customer mCustomer;
    /**
     * Rebuilt on each successful load; the adapter shows this same list, so count updates written
     * into it appear after notifyDataSetChanged.
     */
    private ArrayList<CustomerFileBean> mList;
    private CustomerFileTypeListPresenter mPresenter;
    private CustomerFileTypeListAdapter mAdapter;


    public static Intent newIntent(Context context, Customer customer) {
        Intent intent = new Intent(context, CustomerFileTypeListActivity.class);
        intent.putExtra(KEY_CUSATOMER, customer);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_file_list);

        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        loadingView = (LoadingView) findViewById(R.id.v_loading);
        listView = (ListView) findViewById(R.id.lv_file_list);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
    }

    private void initData() {
        // The presenter is created even without a customer; in that case there is no title and no
        // load.
        mPresenter = new CustomerFileTypeListPresenter(this, this);
        mCustomer = getIntent().getParcelableExtra(KEY_CUSATOMER);
        if (mCustomer != null) {
            setTitle(mCustomer.getNameOrNickname() + "-文件");

            mPresenter.loadFiles(mCustomer.getId());
        }
    }

    @Override
    public void showProgress(boolean show) {
        loadingView.showProgress(show);
    }

    /**
     * A null list is ignored. Blank names are skipped, so ["A", "", "B"] gives two rows, each with
     * a count of 0 until counts arrive.
     */
    @Override
    public void handlerLoadFilesSuccess(ArrayList<String> list) {
        if (list != null) {
            mList = new ArrayList<>();
            for (String type : list) {
                if (!TextUtils.isEmpty(type)) {
                    CustomerFileBean bean = new CustomerFileBean(type, 0);
                    mList.add(bean);
                }
            }
            if (mList != null && mList.size() > 0) {
                mAdapter = new CustomerFileTypeListAdapter(this, mList);
                listView.setAdapter(mAdapter);
            } else {
                // With no usable names the old adapter is removed and the loading view shows an
                // empty-list message.
                mAdapter = null;
                listView.setAdapter(null);
                loadingView.showMessage("空空如也");
            }
        }
    }

    @Override
    public void handlerLoadFilesFailed(String msg) {
        loadingView.showMessage(msg);
    }

    /**
     * Each incoming count goes to the first row whose name matches exactly. Names with no row are
     * dropped: with rows A and B, the input B=3, C=5 sets B to 3 and ignores C.
     */
    @Override
    public void handlerGetFilesCountSuccess(ArrayList<CustomerFileBean> list) {

        for (CustomerFileBean temp : list) {
            for (CustomerFileBean myfile : mList) {
                if (myfile.getName().equals(temp.getName())) {
                    myfile.setCount(temp.getCount());
                    break;
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerGetFilesCountFailed(String msg) {

    }

    /**
     * Row positions index mList directly, because the adapter is built from that list in the same
     * order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        CustomerFileBean bean = mList.get(position);
        startActivityForResult(FileListActivity.newIntent(this, mCustomer, bean.getName())
                , 100);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the file list opened above. The reload creates new rows, so counts read 0
        // until the counts callback runs again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mPresenter.loadFiles(mCustomer.getId());
        }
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

    /**
     * The presenter is released before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
