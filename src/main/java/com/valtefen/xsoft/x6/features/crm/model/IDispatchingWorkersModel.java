/*
 * Declares querying a customer's workers, assigning a list of worker maps of one type, and
 * deleting one employee, as implemented by DispatchingWorkersModel.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.entity.dispatching.Emp;
import com.android.common.mvp.IBaseModel;

import java.util.List;
import java.util.Map;

public interface IDispatchingWorkersModel extends IBaseModel {


    void queryWorkers(long cutomerId);

    void dispatchingWorker(String type,List<Map<String, Object>> workers,long customer_id);

    void deleteWorker(Emp emp, long customerId);
}
