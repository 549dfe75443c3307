/*
 * Serves five contacts screens through one ContactsModel, created in every constructor with this
 * presenter as listener. Each constructor fills only the view field, or fields, for the view it
 * receives. Requests and callbacks are routed by kind. Employees go to the employee view. Friends,
 * friend deletion and customers go to the friends-list view. Adding a class goes to the add-class
 * view. Deleting or renaming a class, the business list and the contact schema go to the contacts
 * view. Any request aimed at a view the constructor did not receive reaches a null field.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.contacts.model.ContactsModel;
import com.valtefen.xsoft.x6.features.contacts.model.IContactsModel;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddClassView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IContactsListView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IContactsView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IEmployeeView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IFriendsListView;

import java.util.ArrayList;

public class ContactsPresenter implements IContactsPresenter, OnContactsListener {

    /**
     * Listener target for every on* callback in this class.
     */
    private IContactsModel model;
    private IAddClassView mAddClassView;
    private IFriendsListView mFriendsListView;
    private IContactsView mContactsView;
    private IEmployeeView mEmployeeView;

    public ContactsPresenter(IContactsView iContactsView) {
        this.mContactsView = iContactsView;
        this.model = new ContactsModel(this);
    }

    public ContactsPresenter(IContactsListView iContactsListView) {
        // An IContactsListView is stored as both the employee view and the friends-list view, so
        // employee and friend requests both work on one presenter.
        this.mEmployeeView = iContactsListView;
        this.mFriendsListView = iContactsListView;
        this.model = new ContactsModel(this);
    }

    public ContactsPresenter(IEmployeeView iEmployeeView) {
        this.mEmployeeView = iEmployeeView;
        this.model = new ContactsModel(this);
    }

    public ContactsPresenter(IFriendsListView iFriendsListView) {
        this.mFriendsListView = iFriendsListView;
        this.model = new ContactsModel(this);
    }

    public ContactsPresenter(IAddClassView iAddClassView) {
        this.mAddClassView = iAddClassView;
        this.model = new ContactsModel(this);
    }

    @Override
    public void getBusinessEmployees(long businessId, long depId) {
        // The result is routed to onLoadEmployeeSuccess or onLoadEmployeeFailed, which clear this
        // progress.
        mEmployeeView.showProgress(true);
        model.loadBusinessEmployees(businessId, depId);
    }

    @Override
    public void getFriendsAll() {
        // Ended by onLoadFriendsAll on success, or by onLoadFailed, which reports failure to the
        // same view.
        mFriendsListView.showProgress(true);
        model.loadFriendsAll();
    }

    @Override
    public void addClass(String className) {
        // onAddClass or onAddClassFiled clears this progress on the add-class view.
        mAddClassView.showProgress(true);
        model.addClass(className);
    }

    @Override
    public void deleteClass(long contactsClassID) {
        // Deletion, friend deletion and renaming use the dialog variant. Their callbacks report
        // success through a boolean plus message rather than separate success and failure methods.
        mContactsView.showProgressDialog(true);
        model.deleteClass(contactsClassID);
    }

    @Override
    public void deleteFriend(long contactsID) {
        mFriendsListView.showProgressDialog(true);
        // onDeleteFriend dismisses the dialog and forwards the success flag and message.
        model.deleteFriend(contactsID);
    }

    @Override
    public void getBusinessList() {
        // Business list and schema both use the contacts view's inline progress.
        mContactsView.showProgress(true);
        model.loadBusinessList();
    }

    @Override
    public void getContactSchema(long businessID) {
        mContactsView.showProgress(true);
        model.loadContactSchema(businessID);
    }

    @Override
    public void editClassName(long contactsClassID, String className) {
        // onEditClassName dismisses this dialog and passes the flag and message to the view.
        mContactsView.showProgressDialog(true);
        model.editClassName(contactsClassID, className);
    }

    @Override
    public void getCustomers(String filter) {
        // Customers are shown on the friends-list view, not the contacts view; onLoadCustomer
        // completes it.
        mFriendsListView.showProgress(true);
        model.loadCustomers(filter);
    }

    /**
     * Each callback below first clears the same kind of progress its request showed, then hands
     * over the data, so the view sees the indicator end before the content arrives.
     */
    @Override
    public void onLoadEmployeeSuccess(ArrayList<Employee> dataList) {
        mEmployeeView.showProgress(false);
        mEmployeeView.handlerLoadEmployee(dataList);
    }

    @Override
    public void onLoadEmployeeFailed(String msg) {
        mEmployeeView.showProgress(false);
        mEmployeeView.handlerLoadEmployeeFailed(msg);
    }

    @Override
    public void onLoadFriendsAll(ArrayList<ContactsClass> friendsClassList) {
        mFriendsListView.showProgress(false);
        mFriendsListView.handlerFriendsList(friendsClassList);
    }

    @Override
    public void onLoadFailed(String msg) {
        mFriendsListView.showProgress(false);
        mFriendsListView.handlerLoadFailed(msg);
    }

    @Override
    public void onAddClass(ContactsClass contactsClass) {
        mAddClassView.showProgress(false);
        mAddClassView.handlerAddClass(contactsClass);
    }

    @Override
    public void onAddClassFiled(String msg) {
        mAddClassView.showProgress(false);
        mAddClassView.handlerAddClassFailed(msg);
    }

    @Override
    public void onDeleteClass(boolean success, String msg) {
        mContactsView.showProgressDialog(false);
        mContactsView.handDeleteClass(success, msg);
    }

    @Override
    public void onDeleteFriend(boolean success, String msg) {
        mFriendsListView.showProgressDialog(false);
        mFriendsListView.handlerDeleteFriend(success, msg);
    }

    @Override
    public void onLoadBusinessList(ArrayList<Business> businessArrayList) {
        mContactsView.showProgress(false);
        mContactsView.handleLoadBusinessList(businessArrayList);
    }

    @Override
    public void onLoadBusinessListFailed(String msg) {
        mContactsView.showProgress(false);
        mContactsView.handleLoadBusinessListFailed(msg);
    }

    @Override
    public void onLoadContactSchema(ContactResponse contactResponse) {
        mContactsView.showProgress(false);
        mContactsView.handleLoadContactSchema(contactResponse);
    }

    @Override
    public void onLoadContactSchemaFailed(String msg) {
        mContactsView.showProgress(false);
        mContactsView.handleLoadContactSchemaFailed(msg);
    }

    @Override
    public void onEditClassName(boolean success, String msg) {
        mContactsView.showProgressDialog(false);
        mContactsView.handleEditClassName(success, msg);
    }

    @Override
    public void onLoadCustomer(ArrayList<Customer> customerList) {
        mFriendsListView.showProgress(false);
        mFriendsListView.handlerCustomer(customerList);
    }

    /**
     * Releases the model, then clears every view field. A callback arriving later would find them
     * null, so this must be the last call.
     */
    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        mContactsView = null;
        mEmployeeView = null;
        mFriendsListView = null;
        mAddClassView = null;
        model = null;
    }
}
