package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.crm.CustomerFileBean;

import java.util.ArrayList;

/**
 * The file types of a customer and the number of files of each.
 */
public interface ICustomerFileTypeListView extends IBaseView {
    void handlerLoadFilesSuccess(ArrayList<String> fileTypes);

    void handlerLoadFilesFailed(String msg);

    void handlerGetFilesCountSuccess(ArrayList<CustomerFileBean> counts);

    void handlerGetFilesCountFailed(String msg);
}
