package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.crm.CustomersDoStatus;

/**
 * A page of the customers of a stage.
 */
public interface ICrmCustomersView extends IBaseView {
    void handleSuccess(CustomersDoStatus customers);

    void handleFailed(String msg);
}
