/*
 * Lets the user drill down a department tree one level per fragment and pick a department, either
 * saving it for a customer or returning it to the caller. initData asks CustomerDetailPresenter
 * for the department list; handlerDepartment groups it by parent id into mData and, on first
 * creation, opens the root's children through onItemClick. Each level is a
 * ChoiceClassDepartmentFragment that reports clicks to onItemClick and selections to onSelected,
 * which enables the ok item. On ok, a customerId other than -1 sends setDepartment and waits for
 * handlerSetDepartment to return RESULT_OK; with -1 the choice is returned at once with result
 * code 2000.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceClassDepartmentFragment;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceDepartmentView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ChoiceDepartmentActivity extends AppBaseActivity implements IChoiceDepartmentView, ChoiceClassDepartmentFragment.OnClickDepartmentItemListener {

    private static final String FRAGMENT_TAG = "ChoiceClassDepartmentFragment";
    public NBSTraceUnit _nbs_trace;
    private ICustomerDetailPresenter mPresenter;
    /**
     * Kept because handlerDepartment runs later and must know whether this is a fresh creation; on
     * recreation the restored fragment stack is left as it is instead of reopening the root.
     */
    private Bundle mSavedInstanceState;
    private Department department;
    /**
     * Snapshot of the selection taken when setDepartment is sent, so the result names that
     * department even if the selection changes before the reply.
     */
    private Department savingDepartment;
    private ProgressDialog progressDialog;

    /**
     * Children grouped by parent id. A department with parent id 0 is never stored as a value,
     * only its children under its id.
     */
    private Map<Long, ArrayList<Department>> mData;
    private LoadingView vLoading;
    private MenuItem menuOk;

    public static Intent newIntent(Context context, long customerId, String data) {
        Intent intent = new Intent(context, ChoiceDepartmentActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        this.mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_chioce_department);
        // The placeholder fragment is added only on first creation; after recreation the
        // FragmentManager restores the existing levels.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.v_content, new ChoiceClassDepartmentFragment(), FRAGMENT_TAG).commit();
        }
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        vLoading = (LoadingView) findViewById(R.id.v_loading);
    }

    private void initData() {
        mPresenter = new CustomerDetailPresenter(this);
        // Departments are requested on every creation; the root level is opened only on first creation.
        mPresenter.getDepartment();
    }

    /**
     * The message appears only when nothing was grouped into mData; otherwise any shown message is
     * hidden. handlerDepartment passes the empty-data text every time, so this check decides
     * whether the user sees it.
     */
    private void showToastView(String message) {
        if (mData == null || mData.isEmpty()) {
            vLoading.showMessage(message);
        } else {
            vLoading.hideMessage();
        }
    }

    /**
     * Counts direct children of id with a full scan, so handlerDepartment does n scans of n items.
     * A department whose parent id equals its own id is not counted as its own child.
     */
    private int getDepartmentCount(ArrayList<Department> departments, long id) {
        int size = 0;
        for (Department department : departments) {
            if (department.getParentId() == id && department.getId() != id) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        menuOk = menu.findItem(R.id.menu_ok);
        // Starts disabled; a selection made before the menu exists is not reflected here, because
        // onSelected skips a null menuOk.
        menuOk.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_ok) {
            // A missing customerId extra reads as 0, which is not -1, so it still takes the save
            // path.
            long id = getIntent().getLongExtra("customerId", 0);
            String data = getIntent().getStringExtra("data");
            // With no selection neither branch runs, and the item still goes to super.
            if (department != null && id != -1) {
                savingDepartment = department;
                mPresenter.setDepartment(id, data, department.getId());
            } else if (department != null) {
                Intent intent = new Intent();
                intent.putExtra("data", department.getName());
                intent.putExtra("id", department.getId());
                // The pick path returns result code 2000 while the save path returns RESULT_OK, so
                // callers receive different codes for the two paths.
                setResult(2000, intent);
                finish();
            }
        }
        boolean ret = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return ret;
    }

    @Override
    public void handlerDepartment(ArrayList<Department> departments) {
        // Drops late presenter replies once the activity is closing.
        if (isFinishing()) {
            return;
        }
        // A null or empty list leaves mData as it was (null on first load), so the empty message
        // shows.
        if (departments != null && !departments.isEmpty()) {
            mData = new HashMap<>();
            Department topDepartment = null;
            for (Department dep : departments) {
                // Parent id 0 marks the root; if several departments have parent id 0, the last
                // one seen becomes topDepartment.
                if (dep.getParentId() != 0) {
                    ArrayList<Department> departmentList = mData.get(dep.getParentId());
                    if (departmentList == null) {
                        departmentList = new ArrayList<>();
                        mData.put(dep.getParentId(), departmentList);
                    }
                    // Counted against the whole list: a department 5 with children 7 and 8 gets
                    // childCount 2.
                    dep.setChildCount(getDepartmentCount(departments, dep.getId()));
                    departmentList.add(dep);
                } else {
                    topDepartment = dep;
                }
            }
            // Opens the root level: onItemClick passes mData.get(root id), the root's children, to
            // a new fragment.
            if (mSavedInstanceState == null) {
                onItemClick(topDepartment);
            }
        }
        showToastView(getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerDepartmentFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        showShortToast(msg);
    }

    @Override
    public void handlerSetDepartment(boolean isSuccess, String msg) {
        if (isFinishing()) {
            return;
        }
        if (isSuccess) {
            Intent intent = new Intent();
            // Uses savingDepartment rather than department, because Back can clear or change the
            // selection while the request is pending.
            intent.putExtra("data", savingDepartment.getName());
            intent.putExtra("id", savingDepartment.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void showProgress(boolean isShow) {

    }

    /**
     * The dialog is created once and reused; Back can cancel it, a touch outside cannot.
     * Dismissing with no dialog yet does nothing.
     */
    @Override
    public void showProgressDialog(boolean isShow) {
        if (isFinishing()) {
            return;
        }
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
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
    public void onSelected(Department department) {
        this.department = department;
        if (menuOk != null) {
            menuOk.setEnabled(department != null);
        }
    }

    @Override
    public void onItemClick(Department item) {
        if (mData == null) {
            return;
        }
        // onCreate adds a placeholder fragment first, so the count is normally above zero even
        // when the root level opens.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.v_content, ChoiceClassDepartmentFragment.newInstance(mData.get(item.getId())), FRAGMENT_TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The level being replaced goes on the back stack, so Back returns to it.
        if (fm.getFragments().size() > 0) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public Department getSelectedDepartment() {
        return department;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onSelected(null);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
