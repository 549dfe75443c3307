/*
 * Presenter contract for contacts search, plus the listener through which search results or a
 * failure message are delivered.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.android.common.mvp.IBasePresenter;

import java.util.ArrayList;

public interface ISearchContactsPresenter extends IBasePresenter {

    void search(String filter);

    interface OnSearchContactsListener {
        void onSearch(ArrayList<Contacts> dataList);

        void onSearchFailed(String msg);
    }
}
