/*
 * Each method has a same-named counterpart in IDynamicDetailModel with matching parameter types,
 * and every one returns void.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.android.common.mvp.IBasePresenter;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;

/**
 * One dynamic with its comments and likes.
 */
public interface IDynamicDetailPresenter extends IBasePresenter {
    void loadDetail(long id, long timestamp);

    void deleteComment(DynamicComment comment, long timestamp);

    void submitComment(DynamicComment comment);

    void submitLike(DynamicLike like);
}
