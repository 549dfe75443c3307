/*
 * Three worker calls, each keyed by a customer id; dispatch takes the worker as a string plus a
 * list of parameter maps, and delete takes an Emp.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;
import com.valtefen.xsoft.x6.entity.dispatching.Emp;

import java.util.List;
import java.util.Map;

/**
 * Queries, dispatches and deletes the workers of a customer.
 */
public interface IDispatchingWorkersPresenter extends IBasePresenter {
    void queryWorkers(long customerId);

    void dispatchingWorker(String emp, List<Map<String, Object>> params, long customerId);

    void deleteWorker(Emp emp, long customerId);
}
