package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBasePresenter;

/**
 * Loads the people a group can be made of and creates the group.
 */
public interface IAddGroupPresenter extends IBasePresenter {

    void getContactSchema(long businessId);

    void addGroup(Group group);

    void getFriends();

    void getBusinessList();

    void getBusinessEmployees(long businessId, long depId);

    void getCustomers(String stage);
}
