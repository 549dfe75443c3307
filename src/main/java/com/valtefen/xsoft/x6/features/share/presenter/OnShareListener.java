/*
 * Pairs a success and a failure callback for each share request: the repost, which reports a
 * result and message, the comment, which hands back the saved comment, and the share secret.
 */
package com.valtefen.xsoft.x6.features.share.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;

/**
 * Results of {@link com.valtefen.xsoft.x6.features.share.model.IShareModel}.
 */
public interface OnShareListener {

    void ShareToDynamicSuccess(Object result, String msg);

    void ShareToDynamicFailed(String errorMsg);

    void onSubmitCommentSuccess(DynamicComment comment);

    void onSubmitCommentFailed(String message);

    void onGetSecretSuccess(String secret);

    void onGetSecretFailed(String message);
}
