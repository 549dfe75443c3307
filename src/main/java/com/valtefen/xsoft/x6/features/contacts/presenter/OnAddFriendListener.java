package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Friend;

import java.util.ArrayList;

/**
 * Results of {@link com.valtefen.xsoft.x6.features.contacts.model.IAddFriendModel}.
 */
public interface OnAddFriendListener {

    void onSearch(ArrayList<Friend> friends);

    void onSearchFailed(String msg);

    void onLoadContactClass(ArrayList<ContactsClass> contactsClassList);

    void onLoadContactClassFailed(String msg);

    void onSend(ContactsClass contactsClass);

    void onSendFailed(String msg);
}
