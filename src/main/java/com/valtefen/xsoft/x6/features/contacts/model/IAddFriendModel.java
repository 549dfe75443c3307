package com.valtefen.xsoft.x6.features.contacts.model;

import com.android.common.mvp.IBaseModel;

/**
 * Requests behind adding a friend; results go to an OnAddFriendListener.
 */
public interface IAddFriendModel extends IBaseModel {

    void search(String username);

    void send(long friendId, long classId);

    void loadContactClass();
}
