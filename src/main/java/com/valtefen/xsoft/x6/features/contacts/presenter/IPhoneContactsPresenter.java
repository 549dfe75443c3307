package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.android.common.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * The device's contacts: all of them, or those whose phone starts with a query; optionally with
 * their index letters.
 */
public interface IPhoneContactsPresenter extends IBasePresenter {

    void loadAllContacts();

    void queryByPhone(String phone);

    void loadAllContactsAndLetter();

    void queryByPhoneAndLetter(String phone);

    /**
     * Results of the phone contacts model.
     */
    interface OnPhoneContactsListener {

        void onLoadAllContacts(ArrayList<PhoneContact> contacts);

        void onQueryByPhone(ArrayList<PhoneContact> contacts);

        void onLetters(ArrayList<String> letters);
    }
}
