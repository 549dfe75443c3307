/*
 * Mediates a worker-type lookup between a view and a model. getWorkerType turns the view's
 * progress indicator on and asks the model for the data. The model answers through the two
 * callbacks below, and each one turns progress off before passing the list or the failure text to
 * the view.
 */
package com.valtefen.xsoft.x6.features.common.presenter;

import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;
import com.valtefen.xsoft.x6.features.common.listener.OnCommonSelectSingleItemHaveNextListener;
import com.valtefen.xsoft.x6.features.common.model.CommonSelectSingleItemHaveNextModel;
import com.valtefen.xsoft.x6.features.common.model.ICommonSelectSingleItemHaveNextModel;
import com.valtefen.xsoft.x6.features.common.view.ICommonSelectSingleItemHaveNextView;

import java.util.ArrayList;

/**
 * Note：通用可单选项列可进入下一级列表 Presenter
 */
public class CommonSelectSingleItemHaveNextPresenter implements ICommonSelectSingleItemHaveNextPresenter, OnCommonSelectSingleItemHaveNextListener {

    private ICommonSelectSingleItemHaveNextView mView;
    private ICommonSelectSingleItemHaveNextModel mModel;

    public CommonSelectSingleItemHaveNextPresenter(ICommonSelectSingleItemHaveNextView view) {
        this.mView = view;
        // The model gets this presenter as its listener, which is how its results reach
        // onGetWorkerTypeSuccess and onGetWorkerTypeFailed.
        this.mModel = new CommonSelectSingleItemHaveNextModel(this);
    }

    @Override
    public void getWorkerType() {
        mView.showProgress(true);
        mModel.getWorkerType();
    }

    /*Model 回调*/

    @Override
    public void onGetWorkerTypeSuccess(ArrayList<WorkerTypeBean> data) {
        mView.showProgress(false);
        mView.handlerGetWorkerTypeSuccess(data);
    }

    @Override
    public void onGetWorkerTypeFailed(String info) {
        mView.showProgress(false);
        mView.handlerGetWorkerTypeFailed(info);
    }

    /**
     * The presenter holds nothing of its own that needs releasing, so this is empty.
     */
    @Override
    public void onDestroy() {

    }
}
