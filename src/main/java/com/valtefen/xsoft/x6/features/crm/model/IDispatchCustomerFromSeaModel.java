/*
 * Declares loading a business's contact schema and one department's employees, as implemented by
 * DispatchCustomerFromSeaModel.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface IDispatchCustomerFromSeaModel extends IBaseModel {
    void getContactSchema(long businessId);

    void getEmployee(long businessId, long specialistDepartmentId, String specialistDepartment);
}
