/*
 * Routes customer-detail requests from several screens through one shared model and back. Each
 * constructor wires exactly one view and creates a model with this presenter as its listener; the
 * other view fields stay null. A request method turns on the matching view's progress indicator or
 * dialog and calls the model. The model answers through the On callbacks, which switch off that
 * same indicator and forward the data or message to the same view. onDestroy tears down the model
 * and clears every view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.valtefen.xsoft.x6.features.crm.model.CustomerDetailModel;
import com.valtefen.xsoft.x6.features.crm.model.ICustomerDetailModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IAddTeamUserView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceDepartmentView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceUserPositionView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceUserView;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerDetailView;
import com.valtefen.xsoft.x6.features.crm.ui.i.ITeamListView;

import java.util.ArrayList;

/**
 * Acts as the presenter and as the listener of its own model, so the model's results come back
 * here.
 */
public class CustomerDetailPresenter implements ICustomerDetailPresenter, ICustomerDetailPresenter.OnCustomerDetailListener {
    private ICustomerDetailView detailView;
    private ITeamListView teamListView;
    private IChoiceUserView choiceUserView;
    private IChoiceDepartmentView choiceDepartmentView;
    private IChoiceUserPositionView choiceUserPositionView;
    private IAddTeamUserView addTeamUserView;
    /**
     * Shared by all request methods. It is created in every constructor with this as its listener
     * and set to null by onDestroy.
     */
    private ICustomerDetailModel model;

    /**
     * Each constructor serves one screen. Only the requests and callbacks for that screen's view
     * may be used, because the other view fields are null. For example, a presenter built with an
     * ITeamListView supports getTeam, changeSaleman and deleteMember.
     */
    public CustomerDetailPresenter(ICustomerDetailView view) {
        this.detailView = view;
        this.model = new CustomerDetailModel(this);
    }

    public CustomerDetailPresenter(IChoiceDepartmentView view) {
        this.choiceDepartmentView = view;
        this.model = new CustomerDetailModel(this);
    }

    public CustomerDetailPresenter(IChoiceUserView view) {
        this.choiceUserView = view;
        this.model = new CustomerDetailModel(this);
    }

    public CustomerDetailPresenter(IChoiceUserPositionView view) {
        this.choiceUserPositionView = view;
        this.model = new CustomerDetailModel(this);
    }

    public CustomerDetailPresenter(IAddTeamUserView view) {
        this.addTeamUserView = view;
        this.model = new CustomerDetailModel(this);
    }

    public CustomerDetailPresenter(ITeamListView view) {
        this.teamListView = view;
        this.model = new CustomerDetailModel(this);
    }

    /**
     * Team-list requests need a presenter built with the ITeamListView constructor.
     */
    @Override
    public void getTeam(long customer_id) {
        teamListView.showProgress(true);
        model.loadTeam(customer_id);
    }

    @Override
    public void changeSaleman(long customer_id, long user_id, long new_id) {
        teamListView.showProgress(true);
        model.changeSaleman(customer_id, user_id, new_id);
    }

    /**
     * getOperationLog, getCustomerPermission and concernedCustomer need a presenter built with the
     * ICustomerDetailView constructor.
     */
    @Override
    public void getOperationLog(long customer_id) {
        detailView.showProgress(true);
        model.loadOperationLog(customer_id);
    }

    @Override
    public void getDepartment() {
        choiceDepartmentView.showProgress(true);
        model.loadDepartment();
    }

    /**
     * Saving the department uses the dialog indicator rather than the inline progress used for
     * loading. onSetDepartment closes the same dialog.
     */
    @Override
    public void setDepartment(long customer_id, String name, long user_id) {
        choiceDepartmentView.showProgressDialog(true);
        model.setDepartment(customer_id, name, user_id);
    }

    /**
     * Needs a presenter built with the IChoiceUserPositionView constructor. The name and customer
     * id go to the model unchanged.
     */
    @Override
    public void getUserPosition(String name, long customerId) {
        choiceUserPositionView.showProgress(true);
        model.loadPosition(name, customerId);
    }

    /**
     * Needs a presenter built with the IChoiceUserView constructor. onLoadUserList,
     * onLoadUserListFailed and onPinyin all report back to that view.
     */
    @Override
    public void getTeamUserList(long customerId) {
        choiceUserView.showProgress(true);
        model.loadUserList(customerId);
    }

    /**
     * Needs a presenter built with the IAddTeamUserView constructor. All arguments go to the model
     * unchanged.
     */
    @Override
    public void addTeamUser(long customer_id, long user_id, long role_id, long token, String created_at) {
        addTeamUserView.showProgress(true);
        model.addTeamUser(customer_id, user_id, role_id, token, created_at);
    }

