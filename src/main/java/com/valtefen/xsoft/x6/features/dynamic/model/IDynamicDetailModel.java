/*
 * Each method returns void, so results leave by some path outside these signatures. Each method
 * has a same-named counterpart in IDynamicDetailPresenter.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import com.android.common.mvp.IBaseModel;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;

/**
 * Loads one dynamic and sends its comments and likes.
 */
public interface IDynamicDetailModel extends IBaseModel {
    /**
     * Loading and deleting a comment both take a timestamp together with their target.
     */
    void loadDetail(long dynamicId, long timestamp);

    void deleteComment(DynamicComment comment, long timestamp);

    void submitComment(DynamicComment comment);

    void submitLike(DynamicLike like);
}
