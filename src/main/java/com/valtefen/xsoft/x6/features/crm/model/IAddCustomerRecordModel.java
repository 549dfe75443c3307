/*
 * Declares adding a record to a customer, with salesman, content and a type code.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface IAddCustomerRecordModel extends IBaseModel {
    void add(long customerId, long salesman, String salesmanName, String content, int type);
}
