/*
 * Loads one department's monthly attendance data and the list of departments for the
 * ICheckingInTeamRecordsView. Both requests run on the io scheduler and report on the main thread
 * to paired success and failure callbacks, and each Subscription is passed to the inherited
 * putCall. The monthly range is built as in CheckingInRecordsPresenter, using this class's own
 * getLastDay and trimming to today for the current month.
 */
package com.valtefen.xsoft.x6.features.checkin.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.CheckingInData;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckingInTeamRecordsView;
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

public class CheckingInTeamRecordsPresenter extends BaseModel {

    private ICheckingInTeamRecordsView mView;

    public CheckingInTeamRecordsPresenter(ICheckingInTeamRecordsView view) {
        mView = view;
    }

    /**
     * depId is always sent as dep_id; no sentinel value omits it. The range runs from the 1st to
     * the month's last day, for example 2023-11-1 to 2023-11-30, because getYear and getMonth
     * count from 1900 and from 0.
     */
    public void getTeamCheckingInRecords(Date date, long depId) {
        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = getLastDay(month, year);
        String startTime = year + "-" + month + "-1";
        String endTime = year + "-" + month + "-" + day;

        Date today = new Date(System.currentTimeMillis());

        // For the current month the end date becomes today in zero-padded yyyy-MM-dd form, so
        // later days of the month are not requested.
        if(today.getYear() == date.getYear() && today.getMonth() == date.getMonth()) {
            endTime = new SimpleDateFormat("yyyy-MM-dd").format(today);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("dep_id", depId);

        Observable<HttpResponse<CheckingInData>> call = AppRetrofitFactory.getApiService()
                .getTeamCheckingInRecords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<CheckingInData>() {
            @Override
            public void onResponse(CheckingInData d, String message) {
                mView.handlerGetTeamCheckingInRecordsSuccess(d);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.handlerGetTeamCheckingInRecordsFailed(response);
            }
        });

        putCall("getTeamCheckingInRecords", subscription);
    }


    /**
     * Takes no parameters; the returned list of Children goes to the view as its department list.
     */
    public void getCurrentBussinessInfo() {
        Observable<HttpResponse<List<Children>>> call = AppRetrofitFactory.getApiService()
                .getBusinsessInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<List<Children>>() {
            @Override
            public void onResponse(List<Children> departments, String message) {
                mView.handlerGetDepartmentSuccess(departments);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.handlerGetDepartmentFailed(response);
            }
        });

        putCall("getCurrentBussinessInfo", subscription);
    }


    /**
     * Returns the number of days in month for year. February has 29 days only when year is
     * divisible by 4 but not by 100, or by 400. Months outside 1 to 12 yield 30.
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
