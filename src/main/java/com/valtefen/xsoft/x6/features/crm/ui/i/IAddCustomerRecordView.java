package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * The add-record screen: the result of saving a visit record.
 */
public interface IAddCustomerRecordView extends IBaseView {
    void handleResponse(boolean success, String msg);
}
