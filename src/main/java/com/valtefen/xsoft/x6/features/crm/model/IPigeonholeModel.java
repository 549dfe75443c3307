/*
 * Declares updating a customer's archive status with an int code.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface IPigeonholeModel extends IBaseModel {
    void updatePigeonholeStatus(long customerId, int ArchiveStatus);
}
