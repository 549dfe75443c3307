/*
 * View of a single-choice list of worker types, shown on success or given the failure message to
 * display.
 */
package com.valtefen.xsoft.x6.features.common.view;

import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

/**
 * The single-choice list with a "next" step.
 */
public interface ICommonSelectSingleItemHaveNextView extends IBaseView {

    void handlerGetWorkerTypeSuccess(ArrayList<WorkerTypeBean> data);

    void handlerGetWorkerTypeFailed(String info);
}
