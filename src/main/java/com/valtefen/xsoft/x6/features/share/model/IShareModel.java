/*
 * Declares the three share requests a model sends: reposting a dynamic from a key-value body,
 * posting a comment, and asking for a dynamic's share secret.
 */
package com.valtefen.xsoft.x6.features.share.model;

import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.android.common.mvp.IBaseModel;

import java.util.Map;

/**
 * Share requests; results go to an OnShareListener.
 */
public interface IShareModel extends IBaseModel {

    void shareToDynamic(Map<String, Object> body);

    void submitComment(DynamicComment body);

    void submitShareInfo(long dynamicId, long timestamp);
}
