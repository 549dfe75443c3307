/*
 * Serves the customer list, customer return and customer deletion to whichever view it was built
 * with. It forwards each request to MyCustomersModel and turns the model's OnCustomerListListener
 * callbacks into progress changes and view handler calls. Each constructor fills only the view
 * fields it is given, so a request works only on a presenter built for the view that request uses.
 * List and stage calls need the IMyCustomersView constructor, returnCustomer needs the
 * IReturnCustomerView one, and delete needs either the list or the delete-view constructor.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.features.crm.model.IMyCustomersModel;
import com.valtefen.xsoft.x6.features.crm.model.MyCustomersModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDeleteCustomerView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IMyCustomersView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IReturnCustomerView;

import java.util.ArrayList;

public class MyCustomersPresenter implements IMyCustomersPresenter.OnCustomerListListener, IMyCustomersPresenter {

    private IMyCustomersView customerListView;
    private IDeleteCustomerView deleteCustomerView;
    private IMyCustomersModel model;
    private IReturnCustomerView returnCustomerView;

    public MyCustomersPresenter(IMyCustomersView customerListView) {
        this.customerListView = customerListView;
        // The list view is also stored as the delete view, so the list screen receives delete
        // progress and delete results too.
        this.deleteCustomerView = customerListView;
        model = new MyCustomersModel(this);
    }

    public MyCustomersPresenter(IReturnCustomerView returnCustomerView) {
        this.returnCustomerView = returnCustomerView;
        model = new MyCustomersModel(this);
    }

    public MyCustomersPresenter(IDeleteCustomerView deleteCustomerView) {
        this.deleteCustomerView = deleteCustomerView;
        model = new MyCustomersModel(this);
    }

    public void getCustomerList(long groupId, int pageNum) {
        customerListView.showProgress(true);
        model.loadCustomerList(groupId, pageNum);
    }

    public void getCustomerList(String keyValue, long groupId, int pageNum) {
        customerListView.showProgress(true);
        model.loadCustomerList(keyValue, groupId, pageNum);
    }

    public void getCustomerList(ArrayList<CustomerStatus> checkStageList, ArrayList<CustomerStatus> checkGenreList, String inputQuery, String sortValue, long groupId, int pageNum) {
        customerListView.showProgress(true);
        model.loadCustomerList(checkStageList, checkGenreList, inputQuery, sortValue, groupId, pageNum);
    }

    /**
     * Shows no progress, and neither stage callback hides any; results go to the list view.
     */
    public void getStages() {
        model.loadStages();
    }

    /**
     * Uses the inline progress, while delete uses the progress dialog; each indicator is cleared
     * in its own callback.
     */
    public void returnCustomer(long customerId, String reason) {
        returnCustomerView.showProgress(true);
        model.returnCustomer(customerId, reason);

    }

    public void delete(long cid) {
        deleteCustomerView.showProgressDialog(true);
        model.delete(cid);
    }

    @Override
    public void onLoad(ArrayList<Customer> data) {
        customerListView.showProgress(false);
        customerListView.handlerLoad(data);
    }

    @Override
    public void onLoadCustomerFailed(String errorMsg, boolean isNetworkError) {
        customerListView.showProgress(false);
        customerListView.handlerLoadCustomerFailed(errorMsg, isNetworkError);
    }

    @Override
    public void onLoadStages(ArrayList<CustomerStatus> stageList) {
        customerListView.handlerLoadStages(stageList);
    }

    @Override
    public void onLoadStagesFailed(String msg) {
        customerListView.handlerLoadFailed(msg);
    }

    @Override
    public void onDelete(boolean isSuccess, String message) {
        deleteCustomerView.showProgressDialog(false);
        deleteCustomerView.handlerDelete(isSuccess, message);
    }

    @Override
    public void onReturnCustomer(boolean isSuccess, String message) {
        returnCustomerView.showProgress(false);
        returnCustomerView.handlerReturnCustomer(isSuccess, message);
    }

    /**
     * Releases the model's work, then drops the model and the list view. No request may follow,
     * because model is then null; the return and delete view references are not cleared.
     */
    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }

        model = null;
        customerListView = null;
    }
}
