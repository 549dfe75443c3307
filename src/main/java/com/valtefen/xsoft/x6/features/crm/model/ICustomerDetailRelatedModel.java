/*
 * Declares getEveluateScore for a customer id and loading the user-defined form.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface ICustomerDetailRelatedModel extends IBaseModel {
    void getEveluateScore(int customerId);

    void getUserDefinedForm();
}
