package com.valtefen.xsoft.x6.features.crm.listener;

import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;

import java.util.ArrayList;

/**
 * Results of loading the workers of a work type.
 */
public interface OnChoiceWorkerListener {
    void onGetWorkersSuccess(ArrayList<WorkerBean> workers);

    void onGetWorkerFailed(String msg);
}
