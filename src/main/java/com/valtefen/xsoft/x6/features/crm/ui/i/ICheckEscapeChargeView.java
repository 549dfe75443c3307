package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.ApplyDetail;

/**
 * An escape approval: its detail and the results of agree, refuse and adding an approver.
 */
public interface ICheckEscapeChargeView extends IBaseView {
    void handlerGetApplySuccess(ApplyDetail applyDetail);

    void handlerGetApplyFailed(String msg);

    void handlerAgreeApplySuccess(String msg);

    void handlerAgreeApplyFailed(String msg);

    void handlerRefuseApplySuccess(String msg);

    void handlerRefuseApplyFailed(String msg);

    void handlerAddPersonSuccess(String msg);

    void handlerAddPersonFailed(String msg);
}
