/*
 * Receives either the unwrapped data and message, or an error description.
 */
package com.valtefen.xsoft.x6.http;

public interface OnHttpListener<T> {

    void onResponse(T data, String msg);

    void onErrorResponse(String error, boolean isUnauthorized, int status);
}
