/*
 * Callbacks for loading a user's info and a group's avatar, each with a success method carrying
 * the entity and a failure method carrying an error.
 */
package com.valtefen.xsoft.x6.features.chat.ui.i;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Group;

public interface IGetChatAvatarView {
    void handlerGetUserInfoSuccess(User user);

    void handlerGetUserInfoFailed(String error);

    void handlerGetGroupAvatarSuccess(Group group);

    void handlerGerGroupAvatarFailed(String error);
}
