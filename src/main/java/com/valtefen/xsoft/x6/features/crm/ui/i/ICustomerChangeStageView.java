package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

/**
 * The stage picker of a customer: the stages and the update result.
 */
public interface ICustomerChangeStageView extends IBaseView {
    void showProgressDialog(boolean show);

    void handleGetStages(ArrayList<String> stages);

    void handleGetFailed(String msg);

    void handleUpdate(boolean success, String msg);
}
