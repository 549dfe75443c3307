/*
 * Declares view callbacks for a friend search: the list of Friends found, a failure message, and
 * showing or hiding a progress dialog.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IAddFriendListView extends IBaseView {


    void handlerSearch(ArrayList<Friend> friendArrayList);

    void handlerSearchFailed(String msg);

    void showProgressDialog(boolean isShow);
}
