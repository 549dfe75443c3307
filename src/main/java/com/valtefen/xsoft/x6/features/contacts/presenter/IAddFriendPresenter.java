package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Finding a user and adding them as a friend under a contact class.
 */
public interface IAddFriendPresenter extends IBasePresenter {

    void search(String argument);

    void send(long uid, long classId);

    void loadContactClass();
}
