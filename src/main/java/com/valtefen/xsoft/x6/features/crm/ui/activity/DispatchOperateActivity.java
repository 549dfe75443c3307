/*
 * Collects three dependent choices for assigning a team member to a customer (a dispatch category,
 * a service position and a person) and submits them through the presenter. Each choice is made in
 * a child activity launched with startActivityForResult, and onActivityResult stores the returned
 * value in a field and updates its label. The choices must be made in order: a position needs a
 * category, a person needs a position, and a new upstream choice clears everything below it. The
 * presenter reports back through showProgress and handlerSubmit, and a successful submit closes
 * the screen.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IAddTeamUserView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class DispatchOperateActivity extends AppBaseActivity implements View
        .OnClickListener, IAddTeamUserView {

    /**
     * Intent extra key under which newIntent stores the DispatchingBean and initDataPre reads it
     * back.
     */
    private static final String DISPATCHING = "DISPATCHING";
    public NBSTraceUnit _nbs_trace;
    private LinearLayout llDispatchType;
    private TextView tvDispatchType;
    private LinearLayout llServiceJob;
    private TextView tvServiceJob;
    private LinearLayout llSelectPeople;
    private TextView tvSelectPeople;

    /**
     * Numeric code returned by the type list alongside typeName; only typeName is checked and sent
     * on submit.
     */
    private int type = -1;//选中的派工类型
    private String typeName = "";//选中的派工类型
    /**
     * Supplies the customer id for both the service-position lookup and the final submit.
     */
    private DispatchingBean bean;//派工的基本信息
    private ICustomerDetailPresenter mPresenter;
    private ProgressDialog mProgressDialog;

    /**
     * Service position picked via REQUEST_SERVICE_JOB; null until chosen and reset whenever the
     * category changes.
     */
    private UserPosition userPosition;
    /**
     * Person picked via REQUEST_SELECT_PEOPLE; its department id is set either from the member's
     * single department or by the REQUEST_DEPARTMENT follow-up before submit.
     */
    private TeamMember teamMember;

    /**
     * Request codes that tell the four child screens apart in onActivityResult; REQUEST_DEPARTMENT
     * is launched only from within onActivityResult itself.
     */
    private static final int REQUEST_SELECT_PEOPLE = 0;
    private static final int REQUEST_DISPATCH_TYPE = 1;
    private static final int REQUEST_SERVICE_JOB = 2;
    private static final int REQUEST_DEPARTMENT = 3;

    /**
     * Callers must pass the bean, because initDataPre reads it from this extra and later code
     * calls bean.getCustomer_id().
     */
    public static Intent newIntent(Context context, DispatchingBean bean) {
        Intent intent = new Intent(context, DispatchOperateActivity.class);
        intent.putExtra(DISPATCHING, bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_dispatch_operate);
        initDataPre();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initDataPre() {
        bean = getIntent().getParcelableExtra(DISPATCHING);
    }

    private void initView() {
        llDispatchType = findViewById(R.id.ll_dispatch_type);
        tvDispatchType = findViewById(R.id.tv_dispatch_type);
        llServiceJob = findViewById(R.id.ll_service_job);
        tvServiceJob = findViewById(R.id.tv_service_job);
        llSelectPeople = findViewById(R.id.ll_select_people);
        tvSelectPeople = findViewById(R.id.tv_select_people);
        llDispatchType.setOnClickListener(this);
        llServiceJob.setOnClickListener(this);
        llSelectPeople.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_ok item is the submit action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Home/up closes the screen without validating or submitting, so partial choices are
        // discarded.
        if (item.getItemId() == android.R.id.home) {
            finish();
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return true;
        }
        // The checks run in the same order the fields are chosen, so the first missing step is the
        // one reported; each failure shows a toast and returns false without sending anything.
        if (TextUtils.isEmpty(typeName)) {
            ToastUtil.showLongToast(getApplicationContext(), "请选择派工类别！");
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return false;
        }
        if (userPosition == null) {
            ToastUtil.showLongToast(getApplicationContext(), "请选择服务岗位！");
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return false;
        }

        if (teamMember == null) {
            ToastUtil.showLongToast(getApplicationContext(), "请选择待派人员!");
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return false;
        }
        // The presenter is created lazily on the first valid submit and reused afterwards, with
        // this activity as its view for the progress and result callbacks.
        if (mPresenter == null) {
            mPresenter = new CustomerDetailPresenter(this);
        }
        // Sends the customer id, the position id, the member's department id as set during
        // selection, and the category name rather than the numeric type.
        mPresenter.addTeamUser(bean.getCustomer_id(), userPosition.getId(), teamMember
                .getDepartmentId(), teamMember.getId(), typeName);

        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each row opens a picker whose result comes back through onActivityResult under the
        // matching request code.
        switch (v.getId()) {
            case R.id.ll_dispatch_type:
                startActivityForResult(new Intent(DispatchOperateActivity.this, DispatchTypeListActivity.class), REQUEST_DISPATCH_TYPE);
                break;
            case R.id.ll_service_job:
                // Service positions are looked up per customer and category, so a category must
                // exist first.
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtil.showLongToast(getApplicationContext(), "请先选择派工类别");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivityForResult(SelectServiceJobActivity.newIntent(this, bean
                        .getCustomer_id(), typeName), REQUEST_SERVICE_JOB);
                break;
            case R.id.ll_select_people:
                // People are listed for the chosen position, so the position is required first.
                if (userPosition == null) {
                    ToastUtil.showLongToast(getApplicationContext(), "请先选择服务岗位");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivityForResult(SelectServiceJobActivity.newIntentForPeople
                        (DispatchOperateActivity.this, userPosition), REQUEST_SELECT_PEOPLE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the department picker drops the whole member selection, so the submit check
        // on teamMember forces a re-pick instead of sending a member whose department was not
        // picked.
        if (requestCode == REQUEST_DEPARTMENT && resultCode != RESULT_OK) {
            teamMember = null;
            tvSelectPeople.setText("");
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PEOPLE:
                    if (data != null) {
                        teamMember = data.getParcelableExtra("member");
                        if (teamMember != null) {
                            // Trailing spaces pad the label; every selected value uses the same
                            // padding.
                            tvSelectPeople.setText(teamMember.getNameOrNickname() + "   ");
                            ArrayList<TeamUserDepartment> userDepartments = teamMember
                                    .getDepartments();
                            // Several departments open a further picker under REQUEST_DEPARTMENT,
                            // and exactly one is applied directly. For example, departments [A, B]
                            // open the picker, while [A] sets departmentId to A's id. With none,
                            // the member keeps the department id it arrived with.
                            if (userDepartments.size() > 1) {
                                startActivityForResult(SelectServiceJobActivity
                                        .newIntentForDepartment
                                                (DispatchOperateActivity.this,
                                                        userDepartments), REQUEST_DEPARTMENT);
                            } else if (userDepartments.size() == 1) {
                                teamMember.setDepartmentId(teamMember.getDepartments().get(0).getId());
                            }
                        }
                    }
                    break;
                case REQUEST_DISPATCH_TYPE:
                    if (data != null) {
                        type = data.getIntExtra("type", -1);
                        typeName = data.getStringExtra("typeName");
                        // A non-empty name clears the position and the member, since both were
                        // chosen for the previous category.
                        if (!TextUtils.isEmpty(typeName)) {
                            tvDispatchType.setText(typeName + "   ");
                            userPosition = null;
                            teamMember = null;
                            tvServiceJob.setText("");
                            tvSelectPeople.setText("");
                        }
                    }
                    break;

                case REQUEST_SERVICE_JOB:
                    if (data != null) {
                        // Choosing a position invalidates the earlier person, who was listed for
                        // the old position.
                        userPosition = data.getParcelableExtra("userposition");
                        if (userPosition != null) {
                            tvServiceJob.setText(userPosition.getName() + "   ");
                            teamMember = null;
                            tvSelectPeople.setText("");
                        }
                    }
                    break;
                case REQUEST_DEPARTMENT:
                    if (data != null){
                        TeamUserDepartment tud = data.getParcelableExtra("teamUserDepartment");
                        if (tud != null){
                            // Stores the picked department on the member chosen just before this
                            // picker was opened.
                            teamMember.setDepartmentId(tud.getId());
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // The dialog is built once and reused; back can cancel it, but touching outside cannot.
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("正在提交...");
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void handlerSubmit(boolean success, String errMsg) {
        // On success, returns RESULT_OK to the caller and closes; on failure, stays open so the
        // user can retry after seeing the presenter's message.
        if (success) {
            ToastUtil.showLongToast(getApplicationContext(), "操作成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showLongToast(getApplicationContext(), errMsg);
        }
    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass calls with tracing
     * hooks; the super calls must stay in place.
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
}
