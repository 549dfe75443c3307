/*
 * Loads pages of undispatched workers. getUnDispatchWorkersList resets paging to page 0 and
 * fetches the first page. getNext advances currentPage by one and fetches the following page with
 * the filters passed to it. If getNext runs first, it requests page 1 and page 0 is never fetched.
 * Both methods build the same request map, run it on the IO scheduler with results on the main
 * thread, and report through separate first-page and next-page listener callbacks.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.features.crm.listener.OnDispatchWorkersListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DispatchWorkersModel extends BaseModel implements IDispatchWorkersModel {
   /**
    * Page size sent with every request.
    */
   private static final int SIZE = 20;

   /**
    * Zero-based page index. It is 0 after getUnDispatchWorkersList, then 1, 2 and so on after each
    * getNext, and it advances before the request has answered.
    */
   private int currentPage;

   /**
    * Last filter values passed in. Each request overwrites them.
    */
   private Integer positionType;
   private String select;

   private OnDispatchWorkersListener mListener;

   public DispatchWorkersModel(OnDispatchWorkersListener listener) {
      mListener = listener;
   }

   @Override
   public void getDispatchCategaryList() {

   }

   @Override
   public void getUnDispatchWorkersList(Integer positionType, String select) {
      currentPage = 0;
      this.positionType = positionType;
      this.select = select;
      Map<String, Object> data = new HashMap<>();
      data.put("page", currentPage);
      data.put("size", SIZE);
      // A null positionType sends position_type as null. Otherwise the value is wrapped in a
      // one-element list, so 3 becomes [3].
      List<Integer> types = null;
      if (positionType != null) {
         types = new ArrayList<>();
         types.add(positionType);
      }
      data.put("position_type", types);
      data.put("select", select);
      Observable<com.android.common.entity.HttpResponse<ArrayList<DispatchingBean>>> observable = AppRetrofitFactory.getApiService().getUnDispatchingList(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
      Subscription subscription = observable.subscribe(new OnRxHttpResponseListener<ArrayList<DispatchingBean>>() {
         @Override
         public void onResponse(ArrayList<DispatchingBean> dispatchingList, String resultDesc) {
            mListener.onGetUndispatchWorkersListSuccess(dispatchingList);
         }

         @Override
         public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
            mListener.onGetUndispatchWorkersListFailed(msg);
         }
      });
      putCall("getUnDispatchWorkersList", subscription);
   }

   @Override
   public void getNext(Integer positionType, String select) {
      // Incremented before the request is built. After one first-page load and two getNext calls,
      // the request carries page 2 with size 20.
      currentPage++;
      this.positionType = positionType;
      this.select = select;
      Map<String, Object> data = new HashMap<>();
      data.put("page", currentPage);
      data.put("size", SIZE);
      List<Integer> types = null;
      if (positionType != null) {
         types = new ArrayList<>();
         types.add(positionType);
      }
      data.put("position_type", types);
      data.put("select", select);
      Observable<com.android.common.entity.HttpResponse<ArrayList<DispatchingBean>>> observable = AppRetrofitFactory.getApiService().getUnDispatchingList(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
      Subscription subscription = observable.subscribe(new OnRxHttpResponseListener<ArrayList<DispatchingBean>>() {
         @Override
         public void onResponse(ArrayList<DispatchingBean> dispatchingList, String resultDesc) {
            mListener.onGetNextSuccess(dispatchingList);
         }

         @Override
         public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
            mListener.onGetNextFailed(msg);
         }
      });
      // Registered under the same key as the first-page request.
      putCall("getUnDispatchWorkersList", subscription);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

}
