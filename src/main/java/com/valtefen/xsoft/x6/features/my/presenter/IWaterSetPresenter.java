/*
 * Presenter contract mirroring IWaterSetModel's save and fetch of the water content.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.android.common.mvp.IBasePresenter;

public interface IWaterSetPresenter extends IBasePresenter {
    void saveWaterContent(String content);
    void getWaterContent();
}
