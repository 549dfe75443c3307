/*
 * Reads whether the current account is bound to WeChat, and binds it using an authorization code,
 * passing each result or error to the listener given at construction. onDestroy clears that
 * listener. The two bind-state callbacks check for this and return early once it is gone.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.crm.listener.OnWeChatListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;

import java.util.HashMap;
import java.util.Map;

public class WeChatBindModel implements IWeChatBindModel {
    private OnWeChatListener mListener;

    public WeChatBindModel(OnWeChatListener listener){
        this.mListener = listener;
    }

    @Override
    public void onDestroy() {
        // Clearing the listener is what makes the bind-state callbacks do nothing after teardown.
        mListener = null;
    }

    @Override
    public void getWeChatBindState() {
        AppRetrofitFactory.getApiService().getWeChatBindState().enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object result, String errorMsg) {
                if(mListener == null) return;
                // A reply that is not a Map triggers no listener call at all.
                if(result instanceof Map){
                    // The bind flag is read as a Double. Exactly 0.0 means not bound; any other
                    // value, e.g. 1.0, means bound.
                    if(((Double) ((Map) result).get("bind")).doubleValue() == 0.0){
                        mListener.onGetBindStateSuccess(false);
                    }else{
                        mListener.onGetBindStateSuccess(true);
                    }
                }
            }
            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                if(mListener == null) return;
                mListener.onGetBindStateFailed(errorMsg);
            }
        });
    }

    @Override
    public void bindWeChat(String authCode) {
        Map<String, Object> map = new HashMap<>();
        // The authorization code is sent under the key "code".
        map.put("code", authCode);
        AppRetrofitFactory.getApiService().bindWeChat(map)
                .enqueue(new OnHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object result, String errorMsg) {
                        // The raw reply object is handed on unchanged; interpreting it is left to
                        // the listener.
                        mListener.onBindWeChatSuccess(result);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mListener.onBindWeChatFailed(errorMsg);
                    }
                });
    }
}
