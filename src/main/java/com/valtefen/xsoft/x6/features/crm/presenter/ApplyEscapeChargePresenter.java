/*
 * Mediates between the escape-charge application screen and its model for two requests: submitting
 * an application and loading the available application types. Each request turns progress on
 * before asking the model. Each success or failure callback turns progress off and hands the
 * message or type list to the matching view method. The presenter passes itself to the model as
 * the listener when it is constructed.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.features.crm.model.ApplyEscapeChargeModel;
import com.valtefen.xsoft.x6.features.crm.model.IApplyEscapeChargeModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IApplyEscapeChargeView;

import java.util.ArrayList;
import java.util.Map;

public class  ApplyEscapeChargePresenter implements IApplyEscapeChargePresenter, OnApplyEscapeChargeListener {

    private IApplyEscapeChargeModel model;
    private IApplyEscapeChargeView mApplyEscapeChargeView;

    public ApplyEscapeChargePresenter(IApplyEscapeChargeView applyEscapeChargeView){
        this.mApplyEscapeChargeView = applyEscapeChargeView;
        // The model reports back through the four callback methods below, implemented here.
        this.model = new ApplyEscapeChargeModel(this);
    }

    @Override
    public void submitApplyEscape(Map<String, Object> applyMap) {
        mApplyEscapeChargeView.showProgress(true);
        model.submitApplyEscape(applyMap);
    }

    @Override
    public void getApplyTypeEscape() {
        mApplyEscapeChargeView.showProgress(true);
        model.getApplyTypeEscape();
    }

    @Override
    public void onDestroy() {
        // The model is torn down before both references are cleared.
        if (null != model) {
            model.onDestroy();
        }
        mApplyEscapeChargeView = null;
        model = null;
    }

    @Override
    public void getSubmitApplySuccess(String successMsg) {
        // Progress is hidden before the result is handed over, for success and failure alike.
        mApplyEscapeChargeView.showProgress(false);
        mApplyEscapeChargeView.handlerSubmitApplySuccess(successMsg);
    }

    @Override
    public void getSubmitApplyFailed(String errorMsg) {
        mApplyEscapeChargeView.showProgress(false);
        mApplyEscapeChargeView.handlerSubmitApplyFailed(errorMsg);
    }

    @Override
    public void getApplyTypeSuccess(ArrayList<String> singleArray) {
        mApplyEscapeChargeView.showProgress(false);
        mApplyEscapeChargeView.handlerGetApplyTypeSuccess(singleArray);
    }

    @Override
    public void getApplyTypeFailed(String errorMsg) {
        mApplyEscapeChargeView.showProgress(false);
        mApplyEscapeChargeView.handlerGetApplyTypeFailed(errorMsg);
    }
}
