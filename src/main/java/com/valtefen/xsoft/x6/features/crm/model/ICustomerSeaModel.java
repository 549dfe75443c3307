/*
 * Declares the customer sea operations. Listing, searching and loading one customer take field
 * maps. The others are select items, a department lookup, deleting by an id array, and disCustomer
 * with a map.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

import java.util.Map;

public interface ICustomerSeaModel extends IBaseModel {

    void getCustomerSea(Map<String, Object> customerSea);

    void getSelectItem();

    void delCustomer(long[] ids);

    void getDepartment(long departmentId);

    void doSearch(Map<String, Object> searchInfo);

    void disCustomer(Map<String, Object> disable);

	void getCustomer(Map<String, Object> customer);

}
