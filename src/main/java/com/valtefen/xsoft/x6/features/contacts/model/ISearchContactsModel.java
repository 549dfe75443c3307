package com.valtefen.xsoft.x6.features.contacts.model;

import com.android.common.mvp.IBaseModel;

/**
 * Declares one operation: a text search across contacts.
 */
public interface ISearchContactsModel extends IBaseModel {

    void search(String query);
}
