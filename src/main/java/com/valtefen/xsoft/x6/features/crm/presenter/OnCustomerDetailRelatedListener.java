/*
 * Reports the evaluate score as a raw string and defined forms as a list, each with an
 * error-message failure callback.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.crm.DefinedForm;

import java.util.List;

public interface OnCustomerDetailRelatedListener {

    public void onGetEveluateScoreSuccess(String response);

    public void onGetEveluateScoreFailed(String errorMsg);

    public void onGetDefinedFormSuccess(List<DefinedForm> data);

    public void onGetDefinedFormFailed(String errorMsg);
}
