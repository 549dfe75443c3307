/*
 * Drives the attendance screen: it loads the current attendance state and submits clock-in,
 * clock-out and field punches, reporting each outcome to the ICheckInView given at construction.
 * Each public method builds a request through AppRetrofitFactory's API service, runs it on the io
 * scheduler, delivers the result on the Android main thread, and passes the Subscription to the
 * inherited putCall under a string key. The three punch methods build the same parameter map
 * (location, full address, note, uploaded photo URLs) and differ only in endpoint, point id and
 * the view callback that receives the result.
 */
package com.valtefen.xsoft.x6.features.checkin.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.AttendanceResult;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckInView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CheckInPresenter extends BaseModel {

    /**
     * Target of every progress and result callback; set once in the constructor and set to null in
     * onDestroy.
     */
    private ICheckInView mView;

    public CheckInPresenter(ICheckInView view) {
        mView = view;
    }

    /**
     * Fetches the attendance state with no parameters. The inline progress indicator is shown at
     * subscription time and hidden on both success and error, before the result or the message
     * reaches the view.
     */
    public void getAttendanceInfo() {
        // The first subscribeOn, the one nearest the source, decides where the request runs, so it
        // executes on io. observeOn moves the listener callbacks onto the main thread so they can
        // touch the UI.
        Observable<HttpResponse<AttendanceResult>> call = AppRetrofitFactory.getApiService()
                .getAttendanceInfo()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<AttendanceResult>() {
            @Override
            public void onResponse(AttendanceResult result, String message) {
                mView.showProgress(false);
                mView.handleAttendance(result);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgress(false);
                mView.handleAttendanceFailed(response);
            }
        });

        putCall("getAttendanceInfo", subscription);
    }

    /**
     * Submits a clock-out at the work point workAddrId. bdLocation must be non-null because its
     * coordinates and address are read directly, and desc is sent as comments unchanged. Progress
     * here is a blocking dialog rather than the inline indicator, and both outcomes close it
     * before calling the view.
     */
    public void checkInOffWork(long workAddrId, BDLocation bdLocation, String desc, ArrayList<WebPhoto.PhotoItem> items) {

        Map<String, Object> params = new HashMap<>(5);
        params.put("point_id", workAddrId);
        params.put("latitude", bdLocation.getLatitude());  //纬度
        params.put("longitude", bdLocation.getLongitude());   //经度
        params.put("comments", desc);   //签到备注
        params.put("addr", AppUtils.getFullAddress(bdLocation));

        // Collects the server-side URL of each uploaded photo in list order, so two items give a
        // two-element array. A null or empty list leaves imgs null rather than an empty array, and
        // that null is still put under the imgs key.
        int urlLength = items == null ? 0 : items.size();
        String[] imgs = urlLength == 0 ? null : new String[urlLength];
        for (int i = 0; i < urlLength; i++) {
            WebPhoto.PhotoItem item = items.get(i);
            imgs[i] = item.getService();
        }

        params.put("imgs", imgs);

        Observable<HttpResponse<Attendance>> call = AppRetrofitFactory.getApiService()
                .checkInOffWork(params)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<Attendance>() {
            @Override
            public void onResponse(Attendance attendance, String message) {
                mView.showProgressDialog(false);
                mView.handleOffWork(attendance);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgressDialog(false);
                mView.handleCheckInFailed(response);
            }
        });

        putCall("checkInOffWork", subscription);
    }

    /**
     * Takes the same parameters and photo handling as checkInOffWork, but posts to the clock-in
     * endpoint and sends success to handleOnWork. Failures share handleCheckInFailed with
     * clock-out.
     */
    public void checkInToWork(long workAddrId, BDLocation bdLocation, String desc, ArrayList<WebPhoto.PhotoItem> items) {
        Map<String, Object> params = new HashMap<>(5);
        params.put("point_id", workAddrId);
        params.put("latitude", bdLocation.getLatitude());  //纬度
        params.put("longitude", bdLocation.getLongitude());   //经度
        params.put("comments", desc);   //签到备注
        params.put("addr", AppUtils.getFullAddress(bdLocation));

        int urlLength = items == null ? 0 : items.size();
        String[] imgs = urlLength == 0 ? null : new String[urlLength];
        for (int i = 0; i < urlLength; i++) {
            WebPhoto.PhotoItem item = items.get(i);
            imgs[i] = item.getService();
        }

        params.put("imgs", imgs);


        // Here observeOn comes before the second subscribeOn and doOnSubscribe, yet the effect
        // matches the other methods. The request still runs on io because the first subscribeOn
        // wins, and emissions still reach the listener on the main thread.
        Observable<HttpResponse<Attendance>> call = AppRetrofitFactory.getApiService()
                .checkInToWork(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                });

        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<Attendance>() {
            @Override
            public void onResponse(Attendance attendance, String message) {
                mView.showProgressDialog(false);
                mView.handleOnWork(attendance);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgressDialog(false);
                mView.handleCheckInFailed(response);
            }
        });

        putCall("checkInToWork", subscription);
    }

    //外勤打卡
    public void fieldPunchCard(BDLocation bdLocation, String desc, ArrayList<WebPhoto.PhotoItem> items) {
        // A field punch is tied to no configured work point, so point_id is sent as 0. The other
        // entries match the clock-in and clock-out maps.
        Map<String, Object> params = new HashMap<>(5);
        params.put("point_id", 0);
        params.put("latitude", bdLocation.getLatitude());  //纬度
        params.put("longitude", bdLocation.getLongitude());   //经度
        params.put("comments", desc);   //签到备注
        params.put("addr", AppUtils.getFullAddress(bdLocation));

        int urlLength = items == null ? 0 : items.size();
        String[] imgs = urlLength == 0 ? null : new String[urlLength];
        for (int i = 0; i < urlLength; i++) {
            WebPhoto.PhotoItem item = items.get(i);
            imgs[i] = item.getService();
        }
        params.put("imgs", imgs);

        Observable<HttpResponse<String>> call = AppRetrofitFactory.getApiService()
                .fieldPunchCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                });

        // Success and failure both go to handleFieldwork and are told apart by the boolean: true
        // comes with the String payload from the server, false with the error message.
        Subscription subscription = call.subscribe(new OnRxHttpResponseListener<String>() {
            @Override
            public void onResponse(String response, String message) {
                mView.showProgressDialog(false);
                mView.handleFieldwork(true, response);
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgressDialog(false);
                mView.handleFieldwork(false, response);
            }
        });

        putCall("checkInToWork", subscription);
    }

    /**
     * Runs the base cleanup first, then drops the view reference so the presenter stops holding
     * the ICheckInView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }

}
