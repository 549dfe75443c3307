package com.valtefen.xsoft.x6.features.login.ui.i;

import com.valtefen.xsoft.x6.entity.User;
import com.android.common.mvp.IBaseView;

/**
 * A screen that logs in: with a password (LoginFragment) or after a code check (InputCodeFragment).
 */
public interface ILoginView extends IBaseView {

    void handlerLoginSuccess(User user);

    /**
     * @param status the server's response status; 2 asks for an SMS check of a new device
     */
    void handlerLoginFailed(String message, int status);
}
