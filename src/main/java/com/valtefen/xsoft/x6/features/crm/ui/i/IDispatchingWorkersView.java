/*
 * Success and failure callbacks for three actions: querying the dispatch types of a customer,
 * dispatching a worker and deleting one.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;

import java.util.ArrayList;

/**
 * The workers dispatched to a customer: query, dispatch and delete results.
 */
public interface IDispatchingWorkersView extends IBaseView {
    void handlerQueryWorkersSuccess(ArrayList<DispatchingType> types);

    void handlerQueryWorkersFailed(String msg);

    /**
     * The success callbacks for dispatch and delete carry no data; only the failure callbacks
     * carry a message.
     */
    void handlerDispatchingWorkerSuccess();

    void handlerDispatchingWorkerFailed(String msg);

    void handlerDeleteWorkerSuccess();

    void handlerDeleteWorkerFailed(String msg);
}
