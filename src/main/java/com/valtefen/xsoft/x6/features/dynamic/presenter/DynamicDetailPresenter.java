/*
 * Presenter for a single post's detail screen. It passes view requests for loading the detail,
 * submitting or deleting a comment, and liking to a DynamicDetailModel that it creates with itself
 * as the listener. It then relays the model's callbacks back to the view. Loading the detail
 * drives the view's inline progress, while comment submit and delete drive a progress dialog.
 * Likes show no indicator at all. Every callback first hides whichever indicator its request
 * showed, then forwards the result. onDestroy releases the model and the view, so callbacks must
 * not arrive after it.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.features.dynamic.model.DynamicDetailModel;
import com.valtefen.xsoft.x6.features.dynamic.model.IDynamicDetailModel;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IDynamicDetailView;

/**
 * The same object is both the view-facing presenter and the model's result listener.
 */
public class DynamicDetailPresenter implements IDynamicDetailPresenter, OnDynamicDetailListener {
    private IDynamicDetailView dynamicDetailView;
    private IDynamicDetailModel model;

    public DynamicDetailPresenter(IDynamicDetailView view) {
        dynamicDetailView = view;
        model = new DynamicDetailModel(this);
    }

    @Override
    public void loadDetail(long id, long timestamp) {
        dynamicDetailView.showProgress(true);
        model.loadDetail(id, timestamp);
    }

    @Override
    public void deleteComment(DynamicComment comment, long timestamp) {
        dynamicDetailView.showProgressDialog(true);
        model.deleteComment(comment, timestamp);
    }

    @Override
    public void submitComment(DynamicComment comment) {
        dynamicDetailView.showProgressDialog(true);
        model.submitComment(comment);
    }

    @Override
    public void submitLike(DynamicLike like) {
        // No progress is shown for a like, so its callbacks only forward the new count and type.
        model.submitLike(like);
    }

    @Override
    public void onLoadDetail(Dynamic dynamic) {
        // Progress is hidden before handing the post over, so the view sees a finished state even
        // if handLoadDetail fails.
        dynamicDetailView.showProgress(false);
        dynamicDetailView.handLoadDetail(dynamic);
    }

    @Override
    public void onLoadDetailFailed(String msg, int code) {
        dynamicDetailView.showProgress(false);
        // The error code is passed through so the view can tell failure kinds apart.
        dynamicDetailView.handLoadDetailFailed(msg, code);
    }

    @Override
    public void onSubmitComment(DynamicComment dynamicComment) {
        dynamicDetailView.showProgressDialog(false);
        dynamicDetailView.handleSubmitComment(dynamicComment);
    }

    @Override
    public void onSubmitCommentFailed(String msg) {
        dynamicDetailView.showProgressDialog(false);
        dynamicDetailView.handleSubmitCommentFailed(msg);
    }

    @Override
    public void onSubmitLike(int acclaimNum, int type) {
        dynamicDetailView.handleSubmitLike(acclaimNum, type);
    }

    @Override
    public void onSubmitLikeFailed(String msg) {
        dynamicDetailView.handleSubmitLikeFailed(msg);
    }

    @Override
    public void onDeleteComment(DynamicComment dynamicComment) {
        dynamicDetailView.showProgressDialog(false);
        // Failure paths hide the dialog too, so the dialog opened by deleteComment always closes
        // on either outcome.
        dynamicDetailView.handleDeleteComment(dynamicComment);
    }

    @Override
    public void onDeleteCommentFailed(String msg) {
        dynamicDetailView.showProgressDialog(false);
        dynamicDetailView.handleDeleteCommentFailed(msg);
    }

    @Override
    public void onDestroy() {
        // The model is destroyed before the references are cleared. The null check lets onDestroy
        // run twice.
        if (model != null) {
            model.onDestroy();
        }

        model = null;
        dynamicDetailView = null;
    }

}
