/*
 * Calls the detail presenter makes on the screen: toggling the progress dialog, plus success and
 * failure pairs for loading the detail, commenting, liking and deleting a comment, matching
 * OnDynamicDetailListener.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;

/**
 * The detail screen of one dynamic.
 */
public interface IDynamicDetailView extends IBaseView {
    void showProgressDialog(boolean show);

    void handLoadDetail(Dynamic dynamic);

    void handLoadDetailFailed(String msg, int code);

    void handleSubmitComment(DynamicComment comment);

    void handleSubmitCommentFailed(String msg);

    /**
     * DynamicDetailActivity treats type 1 as liked.
     */
    void handleSubmitLike(int acclaimNum, int type);

    void handleSubmitLikeFailed(String msg);

    void handleDeleteComment(DynamicComment comment);

    void handleDeleteCommentFailed(String msg);
}
