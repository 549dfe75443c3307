package com.valtefen.xsoft.x6.features.login.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

/**
 * A screen that lists the user's businesses and sets the chosen one. showProgress is for loading
 * the list, showProgressDialog for saving the choice.
 */
public interface IChoiceBusinessView extends IBaseView {

    void handlerLoadBusiness(ArrayList<Business> businesses);

    void handlerLoadBusinessFailed(String message);

    void handlerSetBusiness(Business business, String message);

    void handlerSetBusinessFailed(String message);

    void showProgressDialog(boolean show);
}
