/*
 * Callbacks in success and failure pairs for three worker operations; only the query success
 * carries data, a list of dispatching types.
 */
package com.valtefen.xsoft.x6.features.crm.listener;

import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;

import java.util.ArrayList;

/**
 * Results of querying, dispatching and deleting workers.
 */
public interface OnDispatchingWorkersListener {
    void queryWorkersSuccess(ArrayList<DispatchingType> types);

    void queryWorkersFailed(String msg);

    void dispatchingWorkerSuccess();

    void dispatchingWorkerFailed(String msg);

    void deleteWorkerSuccess();

    void deleteWorkerFailed(String msg);
}
