/*
 * Declares reading the current bind state and binding with a code string.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

/**
 * 微信绑定相关的Model层。
 */
public interface IWeChatBindModel extends IBaseModel {

    void getWeChatBindState();

    void bindWeChat(String code);
}
