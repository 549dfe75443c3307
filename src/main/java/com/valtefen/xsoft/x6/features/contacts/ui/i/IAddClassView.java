/*
 * Declares the view callbacks for adding a contact class: one receives the created ContactsClass,
 * the other a failure message.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.android.common.mvp.IBaseView;

public interface IAddClassView extends IBaseView{
    void handlerAddClass(ContactsClass contactsClass);
    void handlerAddClassFailed(String message);
}
