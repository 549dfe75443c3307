/*
 * Lets the logged-in user set a new password by typing it twice and confirming from the options
 * menu. The layout binding is inflated once and kept, so listeners and the presenter are set up
 * only on the first onCreateView. Each of the two input rows shows its clear button through the
 * isShowClear binding variable, which text and focus listeners drive. The menu item validates the
 * fields locally, then passes the password to the presenter. The presenter's success or failure
 * callback shows a toast, success also finishes the activity, and showProgress drives a dialog
 * built on first use.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentMySettingPwdBinding;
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
 * 设置密码界面
 */
@NBSInstrumented
public class SettingPwdNextFragment extends BaseFragment implements View.OnClickListener, ISettingPwdView {
    public NBSTraceUnit _nbs_trace;

    /**
     * Kept across view recreation; onCreateView inflates only while this is null, so initView and
     * initData run once per fragment instance.
     */
    private FragmentMySettingPwdBinding mDataBinding;

    /**
     * Created in initData and released in onDetach; its results come back through the
     * ISettingPwdView callbacks below.
     */
    private IRegisterPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the complete item appears in the toolbar.
        setHasOptionsMenu(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // A returning fragment reuses the existing view tree instead of inflating it and wiring
        // listeners again.
        if (mDataBinding == null) {
            mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_setting_pwd, container, false);
            initView();
            initData();
        }
        View root = mDataBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment");
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setHasOptionsMenu(true);
    }

    private void initView() {
        // Each row gets its own listener pair holding that row's binding, so one row's clear
        // button never reacts to the other row's text.
        mDataBinding.vPassword.etContent.addTextChangedListener(new SimpleEditTextChangedListener(mDataBinding.vPassword));
        mDataBinding.vPassword.etContent.setOnFocusChangeListener(new FocusChangeListener(mDataBinding.vPassword));

        mDataBinding.vConfirmPassword.etContent.addTextChangedListener(new SimpleEditTextChangedListener(mDataBinding.vConfirmPassword));
        mDataBinding.vConfirmPassword.etContent.setOnFocusChangeListener(new FocusChangeListener(mDataBinding.vConfirmPassword));

        mDataBinding.vPassword.btnClear.setOnClickListener(this);
        mDataBinding.vConfirmPassword.btnClear.setOnClickListener(this);

        // Puts the cursor in the first password field when the screen opens.
        mDataBinding.vPassword.etContent.requestFocus();
    }

    private void initData() {
        mPresenter = new RegisterPresenter(this);

        // The logged-in user's phone is shown for context; with no logged-in user the variable
        // stays unset.
        User user = DaoHelper.getUserDao().getLoginUser();
        if (user != null) {
            mDataBinding.setMobileNumber(user.getPhone());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the menu_ok item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_complete, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment");
        super.onResume();
        setTitle("修改密码");
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Checks run in order and stop at the first failure: empty password, empty confirmation,
        // then mismatch. For example, 'abc' and 'abd' pass the first two checks, fail the third
        // and shake the confirmation row. Each failure returns true, so the event counts as
        // handled without reaching super.
        if (item.getItemId() == R.id.menu_ok) {
            String password = mDataBinding.vPassword.etContent.getText().toString();
            String confirmPassword = mDataBinding.vConfirmPassword.etContent.getText().toString();

            if (TextUtils.isEmpty(password)) {
                getBaseActivity().showShortToast(getString(R.string.password_empty));
                mDataBinding.vPassword.getRoot().startAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.shake_error)
                );

                // Each early return calls the exit hook itself, because the exit call at the end
                // of the method is skipped.
                NBSActionInstrumentation.onOptionsItemSelectedExit();
                return true;
            } else if (TextUtils.isEmpty(confirmPassword)) {
                getBaseActivity().showShortToast(getString(R.string.confirm_password_empty));
                mDataBinding.vConfirmPassword.getRoot().startAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.shake_error)
                );

                NBSActionInstrumentation.onOptionsItemSelectedExit();
                return true;
            } else if (!password.equals(confirmPassword)) {
                getBaseActivity().showShortToast(getString(R.string.double_password_match));
                mDataBinding.vConfirmPassword.getRoot().startAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.shake_error)
                );

                NBSActionInstrumentation.onOptionsItemSelectedExit();
                return true;
            }

            // Reached only when both fields are non-empty and equal, so passing confirmPassword is
            // the same as passing password; the other two arguments are null.
            mPresenter.setPassword(null, confirmPassword, null);
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Matches the clicked view by identity against each row's clear button and empties only
        // that row. Setting the text fires the row's text listener, which sees length 0 and hides
        // the button.
        if (view == mDataBinding.vConfirmPassword.btnClear) {
            mDataBinding.vConfirmPassword.etContent.setText(null);
        } else if (view == mDataBinding.vPassword.btnClear) {
            mDataBinding.vPassword.etContent.setText(null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handlerSetSuccess(User user) {
        // Presenter results can arrive after the fragment has left its activity; in that case
        // nothing is shown.
        if (getActivity() == null) {
            return;
        }

        getBaseActivity().showShortToast("密码修改成功");
        // A successful change closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void handlerSetFailed(String message) {
        if (getActivity() == null) {
            return;
        }

        getBaseActivity().showShortToast(message);
    }

    /**
     * Built on the first showProgress(true) and reused afterwards; a hide request before it exists
     * does nothing.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void showProgress(boolean show) {
        if (show) {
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
    public void onDetach() {
        // Released and cleared here, so a later detach does not call onDestroy on the same
        // presenter again.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment");
    }

    /**
     * Shows a row's clear button exactly when its text is non-empty. For example, typing 'a' gives
     * length 1 and sets isShowClear to true, and deleting it sets the variable to false.
     */
    private static class SimpleEditTextChangedListener extends EditTextChangedListener {
        ViewDataBinding binding;

        SimpleEditTextChangedListener(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            binding.setVariable(BR.isShowClear, s.length() > 0);
        }
    }

    /**
     * Recomputes the clear button when focus changes. It shows only while the field has focus and
     * also holds text, so leaving a filled field hides it.
     */
    private static class FocusChangeListener implements View.OnFocusChangeListener {
        ViewDataBinding binding;

        FocusChangeListener(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because initView attaches this listener only to the etContent fields.
            EditText etContent = (EditText) v;
            binding.setVariable(BR.isShowClear, hasFocus && etContent.length() > 0);
        }
    }
}
