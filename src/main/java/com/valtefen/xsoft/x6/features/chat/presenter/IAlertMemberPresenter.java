/*
 * Presenter contract for loading a group's info, with onDestroy to end its work.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

public interface IAlertMemberPresenter {

    void getGroupInfo(long gid);

    void onDestroy();
}
