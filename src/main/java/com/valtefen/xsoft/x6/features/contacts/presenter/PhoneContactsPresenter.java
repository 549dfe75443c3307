/*
 * Loads phone contacts through a model that reads a ContentResolver, and relays the results to a
 * contacts view. Each request method shows the view's progress indicator and then delegates to the
 * model. The presenter passes itself to the model as the listener, so results come back through
 * the on* callbacks, which hide progress and hand the lists to the view. onDestroy releases the
 * model and nulls both references, so no request or callback may follow it.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import android.content.ContentResolver;

import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.model.IPhoneContactsModel;
import com.valtefen.xsoft.x6.features.contacts.model.PhoneContactsModel;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IPhoneContactsView;

import java.util.ArrayList;

/**
 * @describe: 手机联系人
 */
public class PhoneContactsPresenter implements IPhoneContactsPresenter,
        IPhoneContactsPresenter.OnPhoneContactsListener {
    private IPhoneContactsView view;
    private IPhoneContactsModel model;

    public PhoneContactsPresenter(IPhoneContactsView view, ContentResolver resolver) {
        this.view = view;
        this.model = new PhoneContactsModel(this, resolver);
    }

    @Override
    public void loadAllContacts() {
        // Progress is shown before the model starts, and the matching result callback hides it
        // again.
        view.showProgress(true);
        model.loadAllContacts();
    }

    @Override
    public void queryByPhone(String phone) {
        view.showProgress(true);
        model.queryByPhone(phone);
    }

    @Override
    public void loadAllContactsAndLetter() {
        view.showProgress(true);
        model.loadAllContactsAndLetter();
    }

    @Override
    public void queryByPhoneAndLetter(String phone) {
        view.showProgress(true);
        model.queryByPhoneAndLetter(phone);
    }

    @Override
    public void onLoadAllContacts(ArrayList<PhoneContact> contacts) {
        view.showProgress(false);
        view.handleLoadAllContacts(contacts);
    }

    @Override
    public void onQueryByPhone(ArrayList<PhoneContact> contacts) {
        view.showProgress(false);
        view.handleQueryByPhone(contacts);
    }

    @Override
    public void onLetters(ArrayList<String> letters) {
        // Unlike the contact callbacks, this leaves the progress indicator as it is and only
        // forwards the letter list.
        view.handleLetters(letters);
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy call a no-op, because the first call already
        // nulled the model.
        if (model != null) {
            model.onDestroy();
        }
        view = null;
        model = null;
    }
}
