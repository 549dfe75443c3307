package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.User;

/**
 * Results of RegisterModel: a code sent, a code checked, a password set.
 */
public interface OnRegisterListener {

    void onSendSuccess(String msg);

    void onSendFailed(String msg);

    void onVerifySuccess(User user);

    void onVerifyFailed(String msg);

    void onSetPasswordSuccess(User user);

    void onSetPasswordFailed(String msg);
}
