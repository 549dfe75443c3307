/*
 * Connects two add-friend screens to one AddFriendModel, which is created with this presenter as
 * its listener. Each constructor stores only one view: the list view serves search, and the other
 * view serves sending a request and loading contact classes. Every request turns a progress
 * indicator on and hands the work to the model. The model's callbacks turn the same indicator off
 * and pass the result or message back to that view, so a presenter built for one view must only
 * receive that view's requests.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.contacts.model.AddFriendModel;
import com.valtefen.xsoft.x6.features.contacts.model.IAddFriendModel;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddFriendListView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddFriendView;

import java.util.ArrayList;

public class AddFriendPresenter implements IAddFriendPresenter, OnAddFriendListener {

    /**
     * Receives this presenter as its callback listener, so every on* method below is driven by
     * this model.
     */
    private IAddFriendModel model;
    /**
     * Set only by the list constructor; search and its two callbacks use it.
     */
    private IAddFriendListView mAddFriendListView;
    /**
     * Set only by the single-view constructor; send, loadContactClass and their callbacks use it.
     */
    private IAddFriendView mAddFriendView;

    public AddFriendPresenter(IAddFriendView IAddFriendView) {
        this.mAddFriendView = IAddFriendView;
        this.model = new AddFriendModel(this);
    }

    public AddFriendPresenter(IAddFriendListView IAddFriendListView) {
        this.mAddFriendListView = IAddFriendListView;
        this.model = new AddFriendModel(this);
    }

    @Override
    public void search(String argument) {
        // The dialog is dismissed by onSearch or onSearchFailed, whichever the model reports.
        mAddFriendListView.showProgressDialog(true);
        model.search(argument);
    }

    @Override
    public void send(long uid, long classId) {
        // A dialog rather than the inline progress used by loadContactClass; onSend and
        // onSendFailed dismiss it.
        mAddFriendView.showProgressDialog(true);
        model.send(uid, classId);
    }

    @Override
    public void loadContactClass() {
        mAddFriendView.showProgress(true);
        model.loadContactClass();
    }

    @Override
    public void onSearch(ArrayList<Friend> friends) {
        mAddFriendListView.showProgressDialog(false);
        mAddFriendListView.handlerSearch(friends);
    }

    @Override
    public void onSearchFailed(String msg) {
        mAddFriendListView.showProgressDialog(false);
        mAddFriendListView.handlerSearchFailed(msg);
    }

    @Override
    public void onLoadContactClass(ArrayList<ContactsClass> contactsClassList) {
        mAddFriendView.showProgress(false);
        mAddFriendView.handleContactClass(contactsClassList);
    }

    @Override
    public void onLoadContactClassFailed(String msg) {
        mAddFriendView.showProgress(false);
        mAddFriendView.handleContactClassFailed(msg);
    }

    @Override
    public void onSend(ContactsClass contactsClass) {
        mAddFriendView.showProgressDialog(false);
        mAddFriendView.handlerSend(contactsClass);
    }

    @Override
    public void onSendFailed(String msg) {
        mAddFriendView.showProgressDialog(false);
        mAddFriendView.handlerSendFailed(msg);
    }

    /**
     * Releases the model before dropping the views. A callback arriving afterwards would find the
     * view fields null, so this must be the last call.
     */
    @Override
    public void onDestroy() {
        model.onDestroy();
        model = null;
        mAddFriendListView = null;
        mAddFriendView = null;
    }
}
