/*
 * Passes phone record requests straight to a PhoneRecordsModel it creates itself. With no view and
 * no listener, nothing comes back through this presenter, and onDestroy only releases the model.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.features.crm.model.IPhoneRecordsModel;
import com.valtefen.xsoft.x6.features.crm.model.PhoneRecordsModel;

import java.util.Date;

public class PhoneRecordsPresenter implements IPhoneRecordsPresenter {

    private IPhoneRecordsModel model;

    public PhoneRecordsPresenter() {
        // The model is built without a listener argument, unlike the presenters here that pass
        // themselves.
        model = new PhoneRecordsModel();
    }

    @Override
    public void addCustomerPhoneRecord(
            long customerId, int direction, Date startTime, Date endTime, boolean showBindPhoneDialog) {

        model.addCustomerPhoneRecord(customerId, direction, startTime, endTime, showBindPhoneDialog);
    }

    @Override
    public void onDestroy() {

        if (model != null)
            model.onDestroy();
    }
}
