package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * The WeChat binding of the account: its state and the bind result.
 */
public interface IWeChatBindView extends IBaseView {
    void handlerGetBindStateSuccess(boolean bound);

    void handlerGetBindStateFailed(String msg);

    void handlerBindWeChatSuccess(Object data);

    void handlerBindWeChatFailed(String msg);
}
