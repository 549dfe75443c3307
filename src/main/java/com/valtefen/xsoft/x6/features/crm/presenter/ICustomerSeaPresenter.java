/*
 * Declares the customer sea requests; most take a parameter map built by the caller, while
 * delCustomer takes an array of ids so several customers go in one call.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

import java.util.Map;

public interface ICustomerSeaPresenter extends IBasePresenter {

    public void getCustomerSea(Map<String, Object> map);

    public void getDepartment(long userId);

    public void getCustomer(Map<String, Object> map);

    public void disCustomer(Map<String, Object> map);

    public void doSearch(Map<String, Object> map);

    public void delCustomer(long[] customerIds);

    public void getSeaSelectItems();
}
