package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;

/**
 * The customer detail: the latest operation log, the permissions on the customer and the concern result.
 */
public interface ICustomerDetailView extends IBaseView {
    void showProgressDialog(boolean show);

    void showLoadingDialog(boolean show);

    void handlerOperationLog(OperationLog operationLog);

    void handlerOperationLogFailed(String msg);

    void handlerCustomerPermission(MyCustomerPermission permission);

    void handlerCustomerPermissionFailed(String msg);

    void handlerConcerned(boolean success, String msg);
}
