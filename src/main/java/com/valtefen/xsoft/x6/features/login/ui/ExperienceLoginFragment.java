/*
 * Drives a sign-in screen that uses a phone number and an SMS code. The send button first asks for
 * confirmation in a dialog, and only then does the presenter request a code and report back
 * through handleGetVerificationCode or handelGetVerificationCodeFailed. Those callbacks record
 * isSendCode, mApproval and message, which onButtonNext reads later to choose between the
 * presenter's verifyCode (approval 0) and login calls. A successful verifyCode opens a
 * trial-application web page, and a successful login shows ChoiceBusinessDialog with the user's
 * businesses. A 60-second countdown disables the send button after each successful code request,
 * and onDestroy releases dialogs, the presenter and the timer.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.login.presenter.ExperienceLoginPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.ExperienceLoginContact;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.SoftInputUtils;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Serves as the click listener for the send and login buttons and as the view the presenter calls
 * back into. The lifecycle methods wrap their super calls with NetworkBench session and trace
 * calls.
 */
@NBSInstrumented
public class ExperienceLoginFragment extends BaseFragment implements View.OnClickListener, ExperienceLoginContact.IExperienceLoginView {

    public NBSTraceUnit _nbs_trace;

    private View mContentView;

    private AlertDialog mDialog;
    private ProgressDialog mProgressDialog;

    private TextView tvMobileNumber;
    private TextView tvServiceAgreement;

    private EditText etPhone;
    private EditText etCode;

    private Button btnSendCode;
    private Button btnLogin;

    /**
     * Becomes true once a code request comes back, or fails with approval 0. The login button
     * refuses to proceed while it is false, and each send click resets it.
     */
    private boolean isSendCode;
    private CountDownTimer mCountDownTimer;

    private ExperienceLoginContact.IExperienceLoginPresenter mPresenter;

    /**
     * Holds the server message from a code response with approval 0. It is toasted on every login
     * press until the next send click clears it.
     */
    private String message;
    /**
     * Holds the approval value from the last successful code response, with -1 meaning none yet. A
     * value of 0 sends the login button to verifyCode; any other value sends it to login.
     */
    private int mApproval;

    public ExperienceLoginFragment() {
        isSendCode = false;
        mApproval = -1;
    }

    public static ExperienceLoginFragment newInstance() {
        return new ExperienceLoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Runs before the presenter is created, so HTTP is set up with the false flag before any
        // request can be made.
        MainApplication.initHttp(false);
        mPresenter = new ExperienceLoginPresenter(this);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.ExperienceLoginFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a view rebuilt from the back stack returns the same view
        // objects, typed text included, instead of a fresh layout.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_experience_login, container, false);
        }
        View nbsFragmentView = mContentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.valtefen.xsoft.x6.features.login.ui.ExperienceLoginFragment");
        return nbsFragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        etPhone = (EditText) mContentView.findViewById(R.id.et_phone);
        etCode = (EditText) mContentView.findViewById(R.id.et_code);

        btnSendCode = (Button) mContentView.findViewById(R.id.btn_send_code);
        btnLogin = (Button) mContentView.findViewById(R.id.btn_login);

        tvServiceAgreement = (TextView) mContentView.findViewById(R.id.tv_service_agreement);
        // LinkMovementMethod makes the clickable spans returned by getServiceAgreement respond to
        // taps.
        tvServiceAgreement.setMovementMethod(new LinkMovementMethod());
        tvServiceAgreement.setText(AppUtils.getServiceAgreement(getContext(), ContextCompat.getColor(getContext(), R.color.white)));

        btnSendCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        Toolbar toolbar = (Toolbar) mContentView.findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.toolbar_title);
        tvTitle.setText(R.string.fast_experience_login);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getFragmentManager().popBackStack();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Prefills the phone field from the cached login user. The cursor is moved to the end only
        // when the phone has at least one character.
        User cacheUser = DaoHelper.getUserDao().getLoginUser();
        if (cacheUser != null) {
            int length = StringUtils.getLength(cacheUser.getPhone());
            etPhone.setText(cacheUser.getPhone());
            etPhone.requestFocus();
            if (length > 0) {
                etPhone.setSelection(length);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SoftInputUtils.hideSoftInput(getActivity());
        // Dismisses a progress dialog that may still be showing. showProgress returns early if the
        // context is already gone.
        showProgress(false);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // Cancelling keeps onTick and onFinish from touching btnSendCode after the fragment is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    //申请试用
    private void startTrialApply() {
        // Builds BASE_HTTP_URL plus the path static/H5/trial.html, with the typed phone as the tel
        // query parameter, and opens it through CrmWebViewFragment.newIntent with the literal
        // title. For example, phone 12345678901 gives .../static/H5/trial.html?tel=12345678901.
        String phone = etPhone.getText().toString();
        String title = "申请试用";
        startActivity(CrmWebViewFragment.newIntent(getContext(), title,
                AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("static/H5/trial.html")
                        .addQueryParameter("tel", phone)
                        .build()));
    }

    /**
     * The dialog and its number TextView are built on the first call and reused after that. Later
     * calls only replace the positive button and the number shown.
     */
    private void showAlertDialog(final String phone) {
        if (mDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_register_send, null);
            mDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.title_dialog_register)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, null)
                    .setView(view)
                    .create();
            mDialog.setCanceledOnTouchOutside(false);
            tvMobileNumber = (TextView) view.findViewById(R.id.tv_mobile_number);
        }
        // The button is replaced on every call so the OK listener captures this click's phone
        // rather than the first one. Only OK actually triggers getVerificationCode; cancel just
        // closes the dialog.
        mDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.getVerificationCode(phone);
            }
        });
        mDialog.show();
        // tvMobileNumber is assigned when the dialog is first built, so it is non-null here.
        tvMobileNumber.setText(phone);
    }

    //登录按钮
    private void onButtonNext(String phone) {
        String inputCode = etCode.getText().toString();
        // The checks run in order: no code received yet, then an empty code. Each one ends with a
        // toast and sends no request.
        if (!isSendCode) {
            ToastUtil.showLongToast(getContext(), "请先发送验证码");
            return;
        }
        if (StringUtils.isNullOrEmpty(inputCode)) {
            ToastUtil.showLongToast(getContext(), "请输入验证码");
            return;
        }
        // A message stored from an approval-0 response is toasted again on each press, before the
        // request goes out.
        if (!StringUtils.isNullOrEmpty(message)) {
            ToastUtil.showLongToast(getContext(), message);
        }
        // Only approval 0 routes to verifyCode. The value -1 and every other value go to login
        // with the device id and name.
        if (mApproval == 0) {
            mPresenter.verifyCode(phone, inputCode);
        } else {
            mPresenter.login(phone, inputCode, AppUtils.getDeviceId(getContext()), AppUtils.getDeviceName());
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        String phone = etPhone.getText().toString();
        if (StringUtils.isNullOrEmpty(phone)) {
            ToastUtil.showLongToast(getContext(), "请输入手机号码");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only a minimum length is enforced. For example, 10 characters are rejected, while 11 or
        // more pass through to the button handling.
        if (phone.length() < 11) {
            ToastUtil.showLongToast(getContext(), "手机号码长度为11位");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_send_code:
                // Clears the previous request's outcome before the confirmation dialog opens. A
                // cancelled dialog therefore leaves the login button blocked until a new code
                // response arrives.
                isSendCode = false;
                mApproval = -1;
                message = null;
                showAlertDialog(phone);
                break;
            case R.id.btn_login:
                onButtonNext(phone);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showProgress(boolean showProgress) {
        // Returns early when detached, as can happen when called from onDestroy, so no dialog is
        // built without a context.
        if (getContext() == null) return;
        if (showProgress) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(true);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void handleGetVerificationCode(int approval, String message) {
        // With approval 0 the message is kept for the login button. Any other value toasts the
        // message now and clears the stored one.
        isSendCode = true;
        mApproval = approval;
        if (approval == 0) {
            this.message = message;
        } else {
            this.message = null;
            ToastUtil.showShortToast(getContext(), message);
        }
        btnSendCode.setEnabled(false);
        // The timer is built once, and start() restarts it from 60 seconds after each later
        // success.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds remaining; for example, 59,400 ms left prints 59.
                    btnSendCode.setText(getString(R.string.format_resend, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    btnSendCode.setEnabled(true);
                    btnSendCode.setText(R.string.send_verification_code);
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    public void handelGetVerificationCodeFailed(final String msg, int approval) {
        // With approval 0, a failed request still counts as sent and its message is kept for the
        // login press. mApproval stays at the -1 set by the send click, so that press goes to
        // login.
        if (approval == 0) {
            isSendCode = true;
            this.message = msg;
        }
        ToastUtil.showShortToast(getContext(), msg);
    }

    @Override
    public void handleLoginSuccess(final User user) {
        if (getActivity() == null) return;
        // Posts to the UI thread so the dialog is shown there whichever thread the presenter calls
        // from.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChoiceBusinessDialog.newInstance(user.getBusinesses()).show(getFragmentManager(), "ChoiceBusinessDialog");
            }
        });
    }

    @Override
    public void handleLoginFailed(final String message, int approval) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showLongToast(getContext(), message);
            }
        });
    }

    @Override
    public void handleVerifyCode(boolean success, String message) {
        // On success the trial page opens and the code field is cleared, while isSendCode and
        // mApproval keep their values.
        if (success) {//成功
            startTrialApply();
            etCode.setText(null);
        } else {
            ToastUtil.showShortToast(getContext(), message);
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.ExperienceLoginFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.ExperienceLoginFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.ExperienceLoginFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.ExperienceLoginFragment");
    }
}
