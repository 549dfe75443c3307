/*
 * Success and failure callbacks for two loads: the contact schema arrives as a ContactResponse and
 * the employees as a list.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Employee;

import java.util.ArrayList;

/**
 * Results of the contact schema and employee calls.
 */
public interface OnDispatchCustomerFromSeaListener {
    void getContactSchemaSuccess(ContactResponse response);

    void getContactSchemaFailed(String msg);

    void getEmployeeSuccess(ArrayList<Employee> employees);

    void getEmployeeFailed(String msg);
}
