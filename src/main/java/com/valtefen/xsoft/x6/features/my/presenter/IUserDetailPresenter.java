/*
 * Presenter contract for loading a user's detail and editing the nickname, username, avatar and
 * gender; UserDetailPresenter implements it.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.android.common.mvp.IBasePresenter;

public interface IUserDetailPresenter extends IBasePresenter {

    void getUserDetail(long userId);

    void editNickname(String nickname);

    void editUsername(String username);

    void uploadAvatar(String filePath);

    void cancelUploadAvatar();

    void updateGender(String gender);
}
