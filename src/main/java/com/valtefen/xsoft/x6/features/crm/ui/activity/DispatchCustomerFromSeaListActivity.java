/*
 * Lets the user pick an employee from a company's or a department's contact tree and returns that
 * employee to the caller under the "contact" extra. onRefresh asks the presenter for data. For a
 * Business it first loads the schema, whose departments are kept, and then requests the employees.
 * For a Department it requests the employees directly. Tapping a department starts another
 * instance of this activity for a result, and onActivityResult passes the chosen employee back up,
 * so a chain of nested levels unwinds to the first caller. type chooses the title and the
 * confirmation text, and in the remaining mode an employee already in the "user" list is rejected.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.contacts.ui.DepartmentsItemDivider;
import com.valtefen.xsoft.x6.features.crm.adapter.DispatchCustomerFromSeaListAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.DispatchCustomerFromSeaPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IDispatchCustomerFromSeaPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchCustomerFromSeaView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 *  公海 - 分配公海线索
 *
 */
@NBSInstrumented
public class DispatchCustomerFromSeaListActivity extends AppBaseActivity implements IDispatchCustomerFromSeaView, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView vLoading;
    private TextView tvTitle;
    private DispatchCustomerFromSeaListAdapter mAdapter;
    private Contacts mContacts;
    private Bundle mSavedInstanceState;
    /**
     * The same key is used for the departments in the launch intent and in the saved instance
     * state.
     */
    private static String KEY_DEPARTMENTS = "keyDepartments";
    private IDispatchCustomerFromSeaPresenter mPresenter;

    /**
     * This list arrives through the "user" extra. It is used only for the duplicate check in
     * onItemClick and is forwarded to nested instances.
     */
    private ArrayList<Employee> employees; //原有申请人
    private ArrayList<Department> departments;
    /**
     * Read from the "type" extra, with -1 when it is absent. Values 1, 2 and 5 set a title. In
     * onItemClick, 5 and 1 choose the confirmation text and every other value, including 2 and -1,
     * runs the duplicate check.
     */
    private int type;
    private static int REQUEST_DEPARTMENT_CODE = 1;
    private static int REQUEST_APPROVAL_CODE = 2;

    /**
     * Used by outside callers and also by onItemClick to drill down into a department. contacts is
     * the Business or Department whose members are listed.
     */
    public static Intent newIntent(Context context, Contacts contacts, ArrayList<Employee> employees, ArrayList<Department> departments, int type){
        Intent intent = new Intent(context, DispatchCustomerFromSeaListActivity.class);
        intent.putExtra("contact", contacts);
        intent.putExtra("type", type);
        intent.putExtra("user", employees);
        intent.putExtra(KEY_DEPARTMENTS, departments);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // Kept so that initData, which runs after initView, can choose between restoring the saved
        // list and reloading it.
        mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_dispatch_customer_from_sea);

        // initView must run first, because initData writes to tvTitle and may call setAdapter,
        // which both rely on views found there.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current rows are saved so that recreation can skip a network reload. employees and
        // type are not saved here, because they are read again from the intent.
        outState.putParcelable("contact", mContacts);
        if(mAdapter != null) {
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
        outState.putParcelableArrayList(KEY_DEPARTMENTS, departments);
    }

    private void initView() {
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DepartmentsItemDivider(this, getResources().getDimension(R.dimen.add_group_divider), ContextCompat.getColor(this, R.color.d9d9d9)));

        refreshLayout.setOnRefreshListener(this);
        // Attaching an empty adapter here means every later setAdapter call takes its update
        // branch, which also refreshes the empty-state message.
        setAdapter(null);
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                setTitle("分配公海池线索");
                break;
            case 5:
                setTitle("选择所属人");
                break;
            case 2:
                setTitle("选择审批人");
                break;
        }
    }

    /**
     * When the list has rows, the overlay message is hidden. Otherwise the loading view shows the
     * given icon and text over the empty list.
     */
    private void showContentToast(int drawableRes, String message) {
        if(mAdapter != null && !mAdapter.isEmpty()){
            vLoading.hideMessage();
        }else {
            vLoading.showMessage(drawableRes, message);
        }
    }

    private void initData() {
        mPresenter = new DispatchCustomerFromSeaPresenter(this);
        // A first launch reads from the intent and loads from the server. After recreation the
        // saved rows are reused, and a reload happens only if they are null or empty.
        if(mSavedInstanceState == null) {
            mContacts = getIntent().getParcelableExtra("contact");
            departments = getIntent().getParcelableArrayListExtra(KEY_DEPARTMENTS);
            onRefresh();
        } else {
            mContacts = mSavedInstanceState.getParcelable("contact");
            departments = mSavedInstanceState.getParcelableArrayList(KEY_DEPARTMENTS);
            ArrayList<Contacts> data = mSavedInstanceState.getParcelableArrayList("data");
            if(data == null || data.isEmpty()) {
                onRefresh();
            }else{
                setAdapter(data);
            }
        }
        // The header text is set only at the business level. Department levels leave tvTitle
        // untouched.
        if (mContacts != null) {
            if (mContacts instanceof Business) {
                tvTitle.setText(mContacts.getName());
            }
        }
        employees = getIntent().getParcelableArrayListExtra("user");
    }

    /**
     * Creates the adapter once and replaces its data on later calls. The first call, made from
     * initView, attaches the adapter to the list. Every later call finds it already attached and
     * updates the overlay: for example, 3 contacts hide the message, while null or an empty list
     * shows the empty-data icon.
     */
    private void setAdapter(List<Contacts> contacts) {
        if(mAdapter == null) {
            mAdapter = new DispatchCustomerFromSeaListAdapter(this, contacts);
            mAdapter.setOnItemClickListener(this);
        }else {
            mAdapter.setData(contacts);
        }
        if(recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        }else {
            showContentToast(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    private void showDisDialog(final Employee employee, String title) {
        // The message prefers getNameOrNickname and falls back to getName when that is empty.
        // Confirming returns the employee with RESULT_OK and closes this level.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(employee.getNameOrNickname()) ? employee.getName() : employee.getNameOrNickname())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("contact", employee);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void handlerLoadContactSchemaSuccess(ContactResponse response) {
        if(isFinishing()){return;}
        if(response != null) {
            if(response.getDepartments() != null) {
                //移除第一个分组
                response.getDepartments().remove(0);
                this.departments = response.getDepartments();
            }
        }
        // The second step of the business load requests the business's employees with department
        // id 0 and an empty name. It runs even when the schema response was null.
        mPresenter.getEmployee(mContacts.getId(), 0L, "");

    }

    @Override
    public void handlerLoadContactSchemaFailed(String text) {
        if(isFinishing()){return;}
        ToastUtil.showToast(this, text);
    }

    @Override
    public void handlerLoadEmployeeSuccess(ArrayList<Employee> employees) {
        if(isFinishing()){return;}
        if(employees != null) {
            List<Contacts> contacts = new ArrayList<>();

            // Department rows come before employees only at the business level. For example, 2
            // departments and 5 employees give 7 rows, with positions 0 and 1 opening sub-levels.
            if (mContacts instanceof Business && departments != null && !departments.isEmpty()) {
                List<Department> departs = new ArrayList<>();
                departs.addAll(departments);
                contacts.addAll(departs);
            }
            contacts.addAll(employees);

            setAdapter(contacts);
        }else {
            setAdapter(null);
        }
    }

    @Override
    public void handlerLoadEmployeeFailed(String message) {
        if(isFinishing()){return;}
        showContentToast(R.drawable.ic_loading_data_failed, message);
        // When rows are already visible, showContentToast hides the overlay, so the failure is
        // reported as a short toast instead.
        if(mAdapter != null && !mAdapter.isEmpty()) {
            showShortToast(message);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if(isFinishing()){return;}
        // If the pull-to-refresh spinner is already showing, no second indicator appears and only
        // the overlay message is cleared. Hiding the progress stops both indicators.
        if(show){
            if(!refreshLayout.isRefreshing()){
                vLoading.showProgress(true);
            }else {
                vLoading.hideMessage();
            }
        }else {
            vLoading.showProgress(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if(mPresenter != null){
            // Contacts of any other type trigger no load. The null check stops reloads after
            // onDestroy has cleared the presenter.
            if(mContacts instanceof Business){
                mPresenter.getContactSchema(mContacts.getId());
            }else if (mContacts instanceof Department){
                Department department = (Department) mContacts;
                mPresenter.getEmployee(department.getBusinessId(), department.getId(), department.getName());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        DispatchCustomerFromSeaListAdapter.DispatchViewHolder holder = (DispatchCustomerFromSeaListAdapter.DispatchViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        Contacts contacts = mAdapter.getItem(position);
        // The casts below treat view type 0 as a Department row and type 1 as an Employee row.
        switch (holder.getItemViewType()) {
            case 0:
                Department department = (Department) contacts;
                // The child department needs the business id so that the nested instance's
                // onRefresh can pass it to getEmployee.
                if (mContacts instanceof Business) {
                    department.setBusinessId(mContacts.getId());
                } else
                if (mContacts instanceof Department) {
                    department.setBusinessId(((Department) mContacts).getBusinessId());
                }
                startActivityForResult(newIntent(this, contacts, employees, departments, type), REQUEST_DEPARTMENT_CODE);
                break;
            case 1:
                Employee employee1 = (Employee) contacts;
                // Only employees whose activated value is 1 respond to a tap. Other employees are
                // ignored.
                if (employee1.getActivated() == 1) {
                    if (type == 5) {
                        showDisDialog(employee1, "将所属人更换为：");
                    } else if (type == 1) {
                        showDisDialog(employee1, "分配给：");
                    } else {
                        // Employees are matched by uid against the "user" list, which must be
                        // non-null in this mode.
                        for (Employee e : employees) {
                            if (e.getUid() == employee1.getUid()) {
                                ToastUtil.showToast(this, "该申请人已经存在");
                                return;
                            }
                        }
                        showDisDialog(employee1, "添加审批人：");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a selection from a nested level up one level. Each level finishes in turn, so the
        // employee reaches the original caller.
        if (requestCode == REQUEST_DEPARTMENT_CODE && resultCode == RESULT_OK) {
            Employee employee = data.getParcelableExtra("contact");
            Intent intent = new Intent();
            intent.putExtra("contact", employee);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the field cleared, which makes any later onRefresh call a
        // no-op.
        mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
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
