/*
 * Presenter contract, plus the listener through which its result comes back as a success flag and
 * a message.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Saves a visit record of a customer.
 */
public interface IAddCustomerRecordPresenter extends IBasePresenter {
    void add(long customerId, long orderId, String startTime, String endTime, int duration);

    interface OnAddCustomerRecordListener {
        void onResponse(boolean success, String msg);
    }
}
