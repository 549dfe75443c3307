package com.valtefen.xsoft.x6.features.login.ui.i;

import com.valtefen.xsoft.x6.entity.User;
import com.android.common.mvp.IBaseView;

/**
 * The code step: sends a code again and checks the typed one.
 */
public interface IRegisterVerifyCodeView extends IBaseView {

    void handlerSendSuccess(String message);

    void handlerSendFailed(String message);

    void handlerVerifySuccess(User user);

    void handlerVerifyFailed(String message);
}