    @Override
    public void getCustomerPermission(long customerId) {
        detailView.showProgress(true);
        model.getCustomerPermission(customerId);
    }

    /**
     * Deleting a member and following a customer use the dialog indicator. Their callbacks close
     * the dialog, not the inline progress.
     */
    @Override
    public void deleteMember(long customer_id, long user_id, long id) {
        teamListView.showProgressDialog(true);
        model.deleteMember(customer_id, user_id, id);
    }

    @Override
    public void concernedCustomer(long customerId, byte isKey) {
        detailView.showProgressDialog(true);
        model.concernedCustomer(customerId, isKey);
    }

    /**
     * The model is destroyed before its reference and every view reference are cleared. Because
     * model is set to null, the null check lets onDestroy run a second time without error.
     */
    @Override
    public void onDestroy() {
        if (model != null)
            model.onDestroy();
        model = null;
        detailView = null;
        teamListView = null;
        choiceUserView = null;
        choiceDepartmentView = null;
        choiceUserPositionView = null;
        addTeamUserView = null;
    }

    @Override
    public void onLoadTeam(TeamList t) {
        teamListView.showProgress(false);
        teamListView.handlerTeam(t);
    }

    @Override
    public void onLoadTeamFailed(String s) {
        teamListView.showProgress(false);
        teamListView.handlerTeamFailed(s);
    }

    @Override
    public void onLoadOperationLog(OperationLog operationLog) {
        detailView.showProgress(false);
        detailView.handlerOperationLog(operationLog);
    }

    @Override
    public void onLoadOperationLogFailed(String message) {
        detailView.showProgress(false);
        detailView.handlerOperationLogFailed(message);
    }

    @Override
    public void onDepartment(ArrayList<Department> departments) {
        choiceDepartmentView.showProgress(false);
        choiceDepartmentView.handlerDepartment(departments);
    }

    @Override
    public void onDepartmentFailed(String s) {
        choiceDepartmentView.showProgress(false);
        choiceDepartmentView.handlerDepartmentFailed(s);
    }

    @Override
    public void onSetDepartment(boolean is, String message) {
        choiceDepartmentView.showProgressDialog(false);
        choiceDepartmentView.handlerSetDepartment(is, message);
    }

    @Override
    public void onLoadPosition(ArrayList<UserPosition> userPositions) {
        choiceUserPositionView.showProgress(false);
        choiceUserPositionView.handlerPosition(userPositions);
    }

    @Override
    public void onLoadPositionFailed(String s) {
        choiceUserPositionView.showProgress(false);
        choiceUserPositionView.handlerPositionFailed(s);
    }

    @Override
    public void onLoadUserListFailed(String s) {
        choiceUserView.showProgress(false);
        choiceUserView.handlerUserFailed(s);
    }

    @Override
    public void onLoadUserList(ArrayList<TeamMember> teamMembers) {
        choiceUserView.showProgress(false);
        choiceUserView.handlerUser(teamMembers);
    }

    @Override
    public void onAddTeamUser(boolean is, String message) {
        addTeamUserView.showProgress(false);
        addTeamUserView.handlerSubmit(is, message);
    }

    @Override
    public void onDeleteMember(boolean is, String message) {
        teamListView.showProgressDialog(false);
        teamListView.handlerDeleteMember(is, message);
    }

    /**
     * Pinyin results go to the user-choice view and also hide its progress indicator.
     */
    @Override
    public void onPinyin(ArrayList<String> pinyins) {
        choiceUserView.showProgress(false);
        choiceUserView.handlePinyin(pinyins);
    }

    @Override
    public void onGetCustomerPermission(MyCustomerPermission myCustomerPermission) {
        detailView.showProgress(false);
        detailView.handlerCustomerPermission(myCustomerPermission);
    }

    @Override
    public void onGetCustomerPermissionFailed(String message) {
        detailView.showProgress(false);
        detailView.handlerCustomerPermissionFailed(message);
    }

    @Override
    public void onConcerned(boolean isConcerned, String message) {
        detailView.showProgressDialog(false);
        detailView.handlerConcerned(isConcerned, message);
    }

    /**
     * Sale-man change results go to the team list view, and the success payload is passed on
     * untyped.
     */
    @Override
    public void onSaleManChangeSuccess(Object object) {
        teamListView.showProgress(false);
        teamListView.handlerChangeSuccess(object);
    }

    @Override
    public void onSaleManChangeFailed(String error) {
        teamListView.showProgress(false);
        teamListView.handlerChangeFailed(error);
    }

}
