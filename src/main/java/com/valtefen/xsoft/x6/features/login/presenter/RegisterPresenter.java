/*
 * Serves three registration screens with one presenter: phone entry, code verification and
 * password setting. Each constructor stores only the view it is given and leaves the other two
 * null. Requests show progress on the screen that owns them and delegate to RegisterModel, whose
 * results come back here through OnRegisterListener. Code-sending results go to the verification
 * view when one is set and otherwise to the registration view. Verify results go only to the
 * verification view, and password results only to the password view.
 */
package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.model.IRegisterModel;
import com.valtefen.xsoft.x6.features.login.model.RegisterModel;
import com.valtefen.xsoft.x6.features.login.ui.i.IRegisterVerifyCodeView;
import com.valtefen.xsoft.x6.features.login.ui.i.IRegisterView;
import com.valtefen.xsoft.x6.features.login.ui.i.ISettingPwdView;

public class RegisterPresenter implements IRegisterPresenter, OnRegisterListener {

    private IRegisterView mRegisterView;
    private IRegisterVerifyCodeView mVerifyCodeView;
    private ISettingPwdView mSettingPwdView;
    private IRegisterModel model;

    public RegisterPresenter(IRegisterView view) {
        mRegisterView = view;
        model = new RegisterModel(this);
    }

    /**
     * Each constructor also creates its own RegisterModel, so screens that each build a presenter
     * do not share model state.
     */
    public RegisterPresenter(IRegisterVerifyCodeView view) {
        mVerifyCodeView = view;
        model = new RegisterModel(this);
    }

    public RegisterPresenter(ISettingPwdView view) {
        mSettingPwdView = view;
        model = new RegisterModel(this);
    }

    @Override
    public void getRegisterCode(String phone, String deviceId) {
        // The null guards let a code request start from either the phone-entry screen or the
        // verification screen, whichever this presenter was built with.
        if (mVerifyCodeView != null) mVerifyCodeView.showProgress(true);
        if (mRegisterView != null) mRegisterView.showProgress(true);
        model.getRegisterCode(phone, deviceId);

    }


    @Override
    public void checkCode(String phone, String code, String deviceId, String deviceName) {
        // Only the IRegisterVerifyCodeView constructor sets mVerifyCodeView, so checkCode and
        // changePhone expect a presenter built from the verification screen.
        mVerifyCodeView.showProgress(true);
        model.checkCode(phone, code, deviceId, deviceName);
    }

    @Override
    public void setPassword(String name, String pwd, String code) {
        // Expects a presenter built from the ISettingPwdView constructor, the only one that sets
        // mSettingPwdView.
        mSettingPwdView.showProgress(true);
        model.setPassword(name, pwd, code);
    }

    @Override
    public void getChangePhoneCode(String phone) {
        model.getChangePhoneCode(phone);
    }

    @Override
    public void changePhone(String phone, String code, String pwd) {
        mVerifyCodeView.showProgress(true);
        model.changePhone(phone, code, pwd);
    }


    @Override
    public void getLoginCode(String phone) {
        if (mVerifyCodeView != null) mVerifyCodeView.showProgress(true);
        if (mRegisterView != null) mRegisterView.showProgress(true);
        model.getLoginCode(phone);
    }


    @Override
    public void onSendSuccess(String msg) {
        // The constructor used decides the target: a presenter built from IRegisterView has
        // mVerifyCodeView null and reports to the phone-entry screen, while one built from the
        // verification screen reports there.
        if (mVerifyCodeView == null) {
            mRegisterView.showProgress(false);
            mRegisterView.handlerSendSuccess(msg);
        } else {
            mVerifyCodeView.showProgress(false);
            mVerifyCodeView.handlerSendSuccess(msg);
        }

    }

    @Override
    public void onSendFailed(String msg) {
        if (mVerifyCodeView == null) {
            mRegisterView.showProgress(false);
            mRegisterView.handlerSendFailed(msg);
        } else {
            mVerifyCodeView.showProgress(false);
            mVerifyCodeView.handlerSendFailed(msg);
        }
    }

    @Override
    public void onVerifySuccess(User user) {
        mVerifyCodeView.handlerVerifySuccess(user);
    }

    @Override
    public void onVerifyFailed(String msg) {
        mVerifyCodeView.showProgress(false);
        mVerifyCodeView.handlerVerifyFailed(msg);
    }

    @Override
    public void onSetPasswordSuccess(User user) {
        mSettingPwdView.showProgress(false);
        mSettingPwdView.handlerSetSuccess(user);
    }

    @Override
    public void onSetPasswordFailed(String msg) {
        mSettingPwdView.showProgress(false);
        mSettingPwdView.handlerSetFailed(msg);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        mRegisterView = null;
        mSettingPwdView = null;
        mVerifyCodeView = null;
        model = null;
    }

}
