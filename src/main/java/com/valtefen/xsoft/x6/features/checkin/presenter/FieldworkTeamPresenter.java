/*
 * Loads the data behind the team fieldwork screens and hands each result to an
 * IFieldworkTeamRecordsView. Each of the three request methods builds its parameters and calls the
 * API service from AppRetrofitFactory on the io scheduler. It then delivers the success or error
 * callback on the Android main thread and passes the Subscription to putCall under the method's
 * own name. The month query takes its date range from getLastDay, and onDestroy releases the view
 * reference.
 */
package com.valtefen.xsoft.x6.features.checkin.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.valtefen.xsoft.x6.entity.crm.TeamfieldWorkData;
import com.valtefen.xsoft.x6.features.checkin.ui.view.IFieldworkTeamRecordsView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 团队外勤记录
 */

public class FieldworkTeamPresenter extends BaseModel {
    /**
     * Set once by the constructor and cleared in onDestroy; every success and error callback below
     * forwards to it.
     */
    private IFieldworkTeamRecordsView mView;

    public FieldworkTeamPresenter(IFieldworkTeamRecordsView view) {
        this.mView = view;
    }

    /**
     * Queries the whole calendar month that contains selectedDate for department businessId.
     * Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; year value 124
     * with month index 1 becomes year 2024, month 2, last day 29. The strings are unpadded, of the
     * form year-2-1 to year-2-29.
     */
    public void getFieldworkTeamRecords(Date selectedDate, int businessId) {
        int year = selectedDate.getYear() + 1900;
        int month = selectedDate.getMonth() + 1;
        int day = getLastDay(month, year);
        String startTime = year + "-" + month + "-" + 1;
        String endTime = year + "-" + month + "-" + day;
        Map<String, Object> map = new HashMap<>(3);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("dep_id", businessId);
        Subscription subscribe = AppRetrofitFactory.getApiService()
                .getFieldworkTeamRecords(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<TeamfieldWorkData>() {
                    @Override
                    public void onResponse(TeamfieldWorkData httpResponse, String message) {
                        mView.handlerGetTeamDataSuccess(httpResponse);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.handlerGetTeamDataFailed(message);
                    }
                });

        // The key is the method name, so every call of this method registers its subscription
        // under the same key.
        putCall("getFieldworkTeamRecords", subscribe);
    }

    /**
     * Takes no parameters; the Children list goes to handlerGetDepartmentSuccess, and on failure
     * only the message reaches handlerGetDepartmentFailed.
     */
    public void getCurrentBussinessInfo() {
        Subscription subscribe = AppRetrofitFactory.getApiService()
                .getBusinsessInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<List<Children>>() {
                    @Override
                    public void onResponse(List<Children> httpResponse, String message) {
                        mView.handlerGetDepartmentSuccess(httpResponse);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.handlerGetDepartmentFailed(message);
                    }
                });
        putCall("getCurrentBussinessInfo", subscribe);
    }

    /**
     * Sends businessId under the key businessid. Unlike the other two requests, the response
     * passes through an extra io-thread stage before it switches to the main thread for delivery.
     */
    public void loadContactSchema(long businessId) {
        Map<String, Long> params = new HashMap<>(1);
        params.put("businessid", businessId);
        Subscription subscription = AppRetrofitFactory.getApiService()
                .getContactSchema(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<ContactResponse>, HttpResponse<ContactResponse>>() {
                    @Override
                    public HttpResponse<ContactResponse> call(HttpResponse<ContactResponse> response) {
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ContactResponse>() {
                    @Override
                    public void onResponse(ContactResponse httpResponse, String message) {
                        mView.handlerGetMyDepartmentSuccess(httpResponse);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.handleerGetMyDepartmentFailed(message);
                    }
                });
        putCall("loadContactSchema", subscription);
    }

    /**
     * The base class teardown runs first, then the view reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }

    //获取月份的最后一天
    public int getLastDay(int month, int year) {
        // Month is 1-based; any value outside 1 to 12, such as 0 or 13, matches no case and keeps
        // this default of 30.
        int lastDay = 30;
        switch (month) {
            //小月 30天
            case 4:
            case 6:
            case 9:
            case 11:
                lastDay = 30;
                break;
            //大月 31天
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                lastDay = 31;
                break;
            //闰年 2月29天
            case 2:
                // Years divisible by 4 and not by 100, or divisible by 400, get 29 days; every other year gets 28.
                boolean flag = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                // Examples: 2000 is divisible by 400, so February gets 29 days; 1900 is divisible
                // by 100 but not by 400, so it gets 28.
                if (flag) {
                    lastDay = 29;
                } else {
                    lastDay = 28;
                }
                break;
        }
        return lastDay;
    }
}
