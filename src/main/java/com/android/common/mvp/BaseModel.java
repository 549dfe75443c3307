/*
 * Keeps a listener and a map of pending Retrofit calls or RxJava subscriptions keyed by tag, so
 * that a model can cancel its requests when it is torn down. putCall registers each request, and
 * onDestroy cancels all of them and drops both the map and the listener.
 */
package com.android.common.mvp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Subscription;

/**
 *
 * 基类 Model，继承实现其{@link BaseModel#onDestroy()}方法，对{@link #calls}中的网络请求或者rx订阅进行取消，防止内存溢出
 * @param <T> 监听器类型
 */
public abstract class BaseModel<T> implements IBaseModel {

    public T mListener;

    private Map<String, Object> calls = new HashMap<>();

    public BaseModel() {

    }

    public BaseModel(T mListener) {
        this.mListener = mListener;
    }

    /**
     * Only one request stays live per tag, because whatever was stored under the same tag is
     * cancelled first. Stored objects that are neither a Call nor a Subscription are kept but
     * never cancelled.
     */
    protected final void putCall(String tag, Object call) {
        Object old = calls.get(tag);
        if (old != null) {
            if (old instanceof retrofit2.Call) {
                retrofit2.Call oldCall = (Call) old;
                oldCall.cancel();
            } else if (old instanceof Subscription) {
                Subscription subscription = (Subscription) old;
                subscription.unsubscribe();
            }
        }

        calls.put(tag, call);
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<String, Object> entry : calls.entrySet()) {
            Object call = entry.getValue();
            if (call instanceof retrofit2.Call) {
                retrofit2.Call retrofitCall = (retrofit2.Call) call;
                retrofitCall.cancel();
            } else if (call instanceof Subscription) {
                ((Subscription) call).unsubscribe();
            }
        }

        calls.clear();
        // The map is null after this, so putCall must not be called once the model is destroyed.
        calls = null;
        mListener = null;
    }
}
