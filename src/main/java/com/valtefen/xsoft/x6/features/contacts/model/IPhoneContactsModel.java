package com.valtefen.xsoft.x6.features.contacts.model;

import com.android.common.mvp.IBaseModel;

/**
 * Reads the device's contacts; results go to IPhoneContactsPresenter.OnPhoneContactsListener.
 */
public interface IPhoneContactsModel extends IBaseModel {

    void loadAllContacts();

    void queryByPhone(String query);

    void loadAllContactsAndLetter();

    void queryByPhoneAndLetter(String query);
}
