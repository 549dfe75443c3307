/*
 * Second step of a phone-code flow: it shows the number passed in, lets the user type a four-digit
 * code and submits it through RegisterPresenter. The int type argument decides which presenter
 * calls are made. Type 259 uses changePhone and getChangePhoneCode and ends in a dialog that
 * finishes the activity when dismissed. The other types use checkCode, and a verified user is then
 * passed to LoginPresenter.loginEM; a successful login goes to the host activity through
 * OnInputCodeListener along with the typed code. The phone number survives recreation through the
 * saved-state bundle, while the password travels in the arguments as bytes.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityRegisterInputCodeBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.presenter.ILoginPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.IRegisterPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.LoginPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.RegisterPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.ILoginView;
import com.valtefen.xsoft.x6.features.login.ui.i.IRegisterVerifyCodeView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.EditTextChangedListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Implements both presenter view interfaces, so RegisterPresenter and LoginPresenter each call
 * back into this one object.
 */
@NBSInstrumented
public class InputCodeFragment extends BaseFragment implements ClickHandlers, IRegisterVerifyCodeView, ILoginView {

    public NBSTraceUnit _nbs_trace;

    private ProgressDialog mProgressDialog;

    private AlertDialog mAlertDialog;

    private ActivityRegisterInputCodeBinding mBinding;
    private IRegisterPresenter mPresenter;
    private ILoginPresenter mLoginPresenter;

    /**
     * Holds the flow selector read from the arguments in onCreate. It is compared against 258, 259
     * and 260 in onClick and handlerVerifySuccess.
     */
    private int mType;

    private String mobileNumber;

    /**
     * Kept from onCreate so that initData, which runs later from onCreateView, can tell a restore
     * from a first start.
     */
    private Bundle mSavedInstanceState;

