/*
 * Connects a worker-picking view to its model. The presenter passes itself to the model as the
 * callback listener and starts a worker lookup for a category code with the progress indicator on.
 * When the model calls back with the list or an error message, the presenter turns progress off
 * and then passes the result to the view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.features.crm.listener.OnChoiceWorkerListener;
import com.valtefen.xsoft.x6.features.crm.model.ChoiceWorkerModel;
import com.valtefen.xsoft.x6.features.crm.model.IChoiceWorkerModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceWorkerView;

import java.util.ArrayList;

public class ChoiceWorkerPresenter implements IChoiceWorkerPresenter, OnChoiceWorkerListener {
    private IChoiceWorkerView mView;
    private IChoiceWorkerModel mModel;

    public ChoiceWorkerPresenter(IChoiceWorkerView view) {
        this.mView = view;
        this.mModel = new ChoiceWorkerModel(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void GetWorkersByWorkerType(String categoryCode) {
        // Progress is switched on before the model call because both callbacks switch it off.
        mView.showProgress(true);
        mModel.GetWorkersByWorkerType(categoryCode);
    }

    @Override
    public void onGetWorkersSuccess(ArrayList<WorkerBean> list) {
        mView.showProgress(false);
        mView.handlerGetWorkersSuccess(list);
    }

    @Override
    public void onGetWorkerFailed(String msg) {
        mView.showProgress(false);
        mView.handlerGetWorkerFailed(msg);
    }
}
