package com.valtefen.xsoft.x6.features.my.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * A screen that uploads the login user's avatar.
 */
public interface IUploadAvatarView extends IBaseView {

    void handleUploadAvatar(String url);

    void handleUploadAvatarFailed(String message);
}
