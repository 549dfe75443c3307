/*
 * Declares view callbacks for phone contacts: the full list, the results of a lookup by phone, a
 * list of letter strings, and a progress toggle.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IPhoneContactsView extends IBaseView {
    void handleLoadAllContacts(ArrayList<PhoneContact> phoneContactArrayList);

    void handleQueryByPhone(ArrayList<PhoneContact> phoneContactArrayList);

    void handleLetters(ArrayList<String> letters);

    void showProgressDialog(boolean isShow);
}
