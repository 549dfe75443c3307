package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Recovers a customer team group.
 */
public interface IGroupRecoverPresenter extends IBasePresenter {
    void recoverGroupById(long groupId);
}
