package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;

import java.util.ArrayList;

/**
 * The list of my customers and the stages of its filter.
 */
public interface IMyCustomersView extends IDeleteCustomerView, IBaseView {
    void handlerLoad(ArrayList<Customer> customers);

    void handlerLoadCustomerFailed(String msg, boolean isNetworkError);

    void handlerLoadStages(ArrayList<CustomerStatus> stages);

    void handlerLoadFailed(String msg);
}
