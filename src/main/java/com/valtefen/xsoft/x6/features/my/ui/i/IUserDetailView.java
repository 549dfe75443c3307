package com.valtefen.xsoft.x6.features.my.ui.i;

import com.valtefen.xsoft.x6.entity.UserDetail;

/**
 * The profile screen: it loads a user's detail and may upload the avatar.
 */
public interface IUserDetailView extends IUploadAvatarView {

    void handleUserDetail(UserDetail userDetail);

    void handleUserDetailFailed(String message);
}
