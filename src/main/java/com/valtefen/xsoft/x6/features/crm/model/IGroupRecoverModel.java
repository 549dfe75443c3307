/*
 * Declares one call that recovers a customer's group by customer id.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface IGroupRecoverModel extends IBaseModel {
    void recoverGroupById(long customerId);
}
