/*
 * Loads a user's field-work records and punch-card list for one calendar month and hands them to
 * the IFieldworkView. Both methods show progress, build a start_time/end_time range from the given
 * Date, run the request on the io scheduler and deliver on the main thread, passing the
 * Subscription to the inherited putCall. Unlike the attendance record presenters, the range always
 * ends on the month's last day, even for the current month.
 */
package com.valtefen.xsoft.x6.features.checkin.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.CardRecords;
import com.valtefen.xsoft.x6.entity.crm.FieldworkRecord;
import com.valtefen.xsoft.x6.features.checkin.ui.view.IFieldworkView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FieldworkPresenter extends BaseModel {

    private IFieldworkView mView;

    public FieldworkPresenter(IFieldworkView view) {
        mView = view;
    }

    /**
     * For a date in April 2023 the range is 2023-4-1 to 2023-4-30, because getYear and getMonth
     * count from 1900 and from 0. A userId of -1 leaves user_id out of the request.
     */
    public void getFieldworkRecords(Date date, int userId) {
        mView.showProgress(true);

        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = getLastDay(month, year);
        String startTime = year + "-" + month + "-1";
        String endTime = year + "-" + month + "-" + day;

        Map<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        if (userId != -1) {
            params.put("user_id", userId);
        }
        Observable<HttpResponse<FieldworkRecord>> call = AppRetrofitFactory.getApiService()
                .getFieldworkRecords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<FieldworkRecord>() {
            @Override
            public void onResponse(FieldworkRecord data, String message) {
                mView.handleFieldwork(data);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgress(false);
                mView.handleFieldworkFailed(response);
            }
        });

        putCall("getFieldworkRecords", subscription);
    }


    /**
     * Uses the same month range and user_id rule as getFieldworkRecords, but requests the response
     * untyped and converts it to CardRecords on arrival.
     */
    public void getCardList(Date date, int userId) {
        mView.showProgress(true);

        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = getLastDay(month, year);
        String startTime = year + "-" + month + "-1";
        String endTime = year + "-" + month + "-" + day;

        Map<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        if (userId != -1) {
            params.put("user_id", userId);
        }

        Observable<HttpResponse<Object>> call = AppRetrofitFactory.getApiService()
                .getCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mView.showProgress(false);
                // The untyped data arrives as Gson's generic maps, lists and Doubles. Serializing
                // it back to JSON and parsing that into CardRecords maps it onto the typed class.
                Gson gson = new Gson();
                String s = gson.toJson(data);
                CardRecords records = gson.fromJson(s, CardRecords.class);
                mView.handlerGetCardRecordsSuccess(records);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgress(false);
                mView.handlerGetCardRecordsFailed(response);
            }
        });

        putCall("cardlist", subscription);
    }

    /**
     * Returns the days in month for year: 31 or 30 depending on the month, and for February 29 in
     * Gregorian leap years such as 2024 or 2000 and 28 otherwise, as in 1900. Unknown months give
     * 30.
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

    /**
     * Runs the base cleanup before clearing the view reference, after which the presenter no
     * longer holds the IFieldworkView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
