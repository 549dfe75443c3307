package com.valtefen.xsoft.x6.features.login.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Business;

import java.util.ArrayList;

/**
 * Loads the user's businesses and sets the one they work in.
 */
public interface IChoiceBusinessPresenter {

    void getBusinessList();

    void setBusiness(Business business);

    void onDestroy();

    /**
     * Results of ChoiceBusinessModel.
     */
    interface OnChoiceBusinessListener {

        void onLoadBusiness(ArrayList<Business> business);

        void onLoadBusinessFailed(String msg);

        void onSetBusiness(Business business, String msg);

        void onSetBusinessFailed(String msg);
    }
}
