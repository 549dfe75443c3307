/*
 * Declares view callbacks for the contacts screen: contact schema and business list loads with
 * their own failure callbacks, a progress toggle, and the outcomes of deleting and renaming a
 * class.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

public interface IContactsView extends IBaseView {

    void handleLoadContactSchema(ContactResponse contactResponse);

    void handleLoadContactSchemaFailed(String message);

    void handleLoadBusinessList(ArrayList<Business> businessList);

    void handleLoadBusinessListFailed(String message);

    void showProgressDialog(boolean isShow);

    /**
     * The outcome arrives as a flag plus a message, not as a separate success and failure method.
     */
    void handDeleteClass(boolean success, String message);

    void handleEditClassName(boolean success, String message); // 修改分类名称
}
