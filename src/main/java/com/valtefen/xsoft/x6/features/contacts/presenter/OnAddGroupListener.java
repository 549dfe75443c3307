package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;

/**
 * Result of creating a group.
 */
public interface OnAddGroupListener {

    void addGroupSuccess(Group group);

    void addGroupFailed(String msg);
}
