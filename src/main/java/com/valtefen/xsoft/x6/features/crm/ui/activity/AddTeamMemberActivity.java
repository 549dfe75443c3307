/*
 * Runs a three-step picker that adds a team member to a customer by swapping fragments in the
 * v_content container. onNext stores the chosen position and shows the members for it. onOk stores
 * the chosen member and shows a department list only when the member belongs to more than one
 * department, otherwise it goes straight to onFinish with the only one. onFinish sends the
 * customer, position, department and member ids plus the page type to the presenter, and
 * handlerSubmit closes the screen with RESULT_OK on success. Both selections survive activity
 * recreation through the saved-state bundle.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceMemberDepartmentFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceMemberPositionFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment;
import com.valtefen.xsoft.x6.features.crm.ui.i.IAddTeamUserView;
import com.valtefen.xsoft.x6.features.crm.ui.i.OnAddTeamMemberListener;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class AddTeamMemberActivity extends AppBaseActivity
        implements OnAddTeamMemberListener, IAddTeamUserView {
    /**
     * Public extra key under which newIntent stores the isClerk flag.
     */
    public static final String KEY_IS_CLERK = "isClerk";
    public NBSTraceUnit _nbs_trace;
    /**
     * Read once in onCreate, 0 when the extra is missing, and passed to both the first fragment
     * and addTeamUser.
     */
    private long mCustomerId;
    /**
     * Step-one choice; onFinish reads its id, so onNext must have run before a submit.
     */
    private UserPosition mPosition;
    /**
     * Step-two choice, whose departments decide the third step and whose id goes to addTeamUser.
     */
    private TeamMember mUser;
    private ICustomerDetailPresenter mPresenter;
    private ProgressDialog progressDialog;

    public static Intent newIntent(Context context, long customerId, String pageType,
                                   boolean isClerk, MyCustomerPermission data) {
        Intent intent = new Intent(context, AddTeamMemberActivity.class);
        intent.putExtra("customerId", customerId);
        // pageType is read twice later: as the first fragment's argument and as the last argument
        // of addTeamUser.
        intent.putExtra("type", pageType);
        intent.putExtra(KEY_IS_CLERK, isClerk);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_add_team_member);
        mCustomerId = getIntent().getLongExtra("customerId", 0);
        // The position fragment is added only on first creation; after recreation the fragment
        // manager restores the current step and its back stack itself, and only the two selections
        // are reloaded here.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.v_content,
                    ChoiceMemberPositionFragment.newInstance(getIntent().getStringExtra("type"), mCustomerId))
                    .commit();
        } else {
            mPosition = savedInstanceState.getParcelable("position");
            mUser = savedInstanceState.getParcelable("user");
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in onCreate; both entities are stored as Parcelables.
        outState.putParcelable("position", mPosition);
        outState.putParcelable("user", mUser);
    }

    @Override
    public void onNext(UserPosition position) {
        mPosition = position;
        // Added to the back stack so Back returns to the position list; the first fragment was not
        // added this way, so Back there leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.v_content, ChoiceTeamMemberFragment.newInstance(mPosition.getId()))
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    @Override
    public void onOk(TeamMember user) {
        mUser = user;
        // Null or empty departments end the flow without a submit. A member in a single department
        // is submitted with it at once, skipping the third screen, while a member in three
        // departments gets a list of those three to pick from.
        ArrayList<TeamUserDepartment> departments = user.getDepartments();
        if (departments != null) {
            if (departments.size() > 1) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.v_content, ChoiceMemberDepartmentFragment.newInstance(departments))
                        .addToBackStack(null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
            } else if (!departments.isEmpty()) {
                onFinish(departments.get(0));
            }
        }
    }

    @Override
    public void onFinish(TeamUserDepartment department) {
        // 添加团队成员
        if (mPresenter == null) {
            // Created on the first submit and released in onDestroy.
            mPresenter = new CustomerDetailPresenter(this);
        }
        String pageType = getIntent().getStringExtra("type");
        // Relies on mPosition and mUser having been stored by onNext and onOk earlier in the flow.
        mPresenter.addTeamUser(mCustomerId, mPosition.getId(), department.getId(),
                mUser.getId(), pageType);
    }

    @Override
    public void handlerSubmit(boolean success, String message) {
        // Replies arriving while the screen is finishing are ignored.
        if (isFinishing()) return;

        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays on the current step with the message shown, so another
            // choice can be made.
            showShortToast(message);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Created once and reused; Back can cancel it but a touch outside cannot.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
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
    protected void onDestroy() {
        showProgress(false);
        // The presenter exists only after a submit was attempted, hence the null check.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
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
        // The lifecycle overrides only wrap the super calls in the monitoring agent's hooks.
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
