/*
 * Password login screen built with data binding. initData fills in the phone of the last logged-in
 * user, login checks the two fields and hands them with device details to LoginPresenter, which
 * replies through ILoginView. Success opens ChoiceBusinessDialog. Failure shows the message, and
 * status 2 also switches the host LoginActivity to code login. The same screen links to register,
 * code login, experience login and WeChat authorisation. A keyboard listener is attached in
 * onResume and removed in onPause, so it is active only while the screen is in front.
 */
package com.valtefen.xsoft.x6.features.login.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentLoginBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.presenter.ILoginPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.LoginPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.ILoginView;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.OnKeyboardChangeListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

@NBSInstrumented
public class LoginFragment extends BaseFragment implements ILoginView, ClickHandlers {
    private static final String TAG = "LoginActivity";
    /**
     * Tracing handle; only tracing code uses it.
     */
    public NBSTraceUnit _nbs_trace;
    private FragmentLoginBinding mBinding;
    private ILoginPresenter mLoginPresenter;
    private OnKeyboardChangeListener keyboardChangeListener;

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.LoginFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is inflated once per fragment instance; later onCreateView calls return its
        // root without running initView and initData again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
            initView();
            initData();
        }

        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.login.ui.LoginFragment");
        return root;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.LoginFragment");
        super.onStart();
        // HTTP setup and the storage permission request run on every start, not only the first.
        MainApplication.initHttp(true);
        requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.login.ui.LoginFragment");
    }


    private void initView() {
        mBinding.setClick(this);
        mBinding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action on the password field submits like the login button;
                // other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
        // The listener is created once and reused, because onResume adds it and onPause removes
        // this same instance.
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new OnKeyboardChangeListener(mBinding.getRoot()) {
                @Override
                public void onKeyboardChange(boolean isShow) {
                    View focus = null;
                    // When the keyboard shows, the scroll view jumps to the bottom so the lower
                    // fields stay visible. fullScroll also moves focus, so focus is put back on
                    // the view that held it. When the keyboard hides, focus stays null and nothing
                    // changes.
                    if (isShow) {
                        focus = getActivity().getCurrentFocus();
                        mBinding.scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                    if (focus != null) {
                        focus.requestFocus();
                    }
                }
            };
        }


        mBinding.btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The API object is read from MainApplication at click time, so it must already be
                // set up there.
                api = MainApplication.mWxApi;
                final SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope in the WeChat authorisation request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.LoginFragment");
        super.onResume();
        // Added on each resume and removed in onPause, so at most one copy of the listener is
        // registered.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardChangeListener);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.login.ui.LoginFragment");
    }

    private void initData() {
        mLoginPresenter = new LoginPresenter(this);
        // Pre-fills only when a logged-in user is stored. Pending bindings run first so the phone
        // text is in the field before it takes focus.
        User user = DaoHelper.getUserDao().getLoginUser();
        if (user != null) {
            mBinding.setPhone(user.getPhone());
            mBinding.executePendingBindings();
            mBinding.etMobileNumber.requestFocus();
        }
    }

    private void login() {
        String phone = mBinding.etMobileNumber.getText().toString();
        String password = mBinding.etPassword.getText().toString();
        // Phone is checked before password. With both empty, only the phone field shakes, and no
        // request is sent until both have text.
        if (phone.isEmpty()) {
            mBinding.etMobileNumber.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
        } else if (password.isEmpty()) {
            mBinding.etPassword.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_error));
        } else {
            mLoginPresenter.login(phone, password, AppUtils.getDeviceId(getContext()), AppUtils.getDeviceName());
            // The keyboard is hidden only when a request is actually sent.
            getBaseActivity().hideSoftInput();
        }
    }

    private void startMainActivity() {
        startActivity(new Intent(getContext(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                // Passes whatever phone is typed now, which may be empty, on to the register or
                // code-login screen.
                startActivity(RegisterActivity.newRegisterIntent(getContext(), mBinding.etMobileNumber.getText().toString()));
                break;
            case R.id.tv_code_login:
                startActivity(RegisterActivity.newCodeLoginIntent(getContext(), mBinding.etMobileNumber.getText().toString()));
                break;
            case R.id.btn_experience_login:
                ((LoginActivity) getActivity()).startExperienceLoginFragment();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handlerLoginSuccess(final User user) {
        // The reply may come after detach or off the main thread, so it is checked and then moved
        // to the UI thread.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        ChoiceBusinessDialog.newInstance(user.getBusinesses()).show(getFragmentManager(), "ChoiceBusinessDialog");
                    }
                }
        );
    }

    @Override
    public void handlerLoginFailed(final String message, final int status) {
        if (getContext() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.etPassword.requestFocus();
                // Status 2 sends the user to code login with the typed phone. The toast is shown
                // for every failure status.
                if (status == 2) {
                    ((LoginActivity) getActivity()).startCodeLoginFragment(mBinding.etMobileNumber.getText().toString());
                }
                getBaseActivity().showShortToast(message);
            }
        });

    }


    private ProgressDialog mProgressDialog;

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage("正在登录...");
                // Unlike the code-sending dialog, this one can be closed with back.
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
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        if (keyboardChangeListener != null) {
            mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardChangeListener);
        }
    }

    @Override
    public void onDestroy() {
        // Hides any progress dialog first, then releases the presenter and drops both references
        // so later callbacks find no presenter or dialog.
        showProgress(false);
        if (mLoginPresenter != null) mLoginPresenter.onDestroy();
        mLoginPresenter = null;
        mProgressDialog = null;
        super.onDestroy();
    }


}
