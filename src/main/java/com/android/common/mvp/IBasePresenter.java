package com.android.common.mvp;

/**
 * A presenter that is released with its screen.
 */
public interface IBasePresenter {

    void onDestroy();
}
