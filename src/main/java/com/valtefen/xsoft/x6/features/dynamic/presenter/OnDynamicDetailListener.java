/*
 * Callbacks in success and failure pairs for each detail request: loading the dynamic, submitting
 * a comment, liking and deleting a comment. Only a failed detail load also carries a numeric code.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;

/**
 * Results of DynamicDetailModel.
 */
public interface OnDynamicDetailListener {
    void onLoadDetail(Dynamic dynamic);

    void onLoadDetailFailed(String msg, int code);

    void onSubmitComment(DynamicComment comment);

    void onSubmitCommentFailed(String msg);

    void onSubmitLike(int acclaimNum, int type);

    void onSubmitLikeFailed(String msg);

    void onDeleteComment(DynamicComment comment);

    void onDeleteCommentFailed(String msg);
}
