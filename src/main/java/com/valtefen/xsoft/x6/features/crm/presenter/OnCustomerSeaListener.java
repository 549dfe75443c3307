/*
 * Callbacks for customer sea work, in success and failure pairs: sea lists, departments, select
 * items as a map, fetched customers, and disCustomer and delCustomer results. Each failure carries
 * an error message; only the sea list failure adds a network-error flag.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Department;

import java.util.ArrayList;
import java.util.Map;

public interface OnCustomerSeaListener {

    public void getCustomerSeaSuccess(ArrayList<CustomerSea> customerSeaList);

    public void getCustomerSeaFailed(String errorMsg, boolean isNetWorkError);

    public void getDepartmentSuccess(ArrayList<Department> departmenList);

    public void getDepartmentFailed(String errorMsg);

    /**
     * Success hands back a sort value string rather than customer data.
     */
    public void getCustomerSuccess(String sortValue);

    public void getCustomerFailed(String errorMsg);

    public void getSelectItemSuccess(Map<String, Object> seaData);

    public void getSelectItemFailed(String errorMsg);

    public void disCustomerSuccess(String message);

    public void disCustomerFailed(String errorMsg);

    public void delCustomerSuccess(String message);

    public void delCustomerFailed(String errorMsg);
}
