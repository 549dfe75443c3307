package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

import java.util.Map;

/**
 * Applies for an escape and loads the violation types.
 */
public interface IApplyEscapeChargePresenter extends IBasePresenter {
    void submitApplyEscape(Map<String, Object> applyMap);

    void getApplyTypeEscape();
}
