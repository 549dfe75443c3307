package com.valtefen.xsoft.x6.features.crm.listener;

/**
 * Results of the WeChat binding calls.
 */
public interface OnWeChatListener {
    void onGetBindStateSuccess(boolean bound);

    void onGetBindStateFailed(String msg);

    void onBindWeChatSuccess(Object data);

    void onBindWeChatFailed(String msg);
}
