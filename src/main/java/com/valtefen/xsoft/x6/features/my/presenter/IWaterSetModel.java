/*
 * Model contract for saving and fetching the water content text.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.android.common.mvp.IBaseModel;

public interface IWaterSetModel extends IBaseModel {
    void saveWaterContent(String content);
    void getWaterContent();
}
