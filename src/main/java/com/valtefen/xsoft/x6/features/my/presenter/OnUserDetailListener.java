/*
 * Result callbacks from UserDetailModel, with a success and a failure method per operation. Gender
 * is the exception: it reports both outcomes through one callback carrying a success flag and a
 * message.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.UserDetail;

public interface OnUserDetailListener {

    void onLoadUserDetail(UserDetail userDetail);

    void onLoadUserDetailFailed(String message);

    void onEditNickname();

    void onEditNicknameFailed(String message);

    void onEditUsername();

    void onEditUsernameFailed(String message);

    void onUploadAvatar(String url);

    void onUploadAvatarFailed(String message);

    void onUpdateGender(boolean success, String message);
}
