/*
 * Collects a phone number and asks the presenter to send a verification code for one of three
 * flows picked by the "type" argument. The flow is: type the number, tap Next, confirm the number
 * in a dialog, then getCode calls the presenter method that matches mType. The presenter reports
 * back through the IRegisterView callbacks: showProgress, then handlerSendSuccess or
 * handlerSendFailed. On success, the host activity gets the phone, the type and the password that
 * newInstance stored.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.login.presenter.IRegisterPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.RegisterPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.IRegisterView;
import com.valtefen.xsoft.x6.listener.EditTextChangedListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.widget.ClearEditText;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class InputPhoneFragment extends BaseFragment implements View.OnClickListener, IRegisterView {
    /**
     * Tracing handle; only tracing code uses it.
     */
    public NBSTraceUnit _nbs_trace;

    private ClearEditText etMobileNumber;
    private TextView tvPrivacyPolicy;
    private Button btnNext;

    private View contentView;
    private IRegisterPresenter mPresenter;

    /**
     * Flow type read from the arguments in onCreate. initViews and getCode both branch on it, so
     * it must be set before the view is built.
     */
    private int mType;

    //确认对话框中显示手机号的文本
    private TextView tvMobileNumber;

    private AlertDialog mDialog;
    private ProgressDialog mProgressDialog;

    /**
     * Builds the fragment. The arguments bundle must be set here because onCreate, initViews and
     * handlerSendSuccess read it without a null check. The password is kept as bytes in the
     * platform default charset; a null password stays null and comes back as null in
     * handlerSendSuccess.
     */
    public static InputPhoneFragment newInstance(String phone, String password, int type) {

        Bundle args = new Bundle();
        args.putString("data", phone);
        args.putByteArray("password", password != null ? password.getBytes() : null);
        args.putInt("type", type);
        InputPhoneFragment fragment = new InputPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        // 257: 注册, 258: 验证码登录, 259: 输入新手机号
        mType = getArguments().getInt("type", 257);
        switch (mType) {
            case 257:
                setTitle(R.string.title_activity_register);
                break;
            case 258:
                setTitle(R.string.title_activity_code_login);
                break;
            case 259:
                setTitle(R.string.input_new_phone);
                break;
        }
        // Asks for phone-state permission up front, since the register flow in getCode reads the
        // device id.
        requestPermissions(Manifest.permission.READ_PHONE_STATE);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached. When the view is created again, for example on return from
        // the back stack, the same view comes back and initViews and initData are not run twice.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_register, container, false);
            initViews();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment");
        return contentView;
    }

    private void initViews() {
        etMobileNumber = (ClearEditText) contentView.findViewById(R.id.et_mobile_number);
        tvPrivacyPolicy = (TextView) contentView.findViewById(R.id.tv_privacy_policy);
        btnNext = (Button) contentView.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        // Next is enabled only while the field holds text. The listener is added before setText
        // below, so a non-empty prefilled phone enables Next at once.
        etMobileNumber.addTextChangedListener(new EditTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                btnNext.setEnabled(s.length() > 0);
            }
        });
        String phone = getArguments().getString("data");
        // For type 259 the passed phone is the current number. It is shown in a formatted hint,
        // not placed in the field, so the user types the new one.
        if (mType == 259) {
            tvPrivacyPolicy.setHint(getString(R.string.format_new_phone, phone));
        } else {
            etMobileNumber.setText(phone);
            tvPrivacyPolicy.setText(AppUtils.getServiceAgreement(getContext()));
            //设置后才能响应点击事件
            tvPrivacyPolicy.setMovementMethod(new LinkMovementMethod());
        }
        etMobileNumber.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 controls Next: result code 200 enables it, and any other result disables
        // it.
        if (requestCode == 1000) {
            if (resultCode == 200) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
        }
    }

    private void initData() {
        // Called once, from onCreateView, so there is one presenter per fragment instance;
        // onDestroy releases it.
        mPresenter = new RegisterPresenter(this);
    }

    private void showAlertDialog() {
        // The dialog and its number label are built lazily on the first tap and reused afterwards.
        // Cancel only closes the dialog, and OK goes on to getCode.
        if (mDialog == null) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_register_send, null);
            mDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.title_dialog_register)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getCode();
                        }
                    })
                    .setView(dialogView)
                    .create();
            mDialog.setCanceledOnTouchOutside(false);
            tvMobileNumber = (TextView) dialogView.findViewById(R.id.tv_mobile_number);
        }
        mDialog.show();
        // Set after show on every call, so the dialog always shows the number as currently typed,
        // not the one from the first tap.
        tvMobileNumber.setText(etMobileNumber.getText());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_next:
                showAlertDialog();
                // The keyboard is hidden after the dialog opens, so it does not cover the confirm
                // buttons.
                getBaseActivity().hideSoftInput();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void getCode() {
        String phone = etMobileNumber.getText();
        // Next is disabled for an empty field, but this still guards the send in case the field is
        // empty when OK is pressed.
        if (TextUtils.isEmpty(phone)) {
            getBaseActivity().showShortToast("电话号码不能为空!");
            etMobileNumber.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
        } else {
            // Any type other than 258 or 259 falls to default; for example 257 sends the phone and
            // device id to getRegisterCode. The position of default within the switch does not
            // change which case matches.
            switch (mType) {
                case 259:
                    mPresenter.getChangePhoneCode(phone);
                    break;
                default:
                    mPresenter.getRegisterCode(phone, AppUtils.getDeviceId(getContext()));
                    break;
                case 258:
                    mPresenter.getLoginCode(phone);
                    break;
            }

        }
    }

    @Override
    public void handlerSendSuccess(String message) {
        // The reply can arrive after the fragment has detached, and the toast and the host call
        // both need an activity.
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(getString(R.string.toast_code_send_success));

        // The host activity must implement OnInputPhoneListener, or the cast throws. The stored
        // password bytes are turned back into a String, or passed as null.
        byte[] psb = getArguments().getByteArray("password");
        ((OnInputPhoneListener) getActivity())
                .onInputPhoneSuccess(etMobileNumber.getText(), mType, psb == null ? null : new String(psb));
    }

    @Override
    public void handlerSendFailed(String message) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Lazily created and reused. It cannot be cancelled, so the user waits for the
            // presenter to hide it.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setTitle(null);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setMessage("正在发送验证码...");
            }
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so none stays on screen after the fragment is gone. The
        // presenter is released so it no longer calls back into this view.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        if (mDialog != null) mDialog.dismiss();
        if (mPresenter != null) mPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        // Each lifecycle override wraps its super call in begin and end tracing calls for this
        // class.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.InputPhoneFragment");
    }

    /**
     * Implemented by the host activity and called once a code has been sent.
     */
    public interface OnInputPhoneListener {
        void onInputPhoneSuccess(String phone, int type, String password);
    }
}
