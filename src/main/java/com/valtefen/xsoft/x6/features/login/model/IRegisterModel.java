package com.valtefen.xsoft.x6.features.login.model;

import com.android.common.mvp.IBaseModel;

/**
 * The server calls of registration, code login, password setting and phone change.
 */
public interface IRegisterModel extends IBaseModel {

    void getRegisterCode(String mobileNumber, String deviceId);

    void checkCode(String mobileNumber, String validationNumber, String device, String os);

    void setPassword(String name, String password, String code);

    void getChangePhoneCode(String mobileNumber);

    void changePhone(String mobileNumber, String code, String pwd);

    void getLoginCode(String mobileNumber);
}
