package com.android.common.mvp;

/**
 * A model whose requests end with its screen.
 */
public interface IBaseModel {

    void onDestroy();
}
