/*
 * Declares view callbacks for a contacts search: the matching Contacts list or a failure message.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface ISearchContactsView extends IBaseView {
    void handleSearch(ArrayList<Contacts> contactsArrayList);

    void handleSearchFailed(String msg);
}
