/*
 * Callbacks that hand the loaded worker types, or a failure message, back from the model.
 */
package com.valtefen.xsoft.x6.features.common.listener;

import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;

import java.util.ArrayList;

/**
 * Results of the single-choice list's model.
 */
public interface OnCommonSelectSingleItemHaveNextListener {

    void onGetWorkerTypeSuccess(ArrayList<WorkerTypeBean> data);

    void onGetWorkerTypeFailed(String info);
}
