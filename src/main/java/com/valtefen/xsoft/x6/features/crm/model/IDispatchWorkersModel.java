/*
 * Declares the dispatch workers model: a category list, the first page of undispatched workers,
 * and the next page.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface IDispatchWorkersModel extends IBaseModel {

   void getDispatchCategaryList();

   void getUnDispatchWorkersList(Integer positionType, String select);

   void getNext(Integer positionType, String select);
}
