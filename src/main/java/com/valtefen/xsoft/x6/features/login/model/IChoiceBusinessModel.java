package com.valtefen.xsoft.x6.features.login.model;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.android.common.mvp.IBaseModel;

/**
 * The server calls of the business choice.
 */
public interface IChoiceBusinessModel extends IBaseModel {

    void loadBusiness();

    void setBusiness(Business business);
}
