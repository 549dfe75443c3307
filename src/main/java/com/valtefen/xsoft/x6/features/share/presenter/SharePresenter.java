/*
 * Links a share screen to ShareModel: request methods forward to the model, and the model reports
 * back through OnShareListener, which this class turns into view calls. Around each result it also
 * switches the progress indicator off. Each instance serves one of two views, chosen by the
 * constructor, and the other view field stays null. Only the methods that match the chosen view
 * may be called.
 */
package com.valtefen.xsoft.x6.features.share.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.features.share.model.IShareModel;
import com.valtefen.xsoft.x6.features.share.model.ShareModel;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;

import java.util.Map;

public class SharePresenter implements ISharePresenter, OnShareListener {

    private IShareView mIShareView;
    private IShareView.IShareToDynamicView mShareToDynamicView;
    private IShareModel model;

    /**
     * For screens that fetch the share secret through submitShareInfo. ShareToDynamic and the
     * comment callbacks would reach a null view here.
     */
    public SharePresenter(IShareView mIShareView) {
        this.mIShareView = mIShareView;
        model = new ShareModel(this);
    }

    /**
     * For screens that share to the dynamic feed and submit comments. submitShareInfo and the
     * secret callbacks need the other constructor.
     */
    public SharePresenter(IShareView.IShareToDynamicView mShareToDynamicView) {
        this.mShareToDynamicView = mShareToDynamicView;
        model = new ShareModel(this);
    }

    @Override
    public void ShareToDynamic(Map<String, Object> body) {
        mShareToDynamicView.showProgress(true);
        model.shareToDynamic(body);
    }

    @Override
    public void submitComment(DynamicComment body) {
        // Unlike the other two requests, no progress indicator is shown while a comment is
        // submitted.
        model.submitComment(body);
    }

    @Override
    public void submitShareInfo(long dynamicId, long timestamp) {
        mIShareView.showProgress(true);
        model.submitShareInfo(dynamicId, timestamp);
    }

    @Override
    public void ShareToDynamicSuccess(Object result, String msg) {
        mShareToDynamicView.showProgress(false);
        mShareToDynamicView.handlerShareToDynamicSucceed(result, msg);
    }

    @Override
    public void ShareToDynamicFailed(String errorMsg) {
        mShareToDynamicView.showProgress(false);
        mShareToDynamicView.handlerShareToDynamicFailed(errorMsg);
    }

    @Override
    public void onSubmitCommentSuccess(DynamicComment comment) {
        mShareToDynamicView.handleSubmitCommentSucceed(comment);
    }

    @Override
    public void onSubmitCommentFailed(String message) {
        mShareToDynamicView.handleSubmitCommentFailed(message);
    }

    @Override
    public void onGetSecretSuccess(String secret) {
        mIShareView.showProgress(false);
        mIShareView.handleGetSecretSucceed(secret);
    }

    @Override
    public void onGetSecretFailed(String message) {
        mIShareView.showProgress(false);
        mIShareView.handleGetSecretFailed(message);
    }

    /**
     * Lets the model cancel its pending calls and drop its reference to this presenter before the
     * model is released. A second call does nothing to the model because it is then null.
     */
    @Override
    public void onDestroy() {
        if (model != null)
            model.onDestroy();
        mShareToDynamicView = null;
        model = null;
    }

}
