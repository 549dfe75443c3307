/*
 * Declares view callbacks for a send step that yields a ContactsClass and for loading the list of
 * contact classes. Each has a failure callback that takes a message, and there is also a
 * progress-dialog toggle.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IAddFriendView extends IBaseView {
    void handlerSend(ContactsClass contactsClass);

    void handlerSendFailed(String msg);

    void handleContactClass(ArrayList<ContactsClass> contactClassArrayList);

    void handleContactClassFailed(String msg);

    void showProgressDialog(boolean isShow);
}
