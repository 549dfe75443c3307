/*
 * Unchecked exception carrying a parsed HttpResponse, so an Rx subscriber's onError can read its
 * status and message.
 */
package com.valtefen.xsoft.x6.http;

import android.support.annotation.NonNull;

import com.android.common.entity.HttpResponse;

public class RxHttpException extends RuntimeException {
    private HttpResponse<?> response;

    public RxHttpException(@NonNull HttpResponse<?> response) {
        this.response = response;
    }

    public HttpResponse response() {
        return response;
    }
}
