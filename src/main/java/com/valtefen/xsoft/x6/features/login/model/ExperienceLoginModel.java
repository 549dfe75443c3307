/*
 * Runs the trial-login flow for a phone number: request a code, optionally check it, then log in
 * with it. Each step builds a small form map, subscribes on an IO thread and reports to the
 * listener held by BaseModel on the main thread. login first stores the returned user through
 * MainApplication on the IO thread. It then reuses LoginModel.loginEm, so a good server reply
 * continues into the EMClient chat login before the listener hears of success. Each subscription
 * is kept with putCall.
 */
package com.valtefen.xsoft.x6.features.login.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.ui.i.ExperienceLoginContact;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 体验登录
 *
 */

public class ExperienceLoginModel extends BaseModel<ExperienceLoginContact.OnExperienceLoginListener>
        implements ExperienceLoginContact.IExperienceLoginModel {

    /**
     * Hands the listener to BaseModel; the callbacks below read it back as the inherited
     * mListener.
     */
    public ExperienceLoginModel(ExperienceLoginContact.OnExperienceLoginListener listener) {
       super(listener);
    }

    @Override
    public void getVerificationCode(String mobileNumber) {
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", mobileNumber);
        Subscription subscription = AppRetrofitFactory.getApiService()
                .getExperienceVerificationCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<HashMap<String, Integer>>() {
                    @Override
                    public void onResponse(HashMap<String, Integer> resp, String resultMsg) {
                        // A null body counts as failure and passes 1 as the status argument.
                        // Otherwise the approval value is forwarded, and it is null when the map
                        // lacks that key.
                        if (resp != null) {
                            mListener.onGetVerificationCode(resp.get("approval"), resultMsg);
                        } else {
                            mListener.onGetVerificationCodeFailed(resultMsg, 1);
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onGetVerificationCodeFailed(errorMsg, httpResponseStatus);
                    }
                });
        putCall("getVerificationCode", subscription);
    }

    @Override
    public void login(final String mobileNumber, String verificationCode, String device, String os) {
        // Same form as the password login, but with the code in place of a password, sent to the
        // registerCheckCode request.
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("phone", mobileNumber);
        map.put("code", verificationCode);
        map.put("device", device);
        map.put("os", os);
        Subscription subscription = AppRetrofitFactory.getApiService()
                .registerCheckCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<User>, HttpResponse<User>>() {
                    @Override
                    public HttpResponse<User> call(HttpResponse<User> respon) {
                        // Runs on the IO thread before the main-thread callback, so the user is
                        // already handed to MainApplication when onResponse starts. Unlike
                        // LoginModel.login, no guide steps are saved here.
                        if (respon.getStatus() == 1) {
                            User user = respon.getData();
                            if (user != null) {
                                MainApplication.initLoginUser(user);
                            }
                        }
                        return respon;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<User>() {
                    @Override
                    public void onResponse(final User user, String resultMsg) {
                        if (user == null) {
                            // A good status with no user body is still reported as a failure, with
                            // a fixed message and status 1.
                            mListener.onLoginFailed("登录失败!", 1);
                        } else {
                            // The phone is set from the number the user entered, not taken from
                            // the reply, before the chat login runs.
                            user.setPhone(mobileNumber);
                            // Through LoginModel's static helper, success is reported only after
                            // the chat login succeeds, and chat errors arrive through
                            // onLoginFailed with status 0.
                            LoginModel.loginEm(user, mListener);
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onLoginFailed(errorMsg, httpResponseStatus);
                    }
                });
        putCall("checkCode", subscription);
    }

    @Override
    public void verifyCode(String mobileNumber, String verificationCode) {
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", mobileNumber);
        map.put("code", verificationCode);
        Subscription subscription = AppRetrofitFactory.getApiService()
                .verifyExperienceCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<String>() {
                    @Override
                    public void onResponse(String s, String resultMsg) {
                        // Any successful reply means the code matched; the body s is ignored and
                        // only the server message is passed on.
                        mListener.onVerifyCode(true, resultMsg);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        // Errors reuse the same callback with false, and the error text takes the
                        // place of the server message.
                        mListener.onVerifyCode(false, errorMsg);

                    }
                });
        putCall("getVerificationCode", subscription);
    }
}
