package com.valtefen.xsoft.x6.features.login.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * The phone step: asks the server to send a code.
 */
public interface IRegisterView extends IBaseView {

    void handlerSendSuccess(String message);

    void handlerSendFailed(String message);
}
