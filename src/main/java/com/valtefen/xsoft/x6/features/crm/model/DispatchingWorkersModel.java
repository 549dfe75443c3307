/*
 * Queries, assigns and removes workers for a customer through Retrofit calls that are enqueued
 * directly. Every call is added to mCalls when created. onDestroy cancels them all, clears the
 * list and nulls the listener. Each callback checks the listener for null, so responses arriving
 * after teardown are dropped.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.Emp;
import com.valtefen.xsoft.x6.features.crm.listener.OnDispatchingWorkersListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DispatchingWorkersModel implements IDispatchingWorkersModel {

   private OnDispatchingWorkersListener mListener;

   /**
    * Grows by one per request and is emptied only by onDestroy, so it holds finished calls as well
    * as pending ones.
    */
   private final List<Call<?>> mCalls = new ArrayList<>();

   public DispatchingWorkersModel(OnDispatchingWorkersListener listener) {
      mListener = listener;
   }

   @Override
   public void queryWorkers(long customerId) {
      Map<String, Object> data = new HashMap<>();
      data.put("customer_id", customerId);
      Call<HttpResponse<ArrayList<DispatchingType>>> call = AppRetrofitFactory.getApiService().queryWorkers(data);
      mCalls.add(call);
      call.enqueue(new OnHttpResponseListener<ArrayList<DispatchingType>>() {
         @Override
         public void onResponse(ArrayList<DispatchingType> data, String resultDesc) {
            if (mListener != null) mListener.queryWorkersSuccess(data);
         }

         @Override
         public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
            if (mListener != null) mListener.queryWorkersFailed(msg);
         }
      });
   }

   @Override
   public void dispatchingWorker(String workType, List<Map<String, Object>> workList, long customerId) {
      Map<String, Object> data = new HashMap<>();
      data.put("work_type", workType);
      data.put("work_list", workList);
      data.put("customer_id", customerId);

      Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().dispatchingWorker(data);
      mCalls.add(call);
      call.enqueue(new OnHttpResponseListener<Object>() {
         @Override
         public void onResponse(Object response, String resultDesc) {
			if (mListener == null) return;
			// A successful HTTP response can still be reported as a failure. When the body is a
			// String containing this phrase, it goes to dispatchingWorkerFailed with the body as
			// the message. Any other body, including null, counts as success.
			if (response instanceof String && ((String) response).contains("请勿重复指派")) {
				mListener.dispatchingWorkerFailed((String) response);
			} else {
				mListener.dispatchingWorkerSuccess();
			}
         }

         @Override
         public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
            if (mListener != null) mListener.dispatchingWorkerFailed(msg);
         }
      });
   }

   @Override
   public void onDestroy() {
      // Cancelling a call that has already completed has no effect in Retrofit, so the loop can
      // walk every stored call.
      for (Call<?> call : mCalls) {
         call.cancel();
      }
      mCalls.clear();
      // After this, any callback that still fires finds the listener null and does nothing.
      mListener = null;
   }

   @Override
   public void deleteWorker(Emp emp, long customerId) {
      // Only one employee is removed per call. Its id goes into a one-element work_id_list, sent
      // together with its work_type and the customer id.
      List<Integer> workIdList = new ArrayList<>();
      workIdList.add(Integer.valueOf(emp.getId()));

      Map<String, Object> data = new HashMap<>();
      data.put("work_type", emp.getWork_type());
      data.put("work_id_list", workIdList);
      data.put("customer_id", customerId);
      Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteWorker(data);
      mCalls.add(call);
      call.enqueue(new OnHttpResponseListener<Object>() {
         @Override
         public void onResponse(Object data, String resultDesc) {
            if (mListener != null) mListener.deleteWorkerSuccess();
         }

         @Override
         public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
            if (mListener != null) mListener.deleteWorkerFailed(msg);
         }
      });
   }

}
