/*
 * Connects the alert-member view to AlertMemberModel. It builds the model with itself as the
 * listener, forwards getGroupInfo, and passes the model's success or failure callbacks on to the
 * view.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.chat.model.AlertMemberModel;
import com.valtefen.xsoft.x6.features.chat.model.IAlertMemberModel;
import com.valtefen.xsoft.x6.features.chat.ui.i.IAlertMemberView;

public class AlertMemberPresenter implements IAlertMemberPresenter, OnAlertMemberListener {
    private IAlertMemberView view;
    private IAlertMemberModel model;

    public AlertMemberPresenter(IAlertMemberView view) {
        this.view = view;
        this.model = new AlertMemberModel(this);
    }

    @Override
    public void onDestroy() {
        // Tearing down the model first clears the model's listener, which is why the view
        // callbacks below need no null check for replies that arrive after this point.
        if (model != null) {
            model.onDestroy();
        }
        view = null;
        model = null;
    }

    @Override
    public void getGroupInfo(long gid) {
        model.getGroupInfo(gid);
    }

    @Override
    public void getGroupInfoSuccess(Group group) {
        view.handlerGetGroupInfoSuccess(group);
    }

    @Override
    public void getGroupInfoFailed(String errorMessage) {
        view.handlerGetGroupInfoFailed(errorMessage);
    }
}
