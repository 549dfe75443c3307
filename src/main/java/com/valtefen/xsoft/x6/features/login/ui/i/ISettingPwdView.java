package com.valtefen.xsoft.x6.features.login.ui.i;

import com.valtefen.xsoft.x6.entity.User;
import com.android.common.mvp.IBaseView;

/**
 * A screen that sets the password.
 */
public interface ISettingPwdView extends IBaseView {

    void handlerSetSuccess(User user);

    void handlerSetFailed(String errorMessage);
}
