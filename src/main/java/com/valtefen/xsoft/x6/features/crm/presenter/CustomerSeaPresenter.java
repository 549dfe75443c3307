/*
 * Presenter for the customer sea screen. It forwards each request (list, search, select items,
 * getCustomer, delCustomer, disCustomer, department) to a model built with this object as its
 * listener, and passes every result to the matching view handler. Only the list and search
 * requests show progress, and only the getCustomerSea callbacks hide it; the other requests run
 * without a progress indicator. onDestroy releases the model and drops both references.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.features.crm.model.CustomerSeaModel;
import com.valtefen.xsoft.x6.features.crm.model.ICustomerSeaModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerSeaView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 客户管理内部——客户公海的业务逻辑处理类.
 */

public class CustomerSeaPresenter implements ICustomerSeaPresenter, OnCustomerSeaListener {

    private ICustomerSeaView mCustomerSeaView;
    private ICustomerSeaModel model;

    public CustomerSeaPresenter(ICustomerSeaView customerSeaView) {
        this.mCustomerSeaView = customerSeaView;
        // The model holds this presenter as its listener, so its results arrive through the
        // callback methods below.
        model = new CustomerSeaModel(this);
    }

    @Override
    public void getCustomerSea(Map<String, Object> params) {
        mCustomerSeaView.showProgress(true);
        model.getCustomerSea(params);
    }

    @Override
    public void doSearch(Map<String, Object> params) {
        mCustomerSeaView.showProgress(true);
        // Progress is hidden only in getCustomerSeaSuccess or getCustomerSeaFailed, so the
        // indicator clears only if the model answers the search through one of them.
        model.doSearch(params);

    }

    @Override
    public void getSeaSelectItems() {
        // No progress is shown for the filter options, and the result goes straight to the view.
        model.getSelectItem();
    }

    @Override
    public void disCustomer(Map<String, Object> params) {
        model.disCustomer(params);
    }

    @Override
    public void getDepartment(long id) {

        model.getDepartment(id);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run twice without failing, because the second call finds
        // model already null.
        if (model != null) {
            model.onDestroy();
        }
        // After this the presenter holds neither view nor model, so no further request or callback
        // may go through it.
        mCustomerSeaView = null;
        model = null;
    }

    @Override
    public void getSelectItemSuccess(Map<String, Object> result) {
        mCustomerSeaView.handlerLoadSelectItemSuccess(result);
    }

    @Override
    public void getSelectItemFailed(String info) {
        mCustomerSeaView.handlerLoadSelectItemFailed(info);

    }

    @Override
    public void getCustomerSeaSuccess(ArrayList<CustomerSea> customers) {
        mCustomerSeaView.showProgress(false);
        mCustomerSeaView.handlerLoadCustomerSeaSuccess(customers);
    }

    @Override
    public void getCustomerSeaFailed(String info, boolean isNetError) {
        mCustomerSeaView.showProgress(false);
        mCustomerSeaView.handlerLoadCustomerSeaFailed(info, isNetError);
    }

    @Override
    public void getCustomer(Map<String, Object> params) {

        model.getCustomer(params);
    }

    @Override
    public void getCustomerSuccess(String msg) {
        mCustomerSeaView.handlerGetCustomerSuccess(msg);
    }

    @Override
    public void getCustomerFailed(String info) {
        mCustomerSeaView.handlerGetCustomerFailed(info);
    }

    @Override
    public void delCustomer(long[] ids) {
        // The ids are passed to the model as given; an empty array is not checked here.
        model.delCustomer(ids);
    }

    @Override
    public void delCustomerSuccess(String msg) {
        mCustomerSeaView.handlerDelCustomerSuccess(msg);
    }

    @Override
    public void delCustomerFailed(String msg) {
        mCustomerSeaView.handlerDelCustomerFailed(msg);
    }

    /**
     * 分发客户成功的回调
     *
     * @param msg
     */
    @Override
    public void disCustomerSuccess(String msg) {
        mCustomerSeaView.handlerDisCustomerSuccess(msg);
    }

    @Override
    public void disCustomerFailed(String msg) {
        mCustomerSeaView.handlerDisCustomerFailed(msg);
    }

    @Override
    public void getDepartmentSuccess(ArrayList<Department> department) {

        mCustomerSeaView.handlerGetDepartmentSuccess(department);
    }

    @Override
    public void getDepartmentFailed(String msg) {
        mCustomerSeaView.handlerGetDepartmentFailed(msg);
    }


}
