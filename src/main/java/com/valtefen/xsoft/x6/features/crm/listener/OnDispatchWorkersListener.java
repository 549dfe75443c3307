/*
 * Each of three loads has a success and a failure callback: the first page, the next page, and the
 * category list, whose data arrives untyped.
 */
package com.valtefen.xsoft.x6.features.crm.listener;

import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;

import java.util.ArrayList;

/**
 * Results of loading the undispatched customers and their categories.
 */
public interface OnDispatchWorkersListener {
    void onGetUndispatchWorkersListSuccess(ArrayList<DispatchingBean> list);

    void onGetUndispatchWorkersListFailed(String msg);

    void onGetNextSuccess(ArrayList<DispatchingBean> list);

    void onGetNextFailed(String msg);

    void onGetDispatchCategaryListSuccess(Object data);

    void onGetDispatchCategaryListFailed(String msg);
}
