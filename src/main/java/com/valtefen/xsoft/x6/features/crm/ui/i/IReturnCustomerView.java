package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * Returning a customer to the sea.
 */
public interface IReturnCustomerView extends IBaseView {
    void handlerReturnCustomer(boolean success, String msg);
}
