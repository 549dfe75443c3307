package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDBUtil;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDao;
import com.valtefen.xsoft.x6.entity.PhoneRecords;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerSeaListAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerSeaPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerSeaPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.CustomerSeaSelectDialog;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerSeaView;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公海池：分页列出公海线索，可搜索、按区域和来源筛选；勾选后领取、分配、删除或查看记录，点击进入线索详情。
 * 行点击经 CustomerSeaItemClickListener 织入权限检查后才调用 {@link #onItemClick}。
 */
public class CustomerSeaActivity extends AppBaseActivity implements ICustomerSeaView,
        CustomerSeaListAdapter.CbItemClickHelp, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_EMPLOYEE = 2;
    private static final int REQUEST_DEPARTMENT = 3;
    /** 筛选项的键，也是请求参数名 */
    private static final String KEY_REGIONAL = "sea_regional";
    private static final String KEY_DATA_FROM = "data_from";

    private ICustomerSeaPresenter mPresenter;
    private CustomerSeaListAdapter mAdapter;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView vLoading;
    private EditText etSearch;
    private TextView tvRegional;
    private TextView tvDataFrom;
    private CustomerSeaSelectDialog regionalDialog;
    private CustomerSeaSelectDialog dataFromDialog;

    private int mPage = 1;
    private String mKeyword;
    private String mRegional;
    private String mDataFrom;
    /** 获取部门是为分配（true）还是为领取（false） */
    private boolean isDistribute;
    private Employee mEmployee;
    private long[] mPendingIds;
    private CustomerSea mCallCustomer;
    private boolean callBtnClicked;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_sea);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_customer_sea);
        initView();
        mPresenter = new CustomerSeaPresenter(this);
        onRefresh();
    }

    private void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvRegional = (TextView) findViewById(R.id.tv_select_regional);
        tvDataFrom = (TextView) findViewById(R.id.tv_select_data_from);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDimension(R.dimen.divider_height), getResources().getColor(R.color.d9d9d9)));
        mAdapter = new CustomerSeaListAdapter(this, null, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                load(mPage + 1);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    mKeyword = etSearch.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        tvRegional.setOnClickListener(this);
        tvDataFrom.setOnClickListener(this);
        findViewById(R.id.btn_claim).setOnClickListener(this);
        findViewById(R.id.btn_distribute).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_record).setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    private void load(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", PAGE_SIZE);
        mPage = page;
        if (!TextUtils.isEmpty(mKeyword)) {
            params.put("keyword", mKeyword);
            mPresenter.doSearch(params);
        } else {
            if (mRegional != null) {
                params.put(KEY_REGIONAL, mRegional);
            }
            if (mDataFrom != null) {
                params.put(KEY_DATA_FROM, mDataFrom);
            }
            mPresenter.getCustomerSea(params);
        }
    }

    /**
     * 进入公海线索详情；调用前由权限切面检查 /m/customer_sea/detail。
     */
    @PermissionCheck(CrmPermissions.CustomerSea.DETAIL)
    public void onItemClick(View view, int position, int viewType) {
        CustomerSea sea = mAdapter.getItem(position);
        if (sea != null) {
            startActivityForResult(SeaCustomerInfoFragment.newIntent(this, sea), REQUEST_DETAIL);
        }
    }

    /**
     * 拨打线索电话：号码为空或被隐藏时不能拨打；授权后确认拨打并记下通话。
     */
    public void CallPhone(String phone, long customerId) {
        if (TextUtils.isEmpty(phone) || phone.contains("*")) {
            showShortToast(getString(R.string.toast_no_permission_call));
            return;
        }
        for (CustomerSea sea : mAdapter.getData()) {
            if (sea.getId() == customerId) {
                mCallCustomer = sea;
            }
        }
        requestPermissions("android.permission.READ_CALL_LOG", "android.permission.CALL_PHONE");
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        if (mCallCustomer == null) {
            return;
        }
        final CustomerSea sea = mCallCustomer;
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_confirm_call)
                .setMessage(sea.getPhone())
                .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBtnClicked = true;
                        PhoneRecords phoneRecords = new PhoneRecords();
                        phoneRecords.setCallTime(System.currentTimeMillis());
                        phoneRecords.setIsOrder(0);
                        phoneRecords.setNumber(sea.getPhone());
                        phoneRecords.setCustomerId(sea.getId());
                        AppUtils.dial(CustomerSeaActivity.this, sea.getPhone());
                        new PhoneRecordsDao(CustomerSeaActivity.this).insert(phoneRecords);
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (callBtnClicked) {
            callBtnClicked = false;
            PhoneRecordsDBUtil.updateNotCompleteDataThenUpload(this);
        }
    }

    @Override
    public void onCbItemClick(int position) {
        CustomerSea sea = mAdapter.getItem(position);
        sea.setChecked(!sea.isChecked());
        mAdapter.notifyItemChanged(position);
    }

    private List<CustomerSea> getChecked() {
        List<CustomerSea> checked = new ArrayList<>();
        for (CustomerSea sea : mAdapter.getData()) {
            if (sea.isChecked()) {
                checked.add(sea);
            }
        }
        return checked;
    }

    private long[] checkedIds(List<CustomerSea> checked) {
        long[] ids = new long[checked.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = checked.get(i).getId();
        }
        return ids;
    }

    /** 权限表中没有该项时提示无权限 */
    private boolean hasPermission(String path) {
        if (DaoHelper.getCrmPermissionsDao().isPermissions(path)) {
            return true;
        }
        showShortToast(getString(R.string.dont_permission_perform_operation));
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_regional:
                if (regionalDialog != null) {
                    regionalDialog.show(v);
                }
                return;
            case R.id.tv_select_data_from:
                if (dataFromDialog != null) {
                    dataFromDialog.show(v);
                }
                return;
        }
        final List<CustomerSea> checked = getChecked();
        if (checked.isEmpty()) {
            showShortToast(getString(R.string.toast_select_sea_customer));
            return;
        }
        switch (v.getId()) {
            case R.id.btn_claim:
                if (hasPermission(CrmPermissions.CustomerSea.CLAIM)) {
                    mPendingIds = checkedIds(checked);
                    isDistribute = false;
                    showProgressDialog(true);
                    mPresenter.getDepartment(DaoHelper.getUserDao().getLoginUser().getUid());
                }
                break;
            case R.id.btn_distribute:
                if (hasPermission(CrmPermissions.CustomerSea.DISTRIBUTE)) {
                    mPendingIds = checkedIds(checked);
                    Business business = new Business(UserPreference.getInstance().getBusinessId(),
                            UserPreference.getInstance().getBusinessName());
                    startActivityForResult(DispatchCustomerFromSeaListActivity.newIntent(this, business, null, null, 1),
                            REQUEST_EMPLOYEE);
                }
                break;
            case R.id.btn_delete:
                if (hasPermission(CrmPermissions.CustomerSea.DELETE)) {
                    final long[] ids = checkedIds(checked);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.alert)
                            .setMessage(getString(R.string.format_delete_sea_customers, ids.length))
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressDialog(true);
                                    mPresenter.delCustomer(ids);
                                }
                            }).show();
                }
                break;
            case R.id.btn_record:
                if (checked.size() > 1) {
                    showShortToast(getString(R.string.toast_select_one_sea_customer));
                } else {
                    startActivity(CustomerSeaRecordActivity.newIntent(this, checked.get(0).getId()));
                }
                break;
        }
    }

    private void claim(long departmentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_ids", mPendingIds);
        params.put("department_id", departmentId);
        showProgressDialog(true);
        mPresenter.getCustomer(params);
    }

    private void distribute(Employee employee) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_ids", mPendingIds);
        params.put("to_uid", employee.getUid());
        params.put("department_id", employee.getDepartmentId());
        showProgressDialog(true);
        mPresenter.disCustomer(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DETAIL:
                onRefresh();
                break;
            case REQUEST_EMPLOYEE:
                mEmployee = data.getParcelableExtra("contact");
                if (mEmployee.getDepartmentId() != 0) {
                    distribute(mEmployee);
                } else {
                    isDistribute = true;
                    showProgressDialog(true);
                    mPresenter.getDepartment(mEmployee.getUid());
                }
                break;
            case REQUEST_DEPARTMENT:
                long departmentId = data.getLongExtra("data", -1);
                if (departmentId != -1) {
                    if (isDistribute) {
                        mEmployee.setDepartmentId(departmentId);
                        distribute(mEmployee);
                    } else {
                        claim(departmentId);
                    }
                }
                break;
        }
    }

    @Override
    public void handlerGetDepartmentSuccess(ArrayList<Department> departments) {
        if (isFinishing()) return;
        showProgressDialog(false);
        if (departments == null || departments.isEmpty()) {
            showShortToast(getString(R.string.toast_no_department));
        } else if (departments.size() > 1) {
            startActivityForResult(SelectDepartmentActivity.newIntent(this, departments), REQUEST_DEPARTMENT);
        } else if (isDistribute) {
            mEmployee.setDepartmentId(departments.get(0).getId());
            distribute(mEmployee);
        } else {
            claim(departments.get(0).getId());
        }
    }

    @Override
    public void handlerGetDepartmentFailed(String msg) {
        if (isFinishing()) return;
        showProgressDialog(false);
        showShortToast(msg);
    }

    @Override
    public void handlerLoadCustomerSeaSuccess(ArrayList<CustomerSea> list) {
        if (isFinishing()) return;
        mAdapter.setLoadingMore(false);
        if (mPage == 1) {
            mAdapter.setData(list);
        } else if (list != null) {
            mAdapter.addAll(list);
        }
        mAdapter.setLoadMoreEnabled(list != null && list.size() >= PAGE_SIZE);
        if (mAdapter.isEmpty()) {
            vLoading.showMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        } else {
            vLoading.hideMessage();
        }
        // 模型的请求互相取消，筛选项在列表到达后再取
        if (regionalDialog == null) {
            mPresenter.getSeaSelectItems();
        }
    }

    @Override
    public void handlerLoadCustomerSeaFailed(String msg, boolean isNetworkError) {
        if (isFinishing()) return;
        mAdapter.setLoadingMore(false);
        if (mPage > 1) {
            mPage--;
        }
        if (mAdapter.isEmpty()) {
            vLoading.showMessage(R.drawable.ic_loading_data_failed, msg);
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void handlerLoadSelectItemSuccess(Map<String, Object> itemMap) {
        if (isFinishing() || itemMap == null) return;
        regionalDialog = createSelectDialog(itemMap.get(KEY_REGIONAL), tvRegional, true);
        dataFromDialog = createSelectDialog(itemMap.get(KEY_DATA_FROM), tvDataFrom, false);
    }

    /** 第一项"全部"表示不按该项筛选 */
    private CustomerSeaSelectDialog createSelectDialog(Object values, final TextView anchor, final boolean regional) {
        final ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.all));
        if (values instanceof List) {
            for (Object value : (List) values) {
                items.add(String.valueOf(value));
            }
        }
        CustomerSeaSelectDialog dialog = new CustomerSeaSelectDialog(this, items, getResources().getDisplayMetrics().widthPixels / 2);
        dialog.setOnItemSelectedListener(new CustomerSeaSelectDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(String text, int position) {
                anchor.setText(text);
                String value = position == 0 ? null : text;
                if (regional) {
                    mRegional = value;
                } else {
                    mDataFrom = value;
                }
                mKeyword = null;
                etSearch.setText(null);
                onRefresh();
            }
        });
        return dialog;
    }

    @Override
    public void handlerLoadSelectItemFailed(String msg) {
    }

    @Override
    public void handlerDisCustomerSuccess(String msg) {
        afterAction(msg);
    }

    @Override
    public void handlerDisCustomerFailed(String msg) {
        actionFailed(msg);
    }

    @Override
    public void handlerDelCustomerSuccess(String msg) {
        afterAction(msg);
    }

    @Override
    public void handlerDelCustomerFailed(String msg) {
        actionFailed(msg);
    }

    @Override
    public void handlerGetCustomerSuccess(String msg) {
        afterAction(msg);
    }

    @Override
    public void handlerGetCustomerFailed(String msg) {
        actionFailed(msg);
    }

    private void afterAction(String msg) {
        if (isFinishing()) return;
        showProgressDialog(false);
        showShortToast(msg);
        onRefresh();
    }

    private void actionFailed(String msg) {
        if (isFinishing()) return;
        showProgressDialog(false);
        showShortToast(msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) return;
        if (show) {
            if (!refreshLayout.isRefreshing() && mAdapter.isEmpty()) {
                vLoading.showProgress(true);
            }
        } else {
            vLoading.showProgress(false);
            refreshLayout.setRefreshing(false);
        }
    }

    private void showProgressDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        showProgressDialog(false);
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
