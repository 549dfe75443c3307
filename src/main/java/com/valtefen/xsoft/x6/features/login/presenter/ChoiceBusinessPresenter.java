/*
 * Links the business-selection view to its model. Each request from the view turns on a progress
 * indicator and forwards to the model. Each model callback turns that indicator off and hands the
 * result or error message back to the view. Loading the list uses the inline progress indicator,
 * while setting a business uses the progress dialog, and each success or failure callback clears
 * the same indicator its request showed. onDestroy releases the model, then drops the model and
 * view references.
 */
package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.login.model.ChoiceBusinessModel;
import com.valtefen.xsoft.x6.features.login.model.IChoiceBusinessModel;
import com.valtefen.xsoft.x6.features.login.ui.i.IChoiceBusinessView;

import java.util.ArrayList;

public class ChoiceBusinessPresenter implements IChoiceBusinessPresenter, IChoiceBusinessPresenter.OnChoiceBusinessListener {
    private IChoiceBusinessView choiceBusinessView;
    private IChoiceBusinessModel model;

    public ChoiceBusinessPresenter(IChoiceBusinessView choiceBusinessView) {
        this.choiceBusinessView = choiceBusinessView;
        // Passing this as the listener routes the model's load and set results into the
        // onLoadBusiness, onSetBusiness and failure callbacks below.
        model = new ChoiceBusinessModel(this);
    }

    @Override
    public void getBusinessList() {
        choiceBusinessView.showProgress(true);
        model.loadBusiness();
    }

    @Override
    public void setBusiness(Business business) {
        choiceBusinessView.showProgressDialog(true);
        model.setBusiness(business);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        choiceBusinessView = null;
    }

    @Override
    public void onLoadBusiness(ArrayList<Business> business) {
        choiceBusinessView.showProgress(false);
        choiceBusinessView.handlerLoadBusiness(business);
    }

    @Override
    public void onLoadBusinessFailed(String msg) {
        choiceBusinessView.showProgress(false);
        choiceBusinessView.handlerLoadBusinessFailed(msg);
    }

    @Override
    public void onSetBusiness(Business business, String msg) {
        choiceBusinessView.showProgressDialog(false);
        choiceBusinessView.handlerSetBusiness(business,msg);
    }

    @Override
    public void onSetBusinessFailed(String msg) {
        choiceBusinessView.showProgressDialog(false);
        choiceBusinessView.handlerSetBusinessFailed(msg);
    }
}
