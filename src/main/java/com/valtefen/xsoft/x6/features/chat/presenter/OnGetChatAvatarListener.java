/*
 * Callbacks that deliver a loaded user or group, or a failure message for either, back from the
 * avatar model.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Group;

public interface OnGetChatAvatarListener {

    void onGetUserInfoSuccess(User user);

    void onGetUserInfoFailed(String errorMessage);

    void onGetGroupAvatarSuccess(Group group);

    void onGetGroupAvatarFailed(String errorMessage);
}
