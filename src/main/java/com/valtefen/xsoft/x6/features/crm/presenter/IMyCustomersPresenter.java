/*
 * Declares the my-customers presenter and the OnCustomerListListener through which a model returns
 * customer pages, stages, and the outcome of deleting or returning a customer. getCustomerList has
 * three overloads. The first takes a group and page only, the second adds a query string, and the
 * third adds stage and genre lists, a sort value and an input value.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.android.common.mvp.IBasePresenter;

import java.util.ArrayList;

public interface IMyCustomersPresenter extends IBasePresenter {

    public interface OnCustomerListListener {

        public void onLoad(ArrayList<Customer> data);

        public void onLoadCustomerFailed(String errorMsg, boolean isNetworkError);

        public void onDelete(boolean isSuccess, String errorMsg);

        public void onReturnCustomer(boolean isSuccess, String msg);

        public void onLoadStages(ArrayList<CustomerStatus> stageList);

        public void onLoadStagesFailed(String msg);
    }

    public void getCustomerList(long groupId, int pageNum);

    public void getCustomerList(String inputQuery, long groupId, int pageNum);

    public void getCustomerList(ArrayList<CustomerStatus> checkStageList, ArrayList<CustomerStatus> checkGenreList, String sortValue, String inputValue, long groupId, int pageNum);

    public void getStages();

    public void returnCustomer(long customerId, String inputValue);

    public void delete(long customerId);
}
