/*
 * Updates a customer's pigeonhole status: the presenter shows progress and hands the customer id
 * and status to a PigeonholeModel built with itself as OnPigeonholeListener. On either callback it
 * hides progress before passing the outcome to the view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.features.crm.listener.OnPigeonholeListener;
import com.valtefen.xsoft.x6.features.crm.model.IPigeonholeModel;
import com.valtefen.xsoft.x6.features.crm.model.PigeonholeModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IPigeonholeView;

public class PigeonholePresenter implements IPigeonholePresenter, OnPigeonholeListener {

    private IPigeonholeView mView;
    private IPigeonholeModel mModel;

    public PigeonholePresenter(IPigeonholeView view) {
        this.mView = view;
        this.mModel = new PigeonholeModel(this);
    }

    @Override
    public void updatePigeonholeStatus(long customerId, int status) {
        mView.showProgress(true);
        mModel.updatePigeonholeStatus(customerId, status);
    }

    /**
     * Releases the model's work but leaves both mModel and mView set.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    @Override
    public void onUpdateStatusSuccess() {
        mView.showProgress(false);
        mView.handlerUpdateStatusSuccess();
    }

    @Override
    public void onUpdateStatusFailed(String errorMsg) {
        mView.showProgress(false);
        mView.handlerUpdateStatusFailed(errorMsg);
    }
}
