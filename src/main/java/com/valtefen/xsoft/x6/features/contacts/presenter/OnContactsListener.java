package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;

import java.util.ArrayList;

/**
 * Results of {@link com.valtefen.xsoft.x6.features.contacts.model.ContactsModel}.
 */
public interface OnContactsListener {

    void onLoadEmployeeSuccess(ArrayList<Employee> dataList);

    void onLoadEmployeeFailed(String msg);

    void onLoadFriendsAll(ArrayList<ContactsClass> friendsClassList);

    void onLoadFailed(String msg);

    void onAddClass(ContactsClass contactsClass);

    void onAddClassFiled(String msg);

    void onDeleteClass(boolean success, String msg);

    void onDeleteFriend(boolean success, String msg);

    void onLoadBusinessList(ArrayList<Business> businessList);

    void onLoadBusinessListFailed(String msg);

    void onLoadContactSchema(ContactResponse contactResponse);

    void onLoadContactSchemaFailed(String msg);

    void onEditClassName(boolean success, String msg);

    void onLoadCustomer(ArrayList<Customer> customerList);
}
