/*
 * Asks the server to recover a customer's group and reports success, or the error message, to the
 * listener. Only the latest call is kept in mCall, and onDestroy cancels it before dropping the
 * listener. The callbacks check the listener for null, so nothing is delivered after teardown.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.crm.listener.OnGroupRecoverListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class GroupRecoverModel implements IGroupRecoverModel {
   private OnGroupRecoverListener mListener;
   /**
    * Holds only the most recent request. A second recoverGroupById replaces it, so onDestroy
    * cancels only that one.
    */
   private Call<HttpResponse<Object>> mCall;

   public GroupRecoverModel(OnGroupRecoverListener listener) {
      mListener = listener;
   }

   @Override
   public void onDestroy() {
      if (mCall != null) {
         mCall.cancel();
         mCall = null;
      }
      mListener = null;
   }

   @Override
   public void recoverGroupById(long customerId) {
      Map<String, Object> data = new HashMap<>();
      data.put("customer_id", customerId);
      Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().recoverGroupById(data);
      mCall = call;
      call.enqueue(new OnHttpResponseListener<Object>() {
         @Override
         public void onResponse(Object data, String resultDesc) {
            if (mListener != null) {
               mListener.onRecoverGroupSuccess();
            }
         }

         @Override
         public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
            if (mListener != null) {
               mListener.onRecoverGroupFailed(msg);
            }
         }
      });
   }
}
