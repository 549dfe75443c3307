package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.User;

/**
 * The end of a login: success only once both the server and the chat server let the user in.
 */
public interface OnLoginListener {

    void onLoginSuccess(User user);

    void onLoginFailed(String msg, int errorCode);
}
