/*
 * Connects the related-forms view to its model. Each request turns progress on and hands off to
 * the model, which was built with this presenter as its listener. The model reports back through
 * the on* callbacks, and each callback hides progress and passes the outcome to the view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.crm.DefinedForm;
import com.valtefen.xsoft.x6.features.crm.model.CustomerDetailRelatedModel;
import com.valtefen.xsoft.x6.features.crm.model.ICustomerDetailRelatedModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerDetailRelatedView;

import java.util.List;

/**
 * 关联表单的业务逻辑处理类。
 */

public class CustomerDetailRelatedPresenter implements ICustomerDetailRelatedPresenter, OnCustomerDetailRelatedListener {

    private ICustomerDetailRelatedModel model;
    private ICustomerDetailRelatedView view;

    public CustomerDetailRelatedPresenter(ICustomerDetailRelatedView view) {
        this.view = view;
        // Passing this makes the presenter the model's listener, so the on* methods below receive
        // the model's results.
        model = new CustomerDetailRelatedModel(this);
    }


    @Override
    public void onDestroy() {
        // Only the model is released here; the view reference is kept.
        model.onDestroy();
    }

    @Override
    public void getUserDefinedForm() {
        view.showProgress(true);
        model.getUserDefinedForm();
    }

    @Override
    public void getEveluateScore(int type) {
        view.showProgress(true);
        model.getEveluateScore(type);
    }

    @Override
    public void onGetDefinedFormSuccess(List<DefinedForm> list) {
        view.showProgress(false);
        view.handlerGetDefinedFormSuccess(list);
    }

    @Override
    public void onGetDefinedFormFailed(String error_info) {
        view.showProgress(false);
        view.handlerGetDefinedFormFailed(error_info);
    }

    /**
     * The string arriving as error_info is passed unchanged to the view's success handler.
     */
    @Override
    public void onGetEveluateScoreSuccess(String error_info) {
        view.showProgress(false);
        view.handlerGetEveluateScoreSuccess(error_info);
    }

    @Override
    public void onGetEveluateScoreFailed(String error_info) {
        view.showProgress(false);
        view.handlerGetEveluateScoreFailed(error_info);
    }
}
