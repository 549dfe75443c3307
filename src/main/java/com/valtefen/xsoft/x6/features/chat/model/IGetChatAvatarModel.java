/*
 * Model that requests a user's info, a group's avatar, or the business list.
 */
package com.valtefen.xsoft.x6.features.chat.model;

import com.android.common.mvp.IBaseModel;

public interface IGetChatAvatarModel extends IBaseModel {

    void getUserInfo(long uid);

    void getGroupAvatar(long gid);

    void getBusinessList();
}
