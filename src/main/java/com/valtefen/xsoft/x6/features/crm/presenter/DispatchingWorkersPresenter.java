/*
 * Presenter for the workers attached to a customer. It queries workers by customer id, dispatches
 * by an employee string plus a list of parameter maps, and deletes by Emp and customer id. Each
 * request turns progress on before the model is called. The model, built with this as its
 * listener, answers through paired success and failure callbacks that hide progress and notify the
 * view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.Emp;
import com.valtefen.xsoft.x6.features.crm.listener.OnDispatchingWorkersListener;
import com.valtefen.xsoft.x6.features.crm.model.DispatchingWorkersModel;
import com.valtefen.xsoft.x6.features.crm.model.IDispatchingWorkersModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchingWorkersView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DispatchingWorkersPresenter implements IDispatchingWorkersPresenter, OnDispatchingWorkersListener {

    private IDispatchingWorkersModel mModel;
    private IDispatchingWorkersView mView;

    public DispatchingWorkersPresenter(IDispatchingWorkersView view) {
        this.mView = view;
        // Building the model with this routes its results back to the callbacks below.
        this.mModel = new DispatchingWorkersModel(this);
    }

    @Override
    public void queryWorkers(long cid) {
        mView.showProgress(true);
        mModel.queryWorkers(cid);
    }

    @Override
    public void dispatchingWorker(String emp,List<Map<String, Object>> params,long customerId) {
        mView.showProgress(true);
        mModel.dispatchingWorker(emp,params,customerId);
    }

    @Override
    public void deleteWorker(Emp emp, long customerId) {
        mView.showProgress(true);
        mModel.deleteWorker(emp,customerId);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void queryWorkersSuccess(ArrayList<DispatchingType> emp) {
        mView.showProgress(false);
        mView.handlerQueryWorkersSuccess(emp);
    }

    @Override
    public void queryWorkersFailed(String info) {
        mView.showProgress(false);
        mView.handlerQueryWorkersFailed(info);
    }

    @Override
    public void dispatchingWorkerSuccess() {
        mView.showProgress(false);
        mView.handlerDispatchingWorkerSuccess();
    }

    @Override
    public void dispatchingWorkerFailed(String info) {
        mView.showProgress(false);
        mView.handlerDispatchingWorkerFailed(info);
    }

    @Override
    public void deleteWorkerSuccess() {
        mView.showProgress(false);
        mView.handlerDeleteWorkerSuccess();
    }

    @Override
    public void deleteWorkerFailed(String info) {
        mView.showProgress(false);
        mView.handlerDeleteWorkerFailed(info);
    }
}
