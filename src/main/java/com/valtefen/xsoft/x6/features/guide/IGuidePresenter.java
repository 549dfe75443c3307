package com.valtefen.xsoft.x6.features.guide;

import com.android.common.mvp.IBasePresenter;

import java.util.List;

/**
 * Uploads the guide steps the user has seen.
 */
public interface IGuidePresenter extends IBasePresenter {

    void commitData(List<String> steps);
}
