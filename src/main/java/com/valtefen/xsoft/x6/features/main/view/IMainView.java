package com.valtefen.xsoft.x6.features.main.view;

/**
 * The main screen, as MainPresenter reports to it.
 */
public interface IMainView {

    void handlerVerifyUrlSuccess(String result);

    void handlerVerifyUrlFailed(String content);
}
