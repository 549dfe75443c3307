package com.valtefen.xsoft.x6.features.share.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.android.common.mvp.IBasePresenter;

import java.util.Map;

/**
 * Reposting a dynamic, commenting, and getting the secret of a dynamic's share link.
 */
public interface ISharePresenter extends IBasePresenter {

    void ShareToDynamic(Map<String, Object> body);

    void submitComment(DynamicComment body);

    void submitShareInfo(long dynamicId, long timestamp);
}
