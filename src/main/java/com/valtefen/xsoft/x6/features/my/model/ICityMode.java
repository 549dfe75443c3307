/*
 * Declares loading cities and saving the user's city as a cancellable subscription.
 */
package com.valtefen.xsoft.x6.features.my.model;

import com.android.common.mvp.IBaseModel;

import rx.Subscription;

public interface ICityMode extends IBaseModel {

    void load();

    Subscription updateCity(String city);
}
