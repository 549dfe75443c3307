/*
 * Fetches a user's profile or a group's details for chat avatars and relays the results to an
 * IGetChatAvatarView. The model is a GroupOperateModel from the contacts feature, built with this
 * presenter as its listener. The three request methods forward to the model, and its callbacks are
 * passed on to the view. onDestroy tears down the model and drops both references.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.chat.model.IGetChatAvatarModel;
import com.valtefen.xsoft.x6.features.chat.ui.i.IGetChatAvatarView;
import com.valtefen.xsoft.x6.features.contacts.model.GroupOperateModel;

public class GetChatAvatarPresenter implements IGetChatAvatarPresenter, OnGetChatAvatarListener {
    private IGetChatAvatarView mGetChatAvatarView;
    private IGetChatAvatarModel model;

    public GetChatAvatarPresenter(IGetChatAvatarView view) {
        this.mGetChatAvatarView = view;
        model = new GroupOperateModel(this);
    }

    /**
     * This constructor leaves the view unset and creates only the model.
     */
    public GetChatAvatarPresenter() {
        model = new GroupOperateModel(this);
    }

    @Override
    public void getPersonAvatar(long uid) {
        model.getUserInfo(uid);
    }

    @Override
    public void getGroupAvatar(long gid) {
        model.getGroupAvatar(gid);
    }

    @Override
    public void getBusinessList() {
        model.getBusinessList();
    }

    @Override
    public void onGetUserInfoSuccess(User user) {
        mGetChatAvatarView.handlerGetUserInfoSuccess(user);
    }

    @Override
    public void onGetUserInfoFailed(String errorMessage) {
        mGetChatAvatarView.handlerGetUserInfoFailed(errorMessage);
    }

    @Override
    public void onGetGroupAvatarFailed(String errorMessage) {
        mGetChatAvatarView.handlerGerGroupAvatarFailed(errorMessage);
    }

    @Override
    public void onGetGroupAvatarSuccess(Group group) {
        mGetChatAvatarView.handlerGetGroupAvatarSuccess(group);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        mGetChatAvatarView = null;
        model = null;
    }
}
