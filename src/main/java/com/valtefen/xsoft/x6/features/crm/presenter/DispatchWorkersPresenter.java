/*
 * Presenter for paging through undispatched customers. The first page and later pages go through
 * separate model methods, and their results reach the view through separate handlers. Each request
 * turns progress on first. The model, created with this as its listener, answers through callbacks
 * that hide progress and forward the data or error.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.features.crm.listener.OnDispatchWorkersListener;
import com.valtefen.xsoft.x6.features.crm.model.DispatchWorkersModel;
import com.valtefen.xsoft.x6.features.crm.model.IDispatchWorkersModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchWorkersView;

import java.util.ArrayList;

/**
 * 客户管理中的一些派遣功能的逻辑处理类.
 */

public class DispatchWorkersPresenter implements IDispatchWorkersPresenter, OnDispatchWorkersListener {

    private IDispatchWorkersModel mModel;
    private IDispatchWorkersView mView;

    public DispatchWorkersPresenter(IDispatchWorkersView view) {
        this.mView = view;
        this.mModel = new DispatchWorkersModel(this);
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            // Only the model is released; mView keeps its reference after onDestroy.
            mModel.onDestroy();
        }
    }

    /**
     * 获取未派遣客户列表
     *
     * @param page
     * @param keyword
     */
    @Override
    public void getUnDispatchWorkersList(Integer page, String keyword) {

        mView.showProgress(true);
        // page is a boxed Integer and keyword a String, and both go to the model unchanged.
        mModel.getUnDispatchWorkersList(page, keyword);

    }

    /**
     * 加载下一页的数据
     *
     * @param page
     * @param keyword
     */
    @Override
    public void getNext(Integer page, String keyword) {
        mView.showProgress(true);
        // Uses the model's own getNext method, with the same page and keyword parameters as the
        // first-page request.
        mModel.getNext(page, keyword);

    }

    /**
     * 获取筛选的条件参数
     */
    @Override
    public void getDispatchCategaryList() {
        mView.showProgress(true);
        mModel.getDispatchCategaryList();

    }

    @Override
    public void onGetUndispatchWorkersListSuccess(ArrayList<DispatchingBean> data) {
        mView.showProgress(false);
        mView.handlerGetUndispatchWorkersListSuccess(data);
    }

    @Override
    public void onGetUndispatchWorkersListFailed(String info) {
        mView.showProgress(false);
        mView.handlerGetUndispatchWorkersListFailed(info);
    }

    @Override
    public void onGetDispatchCategaryListSuccess(Object data) {

    }

    @Override
    public void onGetDispatchCategaryListFailed(String info) {

    }

    @Override
    public void onGetNextSuccess(ArrayList<DispatchingBean> data) {
        mView.showProgress(false);
        // Next-page data goes to handlerGetNextSuccess, kept apart from the first-page handler.
        mView.handlerGetNextSuccess(data);
    }

    @Override
    public void onGetNextFailed(String info) {
        mView.showProgress(false);
        mView.handlerGetNextFailed(info);
    }
}
