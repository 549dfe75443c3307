/*
 * Switches the logged-in user's customer-service status on or off through the API and reports the
 * outcome to an ICustomerServiceInOffView. setCustomerServiceInOff reads the user id from
 * AppPreference and sends it together with the status. The call subscribes on io, delivers on the
 * main thread, and is registered with putCall under its method name. The view receives fixed text
 * rather than the server's messages.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;
import com.android.common.mvp.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerServicePresenter extends BaseModel{
    private ICustomerServiceInOffView mView;

    public CustomerServicePresenter(ICustomerServiceInOffView mView) {
        this.mView = mView;
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base teardown; the view reference is kept.
        super.onDestroy();
    }

    public void setCustomerServiceInOff(int status) {
        mView.showProgress(true);
        // The id is read from the stored login preference at call time, not supplied by the
        // caller.
        long userId = AppPreference.getInstance().getLoginUserId();
        Map<String, Object> map = new HashMap<>();
        // The request body is a map with the keys "status" and "user_id", and the status value is
        // passed through unchanged.
        map.put("status", status);
        map.put("user_id", userId);
        putCall("setCustomerServiceInOff",AppRetrofitFactory.getApiService().setCustomerServiceInOff(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object entity, String msg) {
                        mView.showProgress(false);
                        // Both the server msg and the errorMsg are ignored; the view always gets
                        // one of two fixed strings.
                        mView.handleInOffSucess("操作成功");
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.showProgress(false);
                        mView.handleInOffFailed("操作失败");
                    }
                }));
    }

    public interface ICustomerServiceInOffView extends IBaseView {
        void handleInOffFailed(String msg);
        void handleInOffSucess(String msg);
    }
}
