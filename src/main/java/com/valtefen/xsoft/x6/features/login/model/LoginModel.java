/*
 * Logs a user in with phone and password, then signs the same user into the EMClient chat service,
 * reporting both stages to an OnLoginListener. The server reply is first handled on an IO thread:
 * the user is handed to MainApplication and the guide steps are saved as JSON in AppPreference. On
 * the main thread, the entered phone is then set on the user and loginEM starts the chat login.
 * The static loginEm holds the chat step so other models can share it, and the listener hears of
 * success only once that step finishes.
 */
package com.valtefen.xsoft.x6.features.login.model;

import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.login.presenter.OnLoginListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginModel extends BaseModel implements ILoginModel {

    private static final String TAG = "LoginModel";

    private OnLoginListener mListener;

    public LoginModel(OnLoginListener listener) {
        mListener = listener;
    }

    @Override
    public void login(final String mobileNumber, String password, String device, String os) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("phone", mobileNumber);
        map.put("pwd", password);
        map.put("device", device);
        map.put("os", os);
        Subscription subscription = AppRetrofitFactory.getApiService()
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<User>, HttpResponse<User>>() {
                    @Override
                    public HttpResponse<User> call(HttpResponse<User> respon) {
                        if (respon.getStatus() == 1) {
                            User user = respon.getData();
                            if (user != null) {
                                MainApplication.initLoginUser(user);
                                // Guide steps are stored as a JSON array. When the reply has no
                                // guide message or no steps, an empty list is written, which Gson
                                // turns into [], so steps from an earlier login are overwritten
                                // either way.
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
                    public void onResponse(final User user, String resultMsg) {
                        // A good status with no user body is still treated as a failure, with a
                        // fixed message and status 1.
                        if (user == null) {
                            mListener.onLoginFailed("登录失败!", 1);
                        } else {
                            // The phone comes from the number typed in, not from the reply.
                            user.setPhone(mobileNumber);
                            loginEM(user);
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onLoginFailed(errorMsg, httpResponseStatus);
                    }
                });
        putCall("login", subscription);
    }

    @Override
    public void loginEM(final User user) {
        loginEm(user, mListener);
    }

    /**
     * Static so other models can run the same chat login with their own listener. The listener may
     * be null: the chat login and the loading of groups and conversations still happen, but
     * nothing is reported and the nickname is not updated.
     */
    public static void loginEm(final User user, final OnLoginListener listener) {
            EMClient.getInstance().login(user.getEmUsername(), user.getEmPassword(), new EMCallBack() {

                @Override
                public void onSuccess() {
                    // 加载所有会话到内存
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // Groups and conversations are loaded into memory before the listener is told
                    // of success.
                    EMClient.getInstance().chatManager().loadAllConversations();
                    if (listener != null) {
                        listener.onLoginSuccess(user);
                        // The chat nickname falls back to the chat username when the user's name
                        // is null or empty; for example, an empty name with username u1 sets the
                        // nick to u1.
                        String nickname = user.getName();
                        if (TextUtils.isEmpty(nickname)) {
                            nickname = user.getEmUsername();
                        }
                        EMClient.getInstance().updateCurrentUserNick(nickname);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    if (listener != null) {
                        // Known chat error codes are swapped for fixed messages, and any other
                        // code keeps the message from the SDK. All of them are reported with
                        // status 0.
                        switch (code) {
                            case 101:
                            case 102:
                                message = "环信账号或密码错误！";
                                break;
                            case 200:
                                // Code 200 is treated as success: onSuccess runs the same loading
                                // and reporting, and the return skips the failure report below.
                                onSuccess();
                                return;
                            case 204:
                                message = "环信账号不存在！";
                                break;
                            case 300:
                            case 301:
                            case 302:
                            case 303:
                                message = "环信服务器链接失败！";
                                break;
                            default:
                                break;
                        }
                        listener.onLoginFailed(message, 0);
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
