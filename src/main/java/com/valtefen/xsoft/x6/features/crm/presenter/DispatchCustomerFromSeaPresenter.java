/*
 * Presenter for dispatching customers from the sea. It loads a contact schema by id, and employees
 * by department, user and position, turning progress on before each call. The model, built with
 * this as its listener, answers through four callbacks. Each callback hides progress and passes
 * the result or error to the view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.crm.model.DispatchCustomerFromSeaModel;
import com.valtefen.xsoft.x6.features.crm.model.IDispatchCustomerFromSeaModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchCustomerFromSeaView;

import java.util.ArrayList;

/**
 * 公海池分发的业务逻辑处理类.
 */

public class DispatchCustomerFromSeaPresenter implements IDispatchCustomerFromSeaPresenter, OnDispatchCustomerFromSeaListener {

    private IDispatchCustomerFromSeaModel model;
    private IDispatchCustomerFromSeaView view;

    public DispatchCustomerFromSeaPresenter(IDispatchCustomerFromSeaView view) {
        this.view = view;
        model = new DispatchCustomerFromSeaModel(this);
    }


    @Override
    public void getContactSchema(long schemaid) {
        view.showProgress(true);
        // Progress stays visible until getContactSchemaSuccess or getContactSchemaFailed runs.
        model.getContactSchema(schemaid);
    }

    @Override
    public void getEmployee(long departmentid, long uid, String position) {
        view.showProgress(true);
        model.getEmployee(departmentid, uid, position);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            // The model is released before both references are cleared, and the null check makes a
            // repeat call harmless.
            model.onDestroy();
        }
        view = null;
        model = null;
    }

    @Override
    public void getContactSchemaSuccess(ContactResponse result) {
        view.showProgress(false);
        // Progress is hidden before the view handles the data, so the handler runs with the
        // indicator already gone.
        view.handlerLoadContactSchemaSuccess(result);
    }

    @Override
    public void getContactSchemaFailed(String info) {
        view.showProgress(false);
        view.handlerLoadContactSchemaFailed(info);
    }

    @Override
    public void getEmployeeSuccess(ArrayList<Employee> employees) {
        view.showProgress(false);
        view.handlerLoadEmployeeSuccess(employees);
    }

    @Override
    public void getEmployeeFailed(String info) {
        view.showProgress(false);
        view.handlerLoadEmployeeFailed(info);
    }
}
