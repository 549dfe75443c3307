/*
 * Loads a contact schema and one department's employees for dispatching a customer, using Rx HTTP
 * calls that subscribe on the IO scheduler and deliver on the Android main thread. Each result or
 * error message is forwarded to the listener given at construction. Each subscription is handed to
 * putCall under its method name. onDestroy runs the base teardown and then drops the listener.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.crm.presenter.OnDispatchCustomerFromSeaListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DispatchCustomerFromSeaModel extends BaseModel implements IDispatchCustomerFromSeaModel {
    private static final String TAG = "DispatchCustomerFromSeaModel";

    /**
     * Receives every success and failure callback. onDestroy sets it to null.
     */
    private OnDispatchCustomerFromSeaListener mListener;
    private Map<String, Call> calls;

    public DispatchCustomerFromSeaModel(OnDispatchCustomerFromSeaListener listener) {
        mListener = listener;
        calls = new HashMap<>(3);
    }

    @Override
    public void getContactSchema(long businessId) {
        Map<String, Long> data = new HashMap<>(1);
        data.put("businessid", businessId);

        // Network work runs on the IO scheduler, and observeOn moves the callbacks onto the
        // Android main thread, so the listener is always called there.
        Observable<com.android.common.entity.HttpResponse<ContactResponse>> observable = AppRetrofitFactory.getApiService().getContactSchema(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable.subscribe(new OnRxHttpResponseListener<ContactResponse>() {
            @Override
            public void onResponse(ContactResponse response, String resultDesc) {
                mListener.getContactSchemaSuccess(response);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
                mListener.getContactSchemaFailed(msg);
            }
        });
        // The subscription is handed to the base class under this method's name.
        putCall("getContactSchema", subscription);
    }

    @Override
    public void getEmployee(long businessId, final long departmentId, final String department) {
        HashMap<String, Long> data = new HashMap<>(1);
        data.put("businessid", businessId);
        data.put("depid", departmentId);

        Observable<com.android.common.entity.HttpResponse<ArrayList<Employee>>> observable = AppRetrofitFactory.getApiService().getEmployees(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable.subscribe(new OnRxHttpResponseListener<ArrayList<Employee>>() {
            @Override
            public void onResponse(ArrayList<Employee> employees, String resultDesc) {
                // Each returned employee is stamped with the caller's department before delivery.
                // For example, departmentId 12 and department "Sales" are set on every entry
                // through the setters, replacing whatever the response held.
                for (int i = 0; i < employees.size(); i++) {
                    employees.get(i).setDepartmentId(departmentId);
                    employees.get(i).setDepartment(department);
                }
                mListener.getEmployeeSuccess(employees);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
                mListener.getEmployeeFailed(msg);
            }
        });
        putCall("getEmployee", subscription);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the listener reference is released.
        super.onDestroy();
        mListener = null;
    }
}
