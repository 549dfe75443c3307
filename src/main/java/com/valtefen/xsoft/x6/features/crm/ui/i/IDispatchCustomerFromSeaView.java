package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Employee;

import java.util.ArrayList;

/**
 * The employee picker used to dispatch: the contact schema and the employees of a department.
 */
public interface IDispatchCustomerFromSeaView extends IBaseView {
    void handlerLoadContactSchemaSuccess(ContactResponse response);

    void handlerLoadContactSchemaFailed(String msg);

    void handlerLoadEmployeeSuccess(ArrayList<Employee> employees);

    void handlerLoadEmployeeFailed(String msg);
}
