/*
 * Drives group creation for two views. The fragment view loads candidate members (friends,
 * business employees, customers) and the contact schema through a ContactsModel. The activity view
 * submits the new group through an AddGroupModel. The presenter listens to both models: each
 * request turns the view's progress on, and the matching callback turns it off and forwards the
 * data or message. The fragment constructor builds only the contacts model, so addGroup needs the
 * activity constructor. The activity constructor leaves the fragment view unset, so the loading
 * requests need the fragment constructor.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.contacts.model.AddGroupModel;
import com.valtefen.xsoft.x6.features.contacts.model.ContactsModel;
import com.valtefen.xsoft.x6.features.contacts.model.IAddGroupModel;
import com.valtefen.xsoft.x6.features.contacts.model.IContactsModel;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddGroupView;

import java.util.ArrayList;

public class AddGroupPresenter implements IAddGroupPresenter, OnContactsListener, OnAddGroupListener {

    /**
     * Shared by both constructors; its callbacks arrive through the OnContactsListener methods
     * below.
     */
    private IContactsModel model;
    /**
     * Created only by the activity constructor and stays null for a fragment-built presenter.
     */
    private IAddGroupModel addGroupModel;
    /**
     * Target of every contacts-model callback and of the loading requests.
     */
    private IAddGroupView.IAddGroupFragmentView mAddGroupFragmentView;
    /**
     * Target of addGroup and its two results.
     */
    private IAddGroupView.IAddGroupActivityView mAddGroupActivityView;

    public AddGroupPresenter(IAddGroupView.IAddGroupFragmentView addGroupFragmentView) {
        this.mAddGroupFragmentView = addGroupFragmentView;
        this.model = new ContactsModel(this);
    }

    public AddGroupPresenter(IAddGroupView.IAddGroupActivityView addGroupActivityView) {
        this.mAddGroupActivityView = addGroupActivityView;
        this.model = new ContactsModel(this);
        this.addGroupModel = new AddGroupModel(this);
    }

    @Override
    public void getContactSchema(long businessId) {
        // Paired with onLoadContactSchema or onLoadContactSchemaFailed, which switch progress off
        // again.
        mAddGroupFragmentView.showProgress(true);
        model.loadContactSchema(businessId);
    }

    @Override
    public void addGroup(Group group) {
        // Paired with addGroupSuccess or addGroupFailed from the AddGroupModel callbacks.
        mAddGroupActivityView.showProgress(true);
        addGroupModel.addGroup(group);
    }

    @Override
    public void getFriends() {
        mAddGroupFragmentView.showProgress(true);
        // Loads all friends; onLoadFriendsAll or onLoadFailed ends the progress.
        model.loadFriendsAll();
    }

    @Override
    public void getBusinessList() {
        mAddGroupFragmentView.showProgress(true);
        model.loadBusinessList();
    }

    @Override
    public void getBusinessEmployees(long businessId, long depId) {
        mAddGroupFragmentView.showProgress(true);
        // The result comes back through onLoadEmployeeSuccess or onLoadEmployeeFailed.
        model.loadBusinessEmployees(businessId, depId);
    }

    @Override
    public void getCustomers(String filter) {
        mAddGroupFragmentView.showProgress(true);
        // The filter string goes to the model unchanged; onLoadCustomer receives the list.
        model.loadCustomers(filter);
    }

    /**
     * After this the views and both models are released, so no other method may follow.
     */
    @Override
    public void onDestroy() {
        // Each model is null-checked because the fragment constructor creates no AddGroupModel.
        if (model != null) {
            model.onDestroy();
        }
        if (addGroupModel != null) {
            addGroupModel.onDestroy();
        }
        mAddGroupFragmentView = null;
        mAddGroupActivityView = null;
        model = null;
    }

    @Override
    public void addGroupFailed(String msg) {
        // Called by the AddGroupModel when creating the group fails.
        mAddGroupActivityView.showProgress(false);
        mAddGroupActivityView.handlerAddGroupFailed(msg);
    }

    @Override
    public void addGroupSuccess(Group group) {
        mAddGroupActivityView.showProgress(false);
        mAddGroupActivityView.handlerAddGroup(group);
    }

    @Override
    public void onLoadFriendsAll(ArrayList<ContactsClass> friendsClassList) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handlerFriendsList(friendsClassList);
    }

    @Override
    public void onLoadFailed(String msg) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handlerFriendListFailed(msg);
    }

    @Override
    public void onLoadBusinessList(ArrayList<Business> businessList) {

    }

    @Override
    public void onLoadBusinessListFailed(String msg) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handlerLoadBusinessListFailed(msg);
    }

    @Override
    public void onLoadContactSchema(ContactResponse contactResponse) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handleLoadContactSchema(contactResponse);
    }

    @Override
    public void onLoadContactSchemaFailed(String msg) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handleLoadContactSchemaFailed(msg);
    }

    @Override
    public void onAddClass(ContactsClass contactsClass) {

    }

    @Override
    public void onAddClassFiled(String msg) {

    }

    @Override
    public void onDeleteClass(boolean success, String msg) {

    }

    @Override
    public void onDeleteFriend(boolean success, String msg) {

    }

    @Override
    public void onEditClassName(boolean success, String msg) {

    }

    @Override
    public void onLoadEmployeeSuccess(ArrayList<Employee> dataList) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handlerLoadEmployee(dataList);
    }

    @Override
    public void onLoadEmployeeFailed(String msg) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handlerLoadEmployeeFailed(msg);
    }

    @Override
    public void onLoadCustomer(ArrayList<Customer> customerList) {
        mAddGroupFragmentView.showProgress(false);
        mAddGroupFragmentView.handleLoadCustomer(customerList);
    }
}
