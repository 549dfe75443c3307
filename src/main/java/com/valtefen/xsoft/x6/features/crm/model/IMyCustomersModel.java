/*
 * Declares the customer list model. Three loadCustomerList overloads differ in which filters they
 * accept. The model also loads stages, deletes a customer, and returns a customer with a content
 * text.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.android.common.mvp.IBaseModel;

import java.util.ArrayList;

public interface IMyCustomersModel extends IBaseModel {
    void loadCustomerList(ArrayList<CustomerStatus> status, ArrayList<CustomerStatus> stages, String member, String owner, long isUnvis, int page);

    void loadCustomerList(String address, long isUnvis, int page);

    void loadCustomerList(long isUnvis, int page);

    void loadStages();

    void delete(long customerId);

    void returnCustomer(long customerId, String content);
}
