/*
 * Connects the password-login view to LoginModel. login shows the view's progress indicator and
 * delegates, and the model answers through onLoginSuccess or onLoginFailed. Those hide the
 * indicator and pass the user, or the message and error code, to the view. loginEM goes straight
 * to the model with no progress change.
 */
package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.model.ILoginModel;
import com.valtefen.xsoft.x6.features.login.model.LoginModel;
import com.valtefen.xsoft.x6.features.login.ui.i.ILoginView;

public class LoginPresenter implements ILoginPresenter, OnLoginListener {

    private ILoginView mLoginView;
    private ILoginModel model;

    public LoginPresenter(ILoginView view) {
        mLoginView = view;
        model = new LoginModel(this);
    }

    /**
     * @param phone 手机号码
     * @param pwd   登录密码
     */
    @Override
    public void login(String phone, String pwd, String deviceId, String devicesInfo) {
        mLoginView.showProgress(true);
        model.login(phone, pwd, deviceId, devicesInfo);
    }

    @Override
    public void loginEM(User user) {
        model.loginEM(user);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy be called more than once: on a second call model is
        // already null and nothing is released twice.
        if (model != null) {
            model.onDestroy();
        }
        mLoginView = null;
        model = null;
    }

    @Override
    public void onLoginSuccess(final User user) {
        mLoginView.showProgress(false);
        mLoginView.handlerLoginSuccess(user);
    }

    @Override
    public void onLoginFailed(String msg, int errorCode) {
        mLoginView.showProgress(false);
        mLoginView.handlerLoginFailed(msg, errorCode);
    }

}
