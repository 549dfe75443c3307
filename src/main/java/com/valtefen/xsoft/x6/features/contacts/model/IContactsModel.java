/*
 * Declares the contacts screen's data operations: loading schema, friends, customers, businesses
 * and employees, and adding, renaming or deleting classes and friends.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import com.android.common.mvp.IBaseModel;

public interface IContactsModel extends IBaseModel {

    void loadContactSchema(long businessId);

    void loadFriendsAll();

    void loadCustomers(String query);

    void loadBusinessList();

    void addClass(String className);

    void editClassName(long classId, String className);

    void deleteFriend(long uid);

    void loadBusinessEmployees(long businessId, long depId);

    void deleteClass(long classId);
}
