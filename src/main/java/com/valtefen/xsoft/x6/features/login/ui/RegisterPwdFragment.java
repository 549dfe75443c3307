/*
 * Final registration step: collects a username, password and confirmation, with the username and
 * phone prefilled from the User passed in. After local checks, the input plus the "data" argument
 * go to a RegisterPresenter. That presenter reports back through handlerSetSuccess,
 * handlerSetFailed and showProgress. Success, or the menu's skip item, opens ChoiceBusinessDialog
 * with the user's businesses, and the host activity's onSuccess continues from there. Two nested
 * listeners keep each field's clear button visible only when it makes sense.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentRegisterPwdBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.presenter.IRegisterPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.RegisterPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.ISettingPwdView;
import com.valtefen.xsoft.x6.listener.EditTextChangedListener;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 注册-设置密码UI.
 */
@NBSInstrumented
public class RegisterPwdFragment extends BaseFragment implements View.OnClickListener
        , ISettingPwdView {

    public NBSTraceUnit _nbs_trace;
    /**
     * Inflated once and reused; later onCreateView calls return the same root without rerunning
     * initView and initData.
     */
    private FragmentRegisterPwdBinding mDataBinding;
    private IRegisterPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Comes from the "user" argument on first creation and from saved state afterwards, and is
     * written back in onSaveInstanceState.
     */
    private User mUser;
    /**
     * Kept from onCreate because initData runs later, from onCreateView, and needs to know which
     * source to read mUser from.
     */
    private Bundle mSavedInstanceState;

    /**
     * Android recreates fragments through this no-argument constructor, which is why arguments go
     * through newInstance and the Bundle.
     */
    public RegisterPwdFragment() {
    }

    /**
     * RegisterActivity passes the verification code from the previous step as data.
     */
    public static RegisterPwdFragment newInstance(User user, String data) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putString("data", data);
        RegisterPwdFragment fragment = new RegisterPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // Hides the Up arrow to match the host activity, which ignores Back while this fragment is
        // shown.
        getBaseActivity().setDisplayHomeAsUpEnabled(false);
        setHasOptionsMenu(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.RegisterPwdFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The null check prevents a second inflation, which would lose typed text and attach
        // listeners twice.
        if (mDataBinding == null) {
            mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_pwd, container, false);
            initView();
            initData();
        }
        View root = mDataBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.login.ui.RegisterPwdFragment");
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("user", mUser);
    }

    private void initView() {

        mDataBinding.vPassword.etContent.addTextChangedListener(new SimpleEditTextChangedListener(mDataBinding.vPassword));
        mDataBinding.vPassword.etContent.setOnFocusChangeListener(new FocusChangeListener(mDataBinding.vPassword));

        mDataBinding.vConfirmPassword.etContent.addTextChangedListener(
                new SimpleEditTextChangedListener(mDataBinding.vConfirmPassword));
        mDataBinding.vConfirmPassword.etContent.setOnFocusChangeListener(new FocusChangeListener(mDataBinding.vConfirmPassword));

        mDataBinding.vUsername.etContent.addTextChangedListener(new SimpleEditTextChangedListener(mDataBinding.vUsername));
        mDataBinding.vUsername.etContent.setOnFocusChangeListener(new FocusChangeListener(mDataBinding.vUsername));
        // Forces plain text input on the username field, which shares its layout with the password
        // fields.
        mDataBinding.vUsername.etContent.setInputType(InputType.TYPE_CLASS_TEXT);

        mDataBinding.vPassword.btnClear.setOnClickListener(this);
        mDataBinding.vConfirmPassword.btnClear.setOnClickListener(this);
        mDataBinding.vUsername.btnClear.setOnClickListener(this);
        mDataBinding.btnGoIn.setOnClickListener(this);

    }


    private void initData() {
        mPresenter = new RegisterPresenter(this);
        // A null bundle means a fresh start, so the user comes from the arguments; otherwise the
        // saved copy wins.
        if (mSavedInstanceState == null) {
            mUser = getArguments().getParcelable("user");
        } else {
            mUser = mSavedInstanceState.getParcelable("user");
        }

        if (mUser != null) {
            // Falls back to getName() when getNameOrNickname() is empty or null.
            String nickname = TextUtils.isEmpty(mUser.getNameOrNickname()) ? mUser.getName() : mUser.getNameOrNickname();
            mDataBinding.vUsername.setValue(nickname);
            mDataBinding.setMobileNumber(mUser.getPhone());
            // Applies the bound phone number now rather than on the next frame, so the view is
            // filled before it is returned.
            mDataBinding.executePendingBindings();
        }

        // 指针跳到输入框
        mDataBinding.vUsername.etContent.requestFocus();
    }

    private void startMainActivity() {

        // Despite its name, this only shows the business picker; RegisterActivity implements the
        // dialog's success listener, and its onSuccess is what opens MainActivity.
        ChoiceBusinessDialog.newInstance(mUser.getBusinesses()).show(getFragmentManager(), "ChoiceBusinessDialog");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_setting_password, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // The "jump" item skips password setup and goes straight to the business picker; super is
        // still called either way.
        if (item.getItemId() == R.id.menu_jump) {
            startMainActivity();
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Clicks are told apart by comparing the view with each bound button.
        if (view == mDataBinding.vConfirmPassword.btnClear) {
            mDataBinding.vConfirmPassword.etContent.setText(null);
        } else if (view == mDataBinding.vPassword.btnClear) {
            mDataBinding.vPassword.etContent.setText(null);
        } else if (view == mDataBinding.vUsername.btnClear) {
            mDataBinding.vUsername.etContent.setText(null);
        } else if (view == mDataBinding.btnGoIn) {
            String password = mDataBinding.vPassword.etContent.getText().toString();
            String confirmPassword = mDataBinding.vConfirmPassword.etContent.getText().toString();
            String username = mDataBinding.vUsername.etContent.getText().toString();
            // Checks run in order: empty password, empty confirmation, then mismatch. Each early
            // return must call onClickEventExit itself to balance the enter call above.
            if (TextUtils.isEmpty(password)) {
                getBaseActivity().showShortToast(getString(R.string.password_empty));
                mDataBinding.vPassword.getRoot().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (TextUtils.isEmpty(confirmPassword)) {
                getBaseActivity().showShortToast(getString(R.string.confirm_password_empty));
                mDataBinding.vConfirmPassword.getRoot().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // For example, "abc12" versus "abc13" fails here, and the confirmation field shakes
            // rather than the password field.
            if (!password.equals(confirmPassword)) {
                getBaseActivity().showShortToast(getString(R.string.double_password_match));
                mDataBinding.vConfirmPassword.getRoot().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // 把上一个页面中的数据带过来
            String data = getArguments().getString("data");
            // confirmPassword equals password by now, so passing either gives the same result; the
            // username is not validated and may be empty.
            mPresenter.setPassword(username, confirmPassword, data);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handlerSetSuccess(User user) {
        // The presenter can answer after the activity is gone, and getBaseActivity or
        // getFragmentManager would then have no host.
        if (getActivity() == null) {
            // 如果Activity已经销毁
            return;
        }
        startMainActivity();
    }

    @Override
    public void handlerSetFailed(String errorMessage) {
        if (getActivity() == null) {
            // 如果Activity已经销毁
            return;
        }
        getBaseActivity().showShortToast(errorMessage);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Created lazily on first use and reused, so repeated show and hide calls don't stack
            // dialogs.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setTitle(null);
                mProgressDialog.setMessage("请稍后...");
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it does not outlive the fragment's window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mPresenter != null) {
            // Notifies the presenter and drops it, so this fragment no longer holds it after
            // destruction.
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.RegisterPwdFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.RegisterPwdFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.RegisterPwdFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.RegisterPwdFragment");
    }

    /**
     * Toggles the field binding's isShowClear variable after every edit, so the clear button
     * appears with the first character and disappears when the text is emptied.
     */
    private static class SimpleEditTextChangedListener extends EditTextChangedListener {

        ViewDataBinding binding;

        public SimpleEditTextChangedListener(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            binding.setVariable(BR.isShowClear, s.length() > 0);
        }
    }

    private static class FocusChangeListener implements View.OnFocusChangeListener {

        ViewDataBinding binding;

        public FocusChangeListener(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            // The clear button shows only while the field is focused and non-empty; moving focus
            // away from a field holding "abc" hides it, and refocusing shows it again.
            binding.setVariable(BR.isShowClear, hasFocus && editText.length() > 0);
        }
    }
}
