/*
 * Presenter contract for loading a person's or a group's avatar and the business list.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

public interface IGetChatAvatarPresenter {

    void getPersonAvatar(long uid);

    void getGroupAvatar(long gid);

    void getBusinessList();

    void onDestroy();
}
