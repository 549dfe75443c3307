/*
 * Sends one finished phone call (customer id, duration, start and end time) to the server and,
 * once the server accepts it, marks the matching locally stored call record as uploaded. The
 * isOrder flag picks which of two endpoints receives the same body. The call field holds only the
 * most recent request, so onDestroy cancels that one; an earlier request still in flight when a
 * new one starts is no longer reachable from here.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import android.text.TextUtils;
import android.util.Log;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDao;
import com.valtefen.xsoft.x6.entity.PhoneRecords;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.android.common.entity.HttpResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PhoneRecordsModel implements IPhoneRecordsModel {
    /**
     * Latest request only; overwritten by each addCustomerPhoneRecord call.
     */
    private Call<HttpResponse<Object>> call;

    @Override
    public void onDestroy() {
      if (call != null) {
        call.cancel();
      }
    }

    @Override
    public void addCustomerPhoneRecord(final long customerId, int duration, Date startTime, Date endTime, boolean isOrder) {
        Map<String, Object> map = new HashMap<>();
        //客户id
        map.put("customer_id", customerId);
        //通话时长
        map.put("duration", duration);
        //开始时间
        map.put("communicate_start_time", startTime);
        //结束时间
        map.put("communicate_end_time", endTime);

        // Both endpoints take the same map; only the target differs.
        if(isOrder){
            call = AppRetrofitFactory.getApiService().addOrderCustomerPhoneRecord(map);
        }else{
            call = AppRetrofitFactory.getApiService().addCustomerPhoneRecord(map);
        }

        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object result, String errorMsg) {

                // The server echoes the start time back, and that is what links the reply to a
                // local record.
                if(result instanceof Map){
                    String date = (String) ((Map) result).get("communicate_start_time");
                    // With no start time in the reply no record can be matched, so all records
                    // stay not uploaded.
                    if(TextUtils.isEmpty(date)) return;
                    long dateLong = DateUtil.getDate(date).getTime();
                    PhoneRecordsDao dao = new PhoneRecordsDao(MainApplication.sApplication);
                    for(PhoneRecords records : dao.queryNotUploadedData()){
                        // Times are compared in whole seconds, so millisecond differences don't
                        // block a match: 12345 ms and 12999 ms both give 12.
                        if(records.getCustomerId() == customerId && (records.getDateLong() / 1000) == (dateLong / 1000)){
                            records.setUploaded(1);
                            dao.updateNotUploadData(records);
                            // Only the first matching not-uploaded record is marked; returning
                            // here stops the search.
                            return;
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                // A failed upload is only logged, so the local record keeps its not-uploaded
                // state.
                Log.d("phoneRecord", errorMsg);
            }
        });
    }
}
