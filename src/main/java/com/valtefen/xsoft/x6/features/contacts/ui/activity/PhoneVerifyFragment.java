/*
 * A dialog collects a phone number, hands it to PhoneVerifyPresenter, and shows the presenter's
 * progress and result through the IPhoneVerifyView callbacks. On success the host's listener gets
 * the presenter's message string and the dialog closes. On failure that message is shown as a
 * toast and the dialog stays open for another try. The presenter lives from onCreateView to
 * onDestroyView.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.presenter.PhoneVerifyPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IPhoneVerifyView;
import com.android.common.util.ToastUtil;

/**
 * Asks for the phone number of a contact who has none, has the server check it and hands the
 * checked number to the listener, so that the call button can dial it.
 */
public class PhoneVerifyFragment extends DialogFragment implements IPhoneVerifyView, View.OnClickListener {

    /**
     * Optional; when it is null, a successful check only shows the toast and closes the dialog.
     */
    private OnPhoneVerifyListener mListener;
    private PhoneVerifyPresenter mPresenter;
    private EditText etPhone;
    private View vProgress;

    public void setOnPhoneVerifyListener(OnPhoneVerifyListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setTitle(R.string.phone_verify_title);
        View view = inflater.inflate(R.layout.dialog_phone_verify, container, false);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        vProgress = view.findViewById(R.id.progress_view);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mPresenter = new PhoneVerifyPresenter(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than cancel is treated as the OK button.
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            return;
        }
        // Surrounding spaces are dropped, and a blank entry stops with a toast before any
        // presenter call.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getContext(), getString(R.string.phone_verify_empty));
            return;
        }
        mPresenter.verify(phone);
    }

    @Override
    public void showProgress(boolean visible) {
        // vProgress is null until onCreateView has run, so a callback arriving earlier does
        // nothing.
        if (vProgress != null) {
            vProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void handleVerifySuccess(boolean success, String msg) {
        // A result that arrives after the fragment is detached is dropped, since getString and the
        // toast need a context.
        if (getActivity() == null) {
            return;
        }
        if (success) {
            if (mListener != null) {
                // Passes the presenter's msg string, which the listener receives as its phone
                // argument.
                mListener.onSuccess(msg);
            }
            ToastUtil.showToast(getContext(), getString(R.string.phone_verify_succeed));
            dismiss();
        } else {
            ToastUtil.showToast(getContext(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after onDestroy makes a second onDestroyView a no-op.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroyView();
    }

    /**
     * Told the checked number.
     */
    public interface OnPhoneVerifyListener {
        void onSuccess(String phone);
    }
}
