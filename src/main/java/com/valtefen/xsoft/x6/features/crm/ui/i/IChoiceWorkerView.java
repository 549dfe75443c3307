/*
 * Callbacks for loading workers: one takes the loaded WorkerBean list, the other a failure
 * message.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;

import java.util.ArrayList;

/**
 * The worker picker.
 */
public interface IChoiceWorkerView extends IBaseView {
    void handlerGetWorkersSuccess(ArrayList<WorkerBean> workers);

    void handlerGetWorkerFailed(String msg);
}
