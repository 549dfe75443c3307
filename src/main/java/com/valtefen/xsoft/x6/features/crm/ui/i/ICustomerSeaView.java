/*
 * Callbacks for loading customer-sea lists, selectable items and departments, and for three
 * customer actions. Each has a success and a failure method, and each action reports a message
 * either way.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;
import java.util.Map;

public interface ICustomerSeaView extends IBaseView {
    void handlerLoadCustomerSeaSuccess(ArrayList<CustomerSea> customerSeaList);
    /**
     * Unlike the other failure callbacks here, which carry only a message, this one also carries
     * an isRefresh flag.
     */
    void handlerLoadCustomerSeaFailed(String msg,boolean isRefresh);
    /**
     * Values are untyped Objects, so implementations must cast them.
     */
    void handlerLoadSelectItemSuccess(Map<String,Object> itemMap);
    void handlerLoadSelectItemFailed(String msg);

    void handlerGetDepartmentSuccess(ArrayList<Department> departmentList);
    void handlerGetDepartmentFailed(String msg);

    void handlerDisCustomerSuccess(String msg);
    void handlerDisCustomerFailed(String msg);
    void handlerDelCustomerSuccess(String msg);
    void handlerDelCustomerFailed(String msg);
    void handlerGetCustomerSuccess(String msg);
    void handlerGetCustomerFailed(String msg);

}
