package com.valtefen.xsoft.x6.features.dynamic.model;

import com.android.common.mvp.IBaseModel;

/**
 * Deletes a dynamic or hides an author's dynamics.
 */
public interface IDynamicMoreModel extends IBaseModel {
    void deleteDynamic(long id);

    void notLookTaDynamic(long userId);
}
