package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Loads the contact schema and the employees to dispatch to.
 */
public interface IDispatchCustomerFromSeaPresenter extends IBasePresenter {
    void getContactSchema(long schemaId);

    void getEmployee(long departmentId, long uid, String position);
}
