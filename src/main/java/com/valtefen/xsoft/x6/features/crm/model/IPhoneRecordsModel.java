/*
 * Declares recording a customer phone call with a state, incomeTime, outTime and a local-call
 * flag.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

import java.util.Date;

public interface IPhoneRecordsModel extends IBaseModel {
    void addCustomerPhoneRecord(long customerId, int state, Date incomeTime, Date outTime, boolean isLocalCall);
}
