package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

/**
 * An escape application: the submit result and the violation types to choose from.
 */
public interface IApplyEscapeChargeView extends IBaseView {
    void handlerSubmitApplySuccess(String msg);

    void handlerSubmitApplyFailed(String msg);

    void handlerGetApplyTypeSuccess(ArrayList<String> types);

    void handlerGetApplyTypeFailed(String msg);
}
