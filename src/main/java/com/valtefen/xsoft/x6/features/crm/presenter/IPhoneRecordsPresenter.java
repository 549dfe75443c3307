/*
 * Declares a request that records a customer phone call by direction and start and end time.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

import java.util.Date;

public interface IPhoneRecordsPresenter extends IBasePresenter {

    public void addCustomerPhoneRecord(
            long customerId, int direction, Date startTime, Date endTime, boolean showBindPhoneDialog);
}
