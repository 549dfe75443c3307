/*
 * The four interfaces form the trial login's chain: the view calls the presenter, the presenter
 * forwards each step to the model with the same arguments in the same order, and the model answers
 * through OnExperienceLoginListener. The presenter's deviceId and deviceName arrive at the model
 * as device and os.
 */
package com.valtefen.xsoft.x6.features.login.ui.i;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.presenter.OnLoginListener;
import com.android.common.mvp.IBaseModel;
import com.android.common.mvp.IBasePresenter;
import com.android.common.mvp.IBaseView;

/**
 * 体验登录: the view, presenter, model and listener of the trial login. The server answers a code
 * request with "approval"; 0 means the phone must first apply for a trial.
 */
public interface ExperienceLoginContact {

    interface IExperienceLoginView extends IBaseView {

        void handleGetVerificationCode(int approval, String message);

        /**
         * The argument order here is message then approval, the reverse of
         * handleGetVerificationCode.
         */
        void handelGetVerificationCodeFailed(String msg, int approval);

        void handleLoginSuccess(User user);

        void handleLoginFailed(String message, int approval);

        void handleVerifyCode(boolean success, String message);
    }

    interface IExperienceLoginPresenter extends IBasePresenter {

        void getVerificationCode(String phone);

        void verifyCode(String phone, String code);

        /**
         * Unlike verifyCode, this sends the device with the code.
         */
        void login(String phone, String code, String deviceId, String deviceName);
    }

    interface IExperienceLoginModel extends IBaseModel {

        void getVerificationCode(String mobileNumber);

        void login(String mobileNumber, String verificationCode, String device, String os);

        void verifyCode(String mobileNumber, String verificationCode);
    }

    /**
     * Login results come through the inherited onLoginSuccess and onLoginFailed.
     */
    interface OnExperienceLoginListener extends OnLoginListener {

        void onGetVerificationCode(int approval, String msg);

        void onGetVerificationCodeFailed(String msg, int statusCode);

        void onVerifyCode(boolean isCorrect, String msg);
    }
}
