/*
 * Serves five different screens from one presenter. Each constructor takes one view interface and
 * stores it in the matching field, leaving the others null. Every constructor builds a
 * UserDetailModel with this object as its listener. Each request method shows progress on its own
 * view and calls the model, and the matching callback hides progress on that same view. A method
 * may therefore only be called, and its callback only arrive, on an instance built with the view
 * that method uses. onDestroy releases the model and clears every view field.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.features.my.model.IUserDetailModel;
import com.valtefen.xsoft.x6.features.my.model.UserDetailModel;
import com.valtefen.xsoft.x6.features.my.ui.i.IEditNicknameView;
import com.valtefen.xsoft.x6.features.my.ui.i.IEditUsernameView;
import com.valtefen.xsoft.x6.features.my.ui.i.IUpdateGenderView;
import com.valtefen.xsoft.x6.features.my.ui.i.IUploadAvatarView;
import com.valtefen.xsoft.x6.features.my.ui.i.IUserDetailView;

public class UserDetailPresenter implements IUserDetailPresenter, OnUserDetailListener {

    /**
     * Only the constructors set these fields, so each instance holds one of them, or two when
     * built from an IUserDetailView.
     */
    private IUserDetailView userDetailView;
    private IEditNicknameView editNicknameView;
    private IEditUsernameView editUsernameView;
    private IUploadAvatarView uploadAvatarView;
    private IUpdateGenderView updateGenderView;

    private IUserDetailModel model;

    public UserDetailPresenter(IUserDetailView userDetailView) {
        this.userDetailView = userDetailView;
        // The detail view is also stored as the avatar view, so a detail screen can call
        // uploadAvatar and receive the avatar callbacks. This assignment compiles only because
        // IUserDetailView is assignable to IUploadAvatarView. For the same reason, Java picks this
        // more specific constructor over the IUploadAvatarView one when the argument's static type
        // is IUserDetailView.
        uploadAvatarView = userDetailView;
        model = new UserDetailModel(this);
    }

    public UserDetailPresenter(IEditNicknameView editNicknameView) {
        this.editNicknameView = editNicknameView;
        model = new UserDetailModel(this);
    }

    public UserDetailPresenter(IEditUsernameView editUsernameView) {
        this.editUsernameView = editUsernameView;
        model = new UserDetailModel(this);
    }

    public UserDetailPresenter(IUploadAvatarView uploadAvatarView) {
        this.uploadAvatarView = uploadAvatarView;
        model = new UserDetailModel(this);
    }

    public UserDetailPresenter(IUpdateGenderView updateGenderView) {
        this.updateGenderView = updateGenderView;
        model = new UserDetailModel(this);
    }

    @Override
    public void getUserDetail(long userId) {
        // Needs the IUserDetailView constructor; with any other constructor userDetailView is null
        // here, and so it is in the two detail callbacks.
        userDetailView.showProgress(true);
        model.loadUserDetail(userId);
    }

    @Override
    public void editNickname(String nickname) {
        // Only an instance built from an IEditNicknameView has this field set; the same rule holds
        // for editUsername and updateGender with their own views.
        editNicknameView.showProgress(true);
        model.updateNickname(nickname);
    }

    @Override
    public void editUsername(String username) {
        editUsernameView.showProgress(true);
        model.updateUsername(username);
    }

    @Override
    public void uploadAvatar(String filePath) {
        uploadAvatarView.showProgress(true);
        model.uploadAvatar(filePath);
    }

    @Override
    public void cancelUploadAvatar() {
        // Shows and hides nothing itself, and touches no view.
        model.cancelUploadAvatar();
    }

    @Override
    public void updateGender(String gender) {
        updateGenderView.showProgress(true);
        model.updateGender(gender);
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy harmless; after it, every callback would
        // dereference a null view field.
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        editUsernameView = null;
        editNicknameView = null;
        uploadAvatarView = null;
        userDetailView = null;
        updateGenderView = null;
    }

    @Override
    public void onEditNickname() {
        editNicknameView.showProgress(false);
        editNicknameView.handleEditNickname();
    }

    @Override
    public void onEditNicknameFailed(String message) {
        editNicknameView.showProgress(false);
        editNicknameView.handleEditNicknameFailed(message);
    }

    @Override
    public void onEditUsername() {
        editUsernameView.showProgress(false);
        editUsernameView.handleEditUsername();
    }

    @Override
    public void onEditUsernameFailed(String message) {
        editUsernameView.showProgress(false);
        editUsernameView.handleEditUsernameFailed(message);
    }

    @Override
    public void onLoadUserDetail(UserDetail userDetail) {
        userDetailView.showProgress(false);
        userDetailView.handleUserDetail(userDetail);
    }

    @Override
    public void onLoadUserDetailFailed(String message) {
        userDetailView.showProgress(false);
        userDetailView.handleUserDetailFailed(message);
    }

    @Override
    public void onUploadAvatar(String url) {
        // uploadAvatarView is set by either the IUploadAvatarView constructor or the
        // IUserDetailView constructor, so both kinds of screen receive these results.
        uploadAvatarView.showProgress(false);
        uploadAvatarView.handleUploadAvatar(url);
    }

    @Override
    public void onUploadAvatarFailed(String message) {
        uploadAvatarView.showProgress(false);
        uploadAvatarView.handleUploadAvatarFailed(message);
    }

    @Override
    public void onUpdateGender(boolean success, String message) {
        // Success and failure share this callback, so the view has to branch on the flag.
        updateGenderView.showProgress(false);
        updateGenderView.handleUpdateGender(success, message);
    }
}
