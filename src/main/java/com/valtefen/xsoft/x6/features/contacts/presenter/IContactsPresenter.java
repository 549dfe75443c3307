/*
 * Contacts-screen presenter contract covering friends, contact classes, businesses, schema,
 * customers and employees; each call starts an asynchronous load or change whose result returns
 * through callbacks.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.android.common.mvp.IBasePresenter;

public interface IContactsPresenter extends IBasePresenter {

    void getFriendsAll();

    void getBusinessList();

    void getContactSchema(long businessId);

    void addClass(String className);

    void deleteClass(long classId);

    void editClassName(long classId, String className);

    void deleteFriend(long contactsId);

    void getCustomers(String filter);

    void getBusinessEmployees(long businessId, long depId);

}
