package com.valtefen.xsoft.x6.features.login.presenter;

/**
 * Codes for registration, code login and phone change; the code check; setting the password.
 */
public interface IRegisterPresenter {

    void getRegisterCode(String phone, String deviceId);

    void checkCode(String phone, String code, String deviceId, String deviceName);

    void setPassword(String name, String pwd, String code);

    void getChangePhoneCode(String phone);

    void changePhone(String phone, String code, String pwd);

    void getLoginCode(String phone);

    void onDestroy();
}
