/*
 * Mediates between the screen that reviews an escape-charge application and its model. It covers
 * four actions: loading the application detail, adding an approver, agreeing and refusing. Only
 * the detail load toggles the progress indicator. The other three requests and their success and
 * failure callbacks pass straight between view and model, each outcome to its own view handler.
 * The presenter registers itself with the model as the listener when it is constructed.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.ApplyDetail;
import com.valtefen.xsoft.x6.features.crm.model.CheckEscapeChargeModel;
import com.valtefen.xsoft.x6.features.crm.model.ICheckEscapeChargeModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICheckEscapeChargeView;

import java.util.Map;

public class CheckEscapeChargePresenter implements OnCheckEscapeChargeListener, ICheckEscapeChargePresenter {

    private ICheckEscapeChargeModel model;
    private ICheckEscapeChargeView iCheckEscapeChargeView;

    public CheckEscapeChargePresenter(ICheckEscapeChargeView iCheckEscapeChargeView){
        this.iCheckEscapeChargeView = iCheckEscapeChargeView;
        this.model = new CheckEscapeChargeModel(this);
    }

    @Override
    public void getApplyDetail(long applyId, long uid) {
        // The model is asked for the detail before progress is turned on; the detail callbacks
        // turn it off again.
        model.getApplyDetail(applyId, uid);
        iCheckEscapeChargeView.showProgress(true);
    }

    @Override
    public void addApproval(Map<String, Object> addPersonMap) {
        // Adding an approver, agreeing and refusing show no progress indicator; the screen only
        // hears back through the callbacks below.
        model.addApproval(addPersonMap);
    }

    @Override
    public void agreeApply(Map<String, Object> agreeMap) {
        model.agreeApply(agreeMap);
    }

    @Override
    public void refuseApply(Map<String, Object> refuseMap) {
        model.refuseApply(refuseMap);
    }

    @Override
    public void onDestroy() {
        // The model is torn down before both references are cleared.
        if (null != model) {
            model.onDestroy();
        }
        model = null;
        iCheckEscapeChargeView = null;
    }

    @Override
    public void getApplyDetailSuccess(ApplyDetail applyDetail) {
        // Progress is hidden before the detail or the error reaches the view.
        iCheckEscapeChargeView.showProgress(false);
        iCheckEscapeChargeView.handlerGetApplySuccess(applyDetail);
    }

    @Override
    public void getApplyDetailFailed(String errorMsg) {
        iCheckEscapeChargeView.showProgress(false);
        iCheckEscapeChargeView.handlerGetApplyFailed(errorMsg);
    }

    @Override
    public void getAgreeApplySuccess(String successMsg) {
        // Agree, refuse and add-approver results are forwarded without touching the progress
        // state, matching the requests above that never set it.
        iCheckEscapeChargeView.handlerAgreeApplySuccess(successMsg);
    }

    @Override
    public void getAgreeApplyFailed(String errorMsg) {
        iCheckEscapeChargeView.handlerAgreeApplyFailed(errorMsg);
    }

    @Override
    public void getRefuseApplySuccess(String successMsg) {
        iCheckEscapeChargeView.handlerRefuseApplySuccess(successMsg);
    }

    @Override
    public void getRefuseApplyFailed(String errorMsg) {
        iCheckEscapeChargeView.handlerRefuseApplyFailed(errorMsg);
    }

    @Override
    public void getAddPersonSuccess(String successMsg) {
        iCheckEscapeChargeView.handlerAddPersonSuccess(successMsg);
    }

    @Override
    public void getAddPersonFailed(String errorMsg) {
        iCheckEscapeChargeView.handlerAddPersonFailed(errorMsg);
    }
}
