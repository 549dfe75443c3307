/*
 * Result callbacks for saving the water content and for fetching it.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

public interface OnWaterSetListener {
    void onFailed(String msg);
    void onSuccess();
    void getWaterContentSuccess(String content);
    void getWaterContentFailed(String msg);
}
