/*
 * Adapts Retrofit callbacks that carry an HttpResponse envelope to OnHttpListener. HTTP 200 and
 * 304 pass to onSuccess, which checks the envelope's status, where 1 means success. Other HTTP
 * codes and transport failures become error text through onError and getErrorString. The Rx
 * subscriber also uses these static helpers, so both paths report results the same way.
 */
package com.valtefen.xsoft.x6.http;

import android.util.Log;

import com.valtefen.xsoft.x6.MainApplication;
import com.android.common.BaseApplication;
import com.android.common.entity.HttpResponse;
import com.android.common.util.JsonUtil;
import com.android.common.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OnHttpResponseListener<T> implements Callback<HttpResponse<T>>, OnHttpListener<T> {

    @Override
    public final void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        // Canceled calls report nothing to the listener.
        if (call.isCanceled()) {
            return;
        }

        /*
         * 判断条件只留200与304二种可能, 其它视作错误
         */
        int status = response.code();
        if (status == 200 || status == 304) {
            onSuccess(response.body(), this);
        } else {
            // 401与403视作未授权
            onErrorResponse(onError(response), status == 403 || status == 401, status);
        }
    }

    @Override
    public final void onFailure(Call<HttpResponse<T>> call, Throwable throwable) {
        if (call.isCanceled()) {
            return;
        }

        // Transport failures carry status -1, which sets them apart from HTTP codes.
        onErrorResponse(getErrorString(throwable), false, -1);
        Log.w("OnHttpResponseListener", "", throwable);
    }

    public static String onError(int status) {
        String error = "服务器连接失败";
        switch (status) {
            case 401:
                // A 401 also logs the user out before the text is returned, so any caller of this
                // helper triggers that side effect.
                MainApplication.logout(true);
                error = "未授权";
                break;
            case 404:
                error = "请求地址错误";
                break;
            case 500:
                error = "服务器内部错误";
                break;
            default:
                break;
        }

        return error;
    }

    /**
     * Starts from the text for the HTTP code, and uses the msg of the error body instead when it
     * parses as an HttpResponse. The finally closes the body whether parsing returns or throws.
     */
    public static String onError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        String error = onError(response.code());

        try {
            /*
             * 未报错但是不成功的请求建议返回HttpResponse类型数据,避免此处解析异常
             */
            @SuppressWarnings("unchecked")
            HttpResponse<Object> httpResponse = (HttpResponse<Object>) JsonUtil
                    .json2Bean(errorBody.charStream(), new TypeToken<HttpResponse<Object>>() {
                    }.getType());
            if (httpResponse != null) {
                // The server's message replaces the default even when it is null.
                error = httpResponse.getMsg();
            }
        } finally {
            try {
                errorBody.close();
            } catch (Exception e) {
                Log.w("http", "Exception when closing response body", e);
            }
        }

        return error;
    }

    public static String getErrorString(Throwable throwable) {
        String message;
        String defaultMsg = "数据加载失败";
        // An offline device is told apart from an unreachable server by checking connectivity when
        // the error is handled.
        if (throwable instanceof SocketTimeoutException) {
            message = "连接服务器超时";
        } else if (throwable instanceof ConnectException) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
                message = "当前网络不可用";
            } else {
                message = "服务器连接失败";
            }
        } else {
            message = defaultMsg;
        }

        return message;
    }

    public static <T> void onSuccess(HttpResponse<T> response, OnHttpListener<T> listener) {
        if (response == null) {
            // A missing body is treated as success with null data and a null message.
            response = new HttpResponse<>(1, null, null);
        }
        int status = response.getStatus();
        // Example: envelope status 0 with msg "x" calls onErrorResponse("x", false, 0), while
        // status 1 passes data and msg to onResponse.
        if (status != 1) {
            listener.onErrorResponse(response.getMsg(), false, status);
        } else {
            listener.onResponse(response.getData(), response.getMsg());
        }
    }
}
