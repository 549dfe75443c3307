/*
 * Shows the logged-in user's current phone number with a button that starts changing it. onCreate
 * turns on up navigation in the hosting activity, and onResume sets the title and reads the phone
 * again on every resume. The click hands control to the host by casting it to ChangePhoneActivity
 * and asking it to show the old-password check. This fragment therefore works only inside that
 * activity.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentMyPhoneBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.my.ui.activity.ChangePhoneActivity;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class MyPhoneFragment extends BaseFragment implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    private FragmentMyPhoneBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // getBaseActivity is used in onCreate, so the fragment must already be attached to a
        // BaseFragment-compatible host by then.
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.MyPhoneFragment" ;
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), className);
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding and its single click listener are created once and reused when the view is
        // recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_phone, container, false);
            binding.btnChangePhone.setOnClickListener(this);
        }
        View root = binding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,className);
        return root;
    }

    @Override
    public void onResume() {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.MyPhoneFragment" ;
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),className);
        // Title and phone are set before super.onResume. Reading the user each time shows a number
        // changed in a later step as soon as this screen resumes.
        setTitle(R.string.label_change_phone);

        User user = DaoHelper.getUserDao().getLoginUser();
        binding.tvPhone.setText(user.getPhone());
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),className);
    }

    @Override
    public void onClick(View v) {
        // Only btnChangePhone has this listener, so no id check is needed. The cast below requires
        // the host to be ChangePhoneActivity.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ((ChangePhoneActivity) getActivity()).startValidateOldPwdFragment();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.MyPhoneFragment" ;
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), className);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), className);
    }
}
