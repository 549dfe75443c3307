package com.android.common.mvp;

/**
 * A screen that a presenter drives.
 */
public interface IBaseView {

    void showProgress(boolean visible);
}
