/*
 * Success and failure callbacks for an evaluation score, delivered as a String, and for a list of
 * DefinedForm entries.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.valtefen.xsoft.x6.entity.crm.DefinedForm;
import com.android.common.mvp.IBaseView;

import java.util.List;

public interface ICustomerDetailRelatedView extends IBaseView {
    void handlerGetEveluateScoreSuccess(String score);

    void handlerGetEveluateScoreFailed(String msg);

    void handlerGetDefinedFormSuccess(List<DefinedForm> allEssayForm);

    void handlerGetDefinedFormFailed(String msg);
}
