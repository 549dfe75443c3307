package com.valtefen.xsoft.x6.features.login.model;

import com.valtefen.xsoft.x6.entity.User;
import com.android.common.mvp.IBaseModel;

/**
 * Password login on the server, then the chat login.
 */
public interface ILoginModel extends IBaseModel {

    void login(String mobileNumber, String password, String device, String os);

    void loginEM(User user);
}
