/*
 * Declares the callbacks for loading employees: either the resulting Employee list or a failure
 * message. IContactsListView inherits them.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IEmployeeView extends IBaseView{
    void handlerLoadEmployee(ArrayList<Employee> employeeArrayList);

    void handlerLoadEmployeeFailed(String msg);
}
