/*
 * Signs the user out of the app server through a Retrofit call and out of the Hyphenate chat
 * client. Only the server result is reported to the listener. Unlike the sibling models it keeps
 * its own reference to the pending call rather than extending BaseModel, and onDestroy cancels
 * that call.
 */
package com.valtefen.xsoft.x6.features.my.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.my.presenter.OnLogoutListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import retrofit2.Call;

public class LogoutModel implements ILogoutModel {

    private OnLogoutListener mListener;

    /**
     * Holds only the most recent logout call; an earlier one still running is no longer tracked or
     * cancelled.
     */
    private Call mLogoutCall;

    public LogoutModel(OnLogoutListener listener) {
        mListener = listener;
    }


    @Override
    public void logout() {
        Call<HttpResponse<Object>> call = AppRetrofitFactory
                .getApiService()
                .logout();
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String message) {
                mListener.onLogout();
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onLogoutFailed(message);
            }
        });
        mLogoutCall = call;
    }

    @Override
    public void logoutEm() {
        // Runs apart from the server logout; all three callbacks are empty, so no outcome of this
        // step reaches the listener.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void onDestroy() {
        if (mLogoutCall != null)
            mLogoutCall.cancel();
        mListener = null;
        mLogoutCall = null;
    }

}
