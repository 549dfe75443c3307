/*
 * Handles the account flows built around verification codes, reporting each to one
 * OnRegisterListener. These are requesting a registration, change-phone or login code, checking a
 * registration code, setting a password and changing the phone number. getRegisterCode uses a
 * plain Retrofit Call with enqueue; the other methods use RxJava chains that subscribe on an IO
 * thread and deliver on the main thread. The chains that change account state first write to local
 * storage in a map step on the IO thread, so the data is saved before the listener is called.
 * checkCode stores the login user and guide steps; setPassword and changePhone store the user's
 * new nickname or phone. Every request is kept with putCall, and onDestroy drops the listener.
 */
package com.valtefen.xsoft.x6.features.login.model;

import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.presenter.OnRegisterListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterModel extends BaseModel implements IRegisterModel {

    private OnRegisterListener mListener;

    public RegisterModel(OnRegisterListener listener) {
        // The listener is used by every callback below and is cleared in onDestroy.
        mListener = listener;
    }

    /**
     * 获取注册验证码
     *
     * @param mobileNumber
     */
    @Override
    public void getRegisterCode(String mobileNumber, String deviceId) {
        // The device id is sent along with the phone. The reply body is ignored, and only the
        // server message reaches onSendSuccess.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("phone", mobileNumber);
        map.put("deviceid", deviceId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().getRegisterCode(map);
        call.enqueue(new OnHttpResponseListener<Object>() {

            @Override
            public void onResponse(Object o, String resultMsg) {
                mListener.onSendSuccess(resultMsg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                mListener.onSendFailed(errorMsg);
            }
        });
        // Kept after enqueue, so the request is already running when it is stored.
        putCall("getRegisterCode", call);
    }

    /**
     * 校验验证码
     *
     * @param mobileNumber     账号
     * @param validationNumber 验证码
     */
    @Override
    public void checkCode(final String mobileNumber, String validationNumber, String device, String os) {
        // Uses the same registerCheckCode request as the trial login. A matching code therefore
        // also returns a user, who is handed to MainApplication with the guide steps saved, as in
        // LoginModel.login.
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("phone", mobileNumber);
        map.put("code", validationNumber);
        map.put("device", device);
        map.put("os", os);
        Subscription subscription = AppRetrofitFactory.getApiService()
                .registerCheckCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<User>, HttpResponse<User>>() {
                    @Override
                    public HttpResponse<User> call(HttpResponse<User> respon) {
                        if (respon.getStatus() == 1) {
                            User user = respon.getData();
                            if (user != null) {
                                MainApplication.initLoginUser(user);
                                // As in LoginModel, missing guide data writes an empty JSON list,
                                // so steps from an earlier login are overwritten.
                                if (user.getGuide_msg() != null && user.getGuide_msg().getGuide_step() != null) {
                                    AppPreference.getInstance().setKeyGuide(new Gson().toJson(user.getGuide_msg().getGuide_step()));
                                } else {
                                    AppPreference.getInstance().setKeyGuide(new Gson().toJson(new ArrayList<String>()));
                                }
                            }
                        }
                        return respon;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<User>() {
                    @Override
                    public void onResponse(User user, String resultMsg) {
                        // Unlike the login flows, no null check is made: the user is passed on as
                        // the reply gave it, null included, and no chat login follows.
                        mListener.onVerifySuccess(user);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onVerifyFailed(errorMsg);
                    }
                });
        putCall("checkCode", subscription);
    }

    @Override
    public void setPassword(String name, String password, String code) {

        // The map is sized for all three possible entries, although code may be left out.
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("un", name);
        map.put("pwd", password);
        // TextUtils.isEmpty also covers null, so a call with no code sends only un and pwd.
        if(!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        Subscription subscription = AppRetrofitFactory.getApiService()
                .setPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<User>, HttpResponse<User>>() {
                    @Override
                    public HttpResponse<User> call(HttpResponse<User> respon) {
                        // On success the stored login user, if there is one, gets the new name, if
                        // one was sent, as nickname and is saved before the listener runs. If no
                        // user is stored, only the server changes.
                        if (respon.getStatus() == 1) {
                            User loginUser = DaoHelper.getUserDao().getLoginUser();
                            if(loginUser != null && name != null) {
                                loginUser.setNickname(name);
                                DaoHelper.getUserDao().update(loginUser);
                            }
                        }
                        return respon;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<User>() {
                    @Override
                    public void onResponse(User user, String resultMsg) {
                        // The listener gets the user from the reply, not the locally updated one.
                        mListener.onSetPasswordSuccess(user);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onSetPasswordFailed(errorMsg);
                    }
                });

        putCall("setPassword", subscription);
    }

    @Override
    public void getChangePhoneCode(String mobileNumber) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("phone", mobileNumber);
        // Same shape as getLoginCode but a different request. Success and failure share
        // onSendSuccess and onSendFailed with the other code requests, so the listener cannot tell
        // them apart by callback.
        Subscription subscription = AppRetrofitFactory.getApiService().getChangePhoneCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String resultMsg) {
                        mListener.onSendSuccess(resultMsg);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onSendFailed(errorMsg);
                    }
                });
        putCall("getChangePhoneCode", subscription);
    }

    /**
     * 更换手机号修改
     */
    @Override
    public void changePhone(final String mobileNumber, String code, String pwd) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("phone", mobileNumber);
        map.put("code", code);
        map.put("pwd", pwd);
        Subscription subscription = AppRetrofitFactory.getApiService().changePhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<Object>, HttpResponse<Object>>() {
                    @Override
                    public HttpResponse<Object> call(HttpResponse<Object> objectHttpResponse) {
                        // Runs on the IO thread. The stored login user takes the new phone only
                        // when the status is 1 and a user is stored; otherwise only the server's
                        // answer is passed on.
                        if (objectHttpResponse.getStatus() == 1) {
                            User loginUser = DaoHelper.getUserDao().getLoginUser();
                            if(loginUser != null) {
                                loginUser.setPhone(mobileNumber);
                                DaoHelper.getUserDao().update(loginUser);
                            }
                        }
                        return objectHttpResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String resultMsg) {
                        // The reply carries no user, so success is reported through
                        // onVerifySuccess with null, and listeners must accept a null user here.
                        mListener.onVerifySuccess(null);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        // Failure shares onVerifyFailed with checkCode.
                        mListener.onVerifyFailed(errorMsg);
                    }
                });
        putCall("getChangePhoneCode", subscription);
    }

    @Override
    public void getLoginCode(String mobileNumber) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("phone", mobileNumber);
        // Only the phone is sent. The outcome comes back through the same send callbacks as the
        // registration and change-phone code requests.
        Subscription subscription = AppRetrofitFactory.getApiService().getLoginCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String resultMsg) {
                        mListener.onSendSuccess(resultMsg);
                    }
                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onSendFailed(errorMsg);
                    }
                });
        putCall("getLoginCode", subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

}
