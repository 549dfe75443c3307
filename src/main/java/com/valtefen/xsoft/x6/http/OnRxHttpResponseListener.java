/*
 * Acts as the RxJava subscriber counterpart of OnHttpResponseListener. Each emitted envelope goes
 * through the same onSuccess status check, and errors are sorted by type into OnHttpListener
 * calls.
 */
package com.valtefen.xsoft.x6.http;

import android.util.Log;

import com.android.common.entity.HttpResponse;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class OnRxHttpResponseListener<T> extends Subscriber<HttpResponse<T>> implements OnHttpListener<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // 服务器错误，如登录密码错误；网络错误，服务器地址错误、网络断开
        if (throwable instanceof HttpException) {
            // HTTP errors reuse OnHttpResponseListener's error-body parsing, which also logs the
            // user out on 401, and they report status 0.
            String message = OnHttpResponseListener.onError(((HttpException) throwable).response());
            onErrorResponse(message, false, 0);
        } else if (throwable instanceof RxHttpException) {
            // An RxHttpException whose envelope status is non-zero reaches onResponse with null
            // data and the message; a zero status goes to onErrorResponse.
            HttpResponse<?> httpResponse = ((RxHttpException) throwable).response();
            int status = httpResponse.getStatus();
            if (status != 0) {
                onResponse(null, httpResponse.getMsg());
            } else {
                onErrorResponse(httpResponse.getMsg(), false, status);

            }
        } else {
            onErrorResponse(OnHttpResponseListener.getErrorString(throwable), false, -1);
        }

        Log.w("OnRxHttpResponseL", "", throwable);
    }

    @Override
    public void onNext(HttpResponse<T> response) {
        OnHttpResponseListener.onSuccess(response, this);
    }
}
