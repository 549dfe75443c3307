/*
 * Sends the account-protection and device-list requests and passes each outcome to the listener
 * given at construction. Every request method builds an RxJava chain from the API service, runs
 * the request on the io scheduler and switches to the Android main thread. It then subscribes an
 * OnRxHttpResponseListener whose success and error branches call the matching listener method.
 * Each resulting subscription goes to BaseModel's putCall under a tag named after the method.
 * onDestroy runs the base cleanup and then drops the listener.
 */
package com.valtefen.xsoft.x6.features.my.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.valtefen.xsoft.x6.features.my.presenter.IAccountProtectedPresenter;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountProtectedModel extends BaseModel implements IAccountProtectedModel {

    /**
     * Receives every result; set in the constructor and cleared in onDestroy.
     */
    private IAccountProtectedPresenter.OnAccountProtectedListener mListener;

    public AccountProtectedModel(IAccountProtectedPresenter.OnAccountProtectedListener listener) {
        mListener = listener;
    }

    @Override
    public void openProtection() {
        // Both branches call onOpenProtection, so the listener tells success from failure by the
        // boolean and gets the server's message either way.
        putCall("openProtection", AppRetrofitFactory.getApiService().openProtection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String message) {
                        mListener.onOpenProtection(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onOpenProtection(false, message);
                    }
                }));

    }

    @Override
    public void closeProtection() {

        // Mirrors openProtection, with both outcomes reported through onCloseProtection.
        putCall("closeProtection", AppRetrofitFactory.getApiService().closeProtection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String message) {
                        mListener.onCloseProtection(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onCloseProtection(false, message);
                    }
                }));

    }

    @Override
    public void loadDevices() {

        // Unlike the other requests, success and failure go to two separate listener methods, and
        // the failure path passes only the message.
        putCall("loadDevices", AppRetrofitFactory.getApiService().getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<DeviceInfo>>() {
                    @Override
                    public void onResponse(ArrayList<DeviceInfo> devices, String message) {
                        mListener.onDevices(devices);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onDevicesFailed(message);
                    }
                }));

    }

    @Override
    public void deleteDevice(long id) {
        // The server takes the device id as a single-entry body keyed "id", so the map is sized
        // for one entry.
        Map<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        putCall("deleteDevice",
                AppRetrofitFactory.getApiService().deleteDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String message) {
                        mListener.onDeleteDevice(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onDeleteDevice(false, message);
                    }
                })
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

}
