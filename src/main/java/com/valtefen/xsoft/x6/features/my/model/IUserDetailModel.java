/*
 * Declares loading a user's details, editing nickname, gender and username, and starting or
 * cancelling an avatar upload.
 */
package com.valtefen.xsoft.x6.features.my.model;

import com.android.common.mvp.IBaseModel;

public interface IUserDetailModel extends IBaseModel {

    void loadUserDetail(long uid);

    void updateNickname(String nickname);

    void updateGender(String isMale);

    void updateUsername(String username);

    void uploadAvatar(String path);

    void cancelUploadAvatar();
}
