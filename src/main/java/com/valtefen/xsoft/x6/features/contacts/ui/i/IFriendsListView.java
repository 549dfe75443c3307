/*
 * Declares view callbacks for the friend list: contact classes, customers, a shared load-failure
 * message, the outcome of deleting a friend, and a progress-dialog toggle.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IFriendsListView extends IBaseView {
    void handlerFriendsList(ArrayList<ContactsClass> classArrayList);
    void handlerLoadFailed(String msg);
    /**
     * Success and failure both arrive here, told apart by the flag.
     */
    void handlerDeleteFriend(boolean success,String message);
    void handlerCustomer(ArrayList<Customer> customerArrayList);

    void showProgressDialog(boolean isShow);
}
