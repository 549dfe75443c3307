/*
 * Model that requests a group's info by its group id.
 */
package com.valtefen.xsoft.x6.features.chat.model;

import com.android.common.mvp.IBaseModel;

public interface IAlertMemberModel extends IBaseModel {

    void getGroupInfo(long gid);
}
