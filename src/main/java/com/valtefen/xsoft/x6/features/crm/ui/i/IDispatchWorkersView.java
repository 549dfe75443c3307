/*
 * Success and failure callbacks for three loads: the first page of undispatched customers, a
 * following page, and the dispatch categories.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;

import java.util.ArrayList;

/**
 * The undispatched customers: the first and next pages and the categories.
 */
public interface IDispatchWorkersView extends IBaseView {
    void handlerGetUndispatchWorkersListSuccess(ArrayList<DispatchingBean> list);

    void handlerGetUndispatchWorkersListFailed(String msg);

    void handlerGetNextSuccess(ArrayList<DispatchingBean> list);

    void handlerGetNextFailed(String msg);

    /**
     * Categories arrive as a plain Object, so the implementer must know the concrete type and cast
     * it.
     */
    void handlerGetDispatchCategaryListSuccess(Object data);

    void handlerGetDispatchCategaryListFailed(String msg);
}
