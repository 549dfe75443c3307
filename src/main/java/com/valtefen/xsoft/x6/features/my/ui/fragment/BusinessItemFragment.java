/*
 * Fills a detail card for one business: its name and logo, the user's email and name in that
 * business, one row per department, and the user's phone. The binding is built once in
 * onCreateView, where clicks are wired and the phone is read from the logged-in user. Every other
 * field is rewritten on each onResume from mBusiness, which comes from the "data" argument unless
 * setBusiness supplied one earlier. The current business id is read once in onCreate and hides the
 * change button for that business. A click on the button for any other business passes it to the
 * presenter given through setPresenter.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentBusinessItemBinding;
import com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding;
import com.valtefen.xsoft.x6.entity.EmployeeDepartment;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.login.presenter.IChoiceBusinessPresenter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * Shows one business the user belongs to. The business comes from the arguments or setBusiness, and the user's role
 * details come from the business's employee record.
 */
@NBSInstrumented
public class BusinessItemFragment extends BaseFragment implements ClickHandlers {
    public NBSTraceUnit _nbs_trace;

    private FragmentBusinessItemBinding mBinding;

    private Business mBusiness;
    /**
     * Id of the business the user is currently in, taken from UserPreference in onCreate. It is
     * not read again, so a switch made while this instance lives shows only in a new instance.
     */
    private long businessId;

    /**
     * Set through setPresenter. onClick calls it for a non-current business, so it has to be set
     * before the change button can be pressed.
     */
    private IChoiceBusinessPresenter mPresenter;

    public BusinessItemFragment() {
    }

    public static BusinessItemFragment newInstance(Business business) {
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putParcelable("data", business);
        BusinessItemFragment fragment = new BusinessItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The argument is read only while mBusiness is still null, so a business given by
        // setBusiness before onCreate takes precedence over it.
        if (mBusiness == null && getArguments() != null) {
            mBusiness = getArguments().getParcelable("data");
        }
        UserPreference preference = UserPreference.getInstance();
        businessId = preference.getBusinessId();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.BusinessItemFragment";
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), className);
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding survives view recreation, so initViews, and with it the phone number, runs
        // once per fragment instance.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_item, container, false);
            initViews();
        }
        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,className);
        return root;
    }

    @Override
    public void onResume() {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.BusinessItemFragment";
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),className);
        super.onResume();
        // Without a business the views keep their inflated content. The tracing end call is still
        // made so the resume bracket is closed.
        if (mBusiness == null) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),className);
            return;
        }
        mBinding.tvBusinessName.setText(mBusiness.getName());

        // Example: with a current id of 7, a business with id 7 hides the button and a business
        // with id 9 shows it.
        mBinding.btnChange.setVisibility(mBusiness.getId() == businessId ? View.GONE : View.VISIBLE);

        Employee employee = mBusiness.getEmployee();
        mBinding.vDepartmentEmail.setValue(employee == null ? null : employee.getEmail());
        mBinding.vUsername.setValue(employee == null ? null : employee.getName());

        // clear departments from a previous resume before adding them again
        mBinding.vDepartments.removeAllViews();
        // With no employee record a single department row with a null value is added, so the
        // department label still appears next to the empty email and name.
        if (employee != null) {
            List<EmployeeDepartment> employeeDepartments = employee.getEmployeeDepartments();
            for (EmployeeDepartment department : employeeDepartments) {
                addDepartmentView(mBinding.vDepartments, department);
            }
        } else {
            addDepartmentView(mBinding.vDepartments, null);
        }

        FrescoUtil.loadGroupAvatar(mBusiness.getLogo(), mBinding.avatar);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),className);
    }

    private void initViews() {
        mBinding.setOnClick(this);
        User user = DaoHelper.getUserDao().getLoginUser();
        mBinding.vPhone.setValue(user.getPhone());
    }

    /**
     * Inflates one labelled row without attaching it, then adds it to the container, so rows
     * appear in the order of the calls.
     */
    private void addDepartmentView(ViewGroup container, EmployeeDepartment department) {
        LayoutSwitchBusinessItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_switch_business_item, container, false);
        binding.setLabel(getString(R.string.label_department));
        binding.setValue(department == null ? null : department.getName());
        container.addView(binding.getRoot());
    }

    public void setPresenter(IChoiceBusinessPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Only stores the business. The views show it at the next onResume.
     */
    public void setBusiness(Business business) {
        mBusiness = business;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_change:
                // Same test as the button's visibility, so a click for the current business sends
                // nothing.
                if (mBusiness.getId() != businessId){
                    mPresenter.setBusiness(mBusiness);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.BusinessItemFragment";
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), className);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), className);
    }
}
