package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Reads and sets the WeChat binding of the account.
 */
public interface IWeChatBindPresenter extends IBasePresenter {
    void getWeChatBindState();

    void bindWeChat(String code);
}
