package com.valtefen.xsoft.x6.features.crm.ui.i;

/**
 * A screen that deletes a customer.
 */
public interface IDeleteCustomerView {
    void showProgressDialog(boolean show);

    void handlerDelete(boolean success, String msg);
}
