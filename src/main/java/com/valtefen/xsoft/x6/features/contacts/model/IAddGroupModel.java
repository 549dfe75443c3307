package com.valtefen.xsoft.x6.features.contacts.model;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBaseModel;

/**
 * Creates a group; the result goes to an OnAddGroupListener.
 */
public interface IAddGroupModel extends IBaseModel {

    void addGroup(Group group);
}
