package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.User;

/**
 * Password login, and the chat login of a user the server has already let in.
 */
public interface ILoginPresenter {

    void login(String phone, String pwd, String deviceId, String devicesInfo);

    void loginEM(User user);

    void onDestroy();
}
