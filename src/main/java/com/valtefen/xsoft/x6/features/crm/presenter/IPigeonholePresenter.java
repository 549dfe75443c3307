package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Archives or un-archives a customer.
 */
public interface IPigeonholePresenter extends IBasePresenter {
    void updatePigeonholeStatus(long customerId, int status);
}
