/*
 * Loads attendance records for the ICheckingInRecordsView, either the entries of one day or a
 * summary over one month. Both requests run on the io scheduler and deliver results on the main
 * thread to a matching success or failure callback on the view. Each Subscription is passed to the
 * inherited putCall. The month request derives its date range from a Date with getLastDay, and
 * trims the range to today when the requested month is the current one.
 */
package com.valtefen.xsoft.x6.features.checkin.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.CheckInRecords;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckingInRecordsView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckingInRecordsPresenter extends BaseModel {

    private ICheckingInRecordsView mView;

    public CheckingInRecordsPresenter(ICheckingInRecordsView view) {
        mView = view;
    }

    /**
     * time is forwarded as given. A userId of -1 leaves user_id out, so the request carries only
     * the day. No progress indicator is touched here.
     */
    public void getCheckInRecordsByDay(String time, int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        if (userId != -1) {
            params.put("user_id", userId);
        }

        Observable<HttpResponse<List<Attendance>>> call = AppRetrofitFactory.getApiService()
                .getCheckInRecordsByDay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<List<Attendance>>() {
            @Override
            public void onResponse(List<Attendance> records, String message) {
                mView.handlerGetCheckInRecordByDaySuccess(records);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.handlerGetCheckInRecordByDayFailed(response);
            }
        });

        putCall("getcheckinrecordsbyday", subscription);
    }

    /**
     * java.util.Date counts years from 1900 and months from 0, hence the +1900 and +1. For a date
     * in February 2024 this gives startTime 2024-2-1 and endTime 2024-2-29, with no zero padding.
     */
    public void getCheckingInRecords(Date date, int userId) {
        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = getLastDay(month, year);
        String startTime = year + "-" + month + "-1";
        String endTime = year + "-" + month + "-" + day;

        Date today = new Date(System.currentTimeMillis());

        // When the requested month is the current one, the range ends today instead, formatted as
        // yyyy-MM-dd (for example 2024-02-15). The end value is then zero-padded while startTime
        // is not.
        if(today.getYear() == date.getYear() && today.getMonth() == date.getMonth()) {
            endTime = new SimpleDateFormat("yyyy-MM-dd").format(today);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        if (userId != -1) {
            params.put("user_id", userId);
        }

        Observable<HttpResponse<CheckInRecords>> call = AppRetrofitFactory.getApiService()
                .getMyCheckingInRecords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<CheckInRecords>() {
            @Override
            public void onResponse(CheckInRecords records, String message) {
                mView.handlerGetCheckingInRecordsSuccess(records);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.handlerGetCheckingInRecordsFailed(response);
            }
        });

        putCall("getCheckingInRecords", subscription);
    }

    /**
     * Returns the days in a month under Gregorian leap rules: February has 29 days in 2024 and
     * 2000 but 28 in 1900. A month outside 1 to 12 falls through to 30.
     */
    public int getLastDay(int month, int year) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    return 29;
                } else {
                    return 28;
                }
        }

        return 30;
    }

}
