/*
 * View callbacks for water content: one success and one failure method for saving, and one of each
 * for fetching.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.android.common.mvp.IBaseView;

public interface IWaterSetView extends IBaseView{
    void handlerFailed(String msg);
    void handlerSuccess();
    void handlerWaterContentFailed(String msg);
    void handlerWaterContentSuccess(String content);
}
