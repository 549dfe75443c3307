/*
 * Connects the add-customer-record screen to its model. add turns on progress and forwards the
 * call's customer, order, times and duration to the model. The model reports back through the
 * single onResponse callback, which turns progress off and passes the success flag and message to
 * the view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.features.crm.model.AddCustomerRecordModel;
import com.valtefen.xsoft.x6.features.crm.model.IAddCustomerRecordModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IAddCustomerRecordView;

public class AddCustomerRecordPresenter implements IAddCustomerRecordPresenter, IAddCustomerRecordPresenter.OnAddCustomerRecordListener {

    private IAddCustomerRecordView view;
    private IAddCustomerRecordModel model;

    public AddCustomerRecordPresenter(IAddCustomerRecordView view) {
        this.view = view;
        // The presenter registers itself as the model's listener, so the model's result comes back
        // through onResponse.
        this.model = new AddCustomerRecordModel(this);
    }

    @Override
    public void add(long customerId, long orderId, String startTime, String endTime, int duration) {
        view.showProgress(true);
        model.add(customerId, orderId, startTime, endTime, duration);
    }

    @Override
    public void onResponse(boolean success, String message) {
        view.showProgress(false);
        view.handleResponse(success, message);
    }

    @Override
    public void onDestroy() {
        // The model gets a chance to clean up before both references are dropped.
        if (null != model) {
            model.onDestroy();
        }
        view = null;
        model = null;
    }
}
