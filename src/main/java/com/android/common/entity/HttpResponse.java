package com.android.common.entity;

import com.google.gson.annotations.Expose;

/**
 * Envelope of every server answer: status 1 means success, msg is the server's message and data
 * the payload. HttpResponseDeserializer reads these three fields by reflection, so the class
 * keeps no other field.
 */
public class HttpResponse<T> {

    @Expose
    private int status;

    @Expose
    private String msg;

    @Expose
    private T data;

    public HttpResponse() {
    }

    public HttpResponse(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public HttpResponse(int status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
