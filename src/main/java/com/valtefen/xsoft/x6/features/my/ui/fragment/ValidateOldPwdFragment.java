/*
 * Lets the user re-enter the current password and has the server check it. onCreateView inflates a
 * data-bound layout once, enables the OK button only while the field has text, and sends its
 * clicks to onClick. onClick rejects an empty entry and otherwise calls validateOldPassword. That
 * method keeps a single live request in httpCall and shows a progress dialog while it runs. On
 * success it hands the typed password to the host activity through OnValidateOldPwdListener, and
 * on failure it shows an error dialog; onDestroy cancels the request and closes both dialogs.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentOldPasswordBinding;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.EditTextChangedListener;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Description:验证旧的密码
 */
@NBSInstrumented
public class ValidateOldPwdFragment extends BaseFragment implements ClickHandlers {
    public NBSTraceUnit _nbs_trace;
    /**
     * Kept across view re-creation: onCreateView inflates and wires it only when null, so the text
     * listener and click handler are attached once.
     */
    private FragmentOldPasswordBinding binding;
    /**
     * The in-flight validation request; each new call replaces it, and both validateOldPassword
     * and onDestroy unsubscribe it.
     */
    private Subscription httpCall;
    private ProgressDialog progressDialog;
    private AlertDialog mAlertDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_old_password, container, false);
            binding.setOnClick(this);
            // The button follows the field on every edit, e.g. typing "a" enables it and deleting
            // back to an empty field disables it.
            binding.etPassword.addTextChangedListener(new EditTextChangedListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    binding.btnOk.setEnabled(s.length() > 0);
                }
            });
        }
        View root = binding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment");
        return root;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment");
        super.onResume();
        setTitle("验证原密码");
        // Paired with hideSoftInput in onPause, so the keyboard opens whenever this screen is
        // shown and closes when it leaves.
        getBaseActivity().showSoftInput();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment");
    }

    @Override
    public void onClick(View v) {
        // The NBS enter call is matched by an exit on both the early-return path and the normal
        // path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        final String password = binding.etPassword.getText().toString();
        // Checked here as well because onClick handles any click the binding routes to this
        // handler, not only the enabled button.
        if (TextUtils.isEmpty(password)) {
            getBaseActivity().showShortToast("请输入原密码");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        validateOldPassword(password);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showOldPasswordErrorDialog(String msg) {
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert_title_verification_results)
                .setMessage(msg)
                .setNeutralButton(R.string.ok, null)
                .show();
        TextView tvMsg = mAlertDialog.findViewById(android.R.id.message);
        // Puts the failure icon above the message text; the message view can be found only after
        // show() has built the dialog.
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert_message_failed, 0, 0);
    }

    private void validateOldPassword(final String password) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("pwd", password);

        // Cancelling the earlier request means only the latest attempt can close the progress
        // dialog or report a result.
        if (httpCall != null) {
            httpCall.unsubscribe();
        }
        httpCall = AppRetrofitFactory.getApiService().validateOldPassword(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object response, String msg) {
                        // The host activity must implement OnValidateOldPwdListener or the cast
                        // below fails; the typed password is passed on so the next step can use
                        // it.
                        showProgressDialog(false);
                        ((OnValidateOldPwdListener) getActivity()).onValidateOldPwdSuccess(password);
                    }

                    @Override
                    public void onErrorResponse(String errorText, boolean isUnauthorized, int errorCode) {
                        showProgressDialog(false);
                        showOldPasswordErrorDialog(errorText);
                    }
                });
    }

    private void showProgressDialog(boolean show) {
        if (show) {
            // Created lazily and then reused; the back key can cancel it, but a touch outside
            // cannot.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.waiting));
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing keeps onResponse and onErrorResponse from touching the fragment or its
        // activity after destruction.
        if (httpCall != null) {
            httpCall.unsubscribe();
        }
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        showProgressDialog(false);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment");
    }

    /**
     * Implemented by the hosting activity, which receives the old password once the server has
     * accepted it.
     */
    public interface OnValidateOldPwdListener {
        void onValidateOldPwdSuccess(String oldPassword);
    }
}