    /**
     * The password is stored with getBytes() and rebuilt with new String(bytes), both using the
     * platform default charset. A null password stays null.
     */
    public static InputCodeFragment newInstance(String phoneNumber, int type, String password) {
        Bundle args = new Bundle();
        args.putString("mobileNumber", phoneNumber);
        args.putInt("type", type);
        args.putByteArray("password", password != null ? password.getBytes() : null);
        InputCodeFragment fragment = new InputCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public InputCodeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        mSavedInstanceState = savedInstanceState;
        // The arguments must be set, so the fragment has to come from newInstance. A missing type
        // key reads as 0, which takes the register branches.
        mType = getArguments().getInt("type");
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is created once, and initView and initData run only on that first inflate. A
        // view rebuilt from the back stack therefore keeps its presenters and number.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_register_input_code, container,
                    false);
            initView();
            initData();
        }
        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment");
        return root;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment");
        super.onResume();
        // Each resume resets the title, focuses the code field and shows the keyboard; onPause
        // hides the keyboard again.
        setTitle(R.string.title_activity_register_input_code);
        mBinding.etCode.requestFocus();
        // Flushes the pending mobile-number binding so it is drawn immediately.
        mBinding.executePendingBindings();
        getBaseActivity().showSoftInput();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initData can restore it after recreation; on first start the same value comes
        // from the arguments.
        outState.putString("mobileNumber", mobileNumber);
    }

    private void initView() {
        mBinding.setOnClick(this);
        mBinding.etCode.addTextChangedListener(new EditTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The next button is enabled only for exactly four characters; for example, 3 or 5
                // characters leave it disabled.
                mBinding.btnNext.setEnabled(s.length() == 4);
            }
        });
    }

    private void initData() {
        mPresenter = new RegisterPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        if (mSavedInstanceState == null) {
            mobileNumber = getArguments().getString("mobileNumber");
        } else {
            mobileNumber = mSavedInstanceState.getString("mobileNumber");
        }
        mBinding.setMobileNumber(mobileNumber);
    }

    /**
     * Each call builds a new dialog into mAlertDialog. Because it is not cancelable, only OK
     * closes it, and that dismissal finishes the host activity.
     */
    private void showChangePhoneDialog() {
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert_title_change_phone)
                .setCancelable(false)
                .setView(R.layout.alert_change_phone_code)
                .setNeutralButton(R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getActivity().finish();
                    }
                })
                .create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    private void showChangePhoneFailedDialog(String message) {
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert_title_change_phone)
                .setMessage(message)
                .setCancelable(true)
                .setNeutralButton(R.string.ok, null)
                .create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
        // The message TextView is looked up after show(), once the dialog layout exists, so the
        // failure icon can be placed above the text.
        TextView tvMessage = (TextView) mAlertDialog.findViewById(android.R.id.message);
        tvMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert_message_failed, 0, 0);
        tvMessage.setCompoundDrawablePadding(((int) getResources().getDimension(R.dimen.paddingTop)));
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_next:
                String inputCode = mBinding.etCode.getText().toString();
                // Type 259 submits the code and the decoded password to changePhone. The other
                // types submit the code to checkCode with the device id and name.
                if (mType == 259) {
                    byte[] passwordBytes = getArguments().getByteArray("password");
                    String password = passwordBytes != null ? new String(passwordBytes) : null;
                    //提交验证码 更换手机号
                    mPresenter.changePhone(mobileNumber, inputCode, password);
                } else {
                    //提交验证码 注册/登录
                    mPresenter.checkCode(mobileNumber, inputCode, AppUtils.getDeviceId(getContext()), AppUtils.getDeviceName());
                }
                break;
            case R.id.btn_resend_code:
                // Resend picks the request by type: 259 asks for a change-phone code, 258 or 260 a
                // login code, and any other value a register code with the device id.
                if (mType == 259) {
                    mPresenter.getChangePhoneCode(mobileNumber);
                } else if (mType == 258 || mType == 260) {
                    mPresenter.getLoginCode(mobileNumber);
                } else {
                    mPresenter.getRegisterCode(mobileNumber, AppUtils.getDeviceId(getContext()));
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The progress dialog is built on first use and reused after that. Back can cancel it, but a
     * touch outside cannot.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setTitle(null);
                mProgressDialog.setMessage(getString(R.string.waiting));
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }


    @Override
    public void handlerSendSuccess(String message) {
        // This callback and the ones after it return early once the fragment is detached, because
        // toasts and dialogs need the activity.
        if (getActivity() == null)
            return;
        getBaseActivity().showShortToast(getString(R.string.toast_code_send_success));
    }

    @Override
    public void handlerSendFailed(String message) {
        if (getActivity() == null)
            return;
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void handlerVerifySuccess(final User user) {
        if (getActivity() == null)
            return;
        // For 259 the user is not checked: progress is hidden and the change-phone dialog ends the
        // screen. Otherwise a null user counts as a failed verification, while a non-null user
        // goes on to loginEM and the progress stays up for the login step.
        if (mType == 259) {
            showProgress(false);
            showChangePhoneDialog();
        } else {
            if (user == null) {
                showProgress(false);
                getBaseActivity().showShortToast(getString(R.string.verification_failed));
                return;
            }
            mLoginPresenter.loginEM(user);
        }
    }

    @Override
    public void handlerVerifyFailed(String message) {
        if (getActivity() == null)
            return;
        // Every verification failure, whatever the type, is shown in the change-phone failure
        // dialog with the server message.
        showChangePhoneFailedDialog(message);
    }

    @Override
    public void handlerLoginSuccess(final User user) {
        if (getActivity() == null) {
            return;
        }
        // Reads etCode and calls the host on the UI thread. The host activity must implement
        // OnInputCodeListener, or the cast throws ClassCastException.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //登录成功
                String inputCode = mBinding.etCode.getText().toString();
                OnInputCodeListener listener = (OnInputCodeListener) getActivity();
                listener.onInputCodeSuccess(user, inputCode);
            }
        });
    }

    @Override
    public void handlerLoginFailed(final String message, int errorCode) {
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void onDestroy() {
        // Presenters are destroyed and cleared before super.onDestroy. A progress dialog that is
        // still showing is dismissed so it does not outlive the fragment.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mLoginPresenter != null) {
            mLoginPresenter.onDestroy();
            mLoginPresenter = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.InputCodeFragment");
    }

    /**
     * Implemented by the host activity to receive the logged-in user and the code that was typed.
     */
    public interface OnInputCodeListener {
        void onInputCodeSuccess(User user, String verificationCode);
    }
}
