/*
 * Declares the view callbacks for sharing: fetching a secret, and sharing to dynamics or
 * submitting a comment there, plus an item-pick callback.
 */
package com.valtefen.xsoft.x6.features.share.ui.i;

import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.android.common.mvp.IBaseView;

public interface IShareView extends IBaseView {

    /**
     * The share list fragment passes a picked user, group or search result here as a plain Object.
     */
    interface ItemClickHelp {
        void onItemClick(Object o);
    }

    void handleGetSecretSucceed(String result);

    void handleGetSecretFailed(String result);

    /**
     * These are the success and failure callbacks for sharing to a dynamic and for submitting a
     * comment.
     */
    interface IShareToDynamicView extends IBaseView {
        void handlerShareToDynamicSucceed(Object contacts, String secret);

        void handlerShareToDynamicFailed(String result);

        //提交评论成功的回调
        void  handleSubmitCommentSucceed(DynamicComment comment);

        void handleSubmitCommentFailed(String result);
    }

}
