/*
 * Forwards a contacts search from the view to a model, and routes the model's success or failure
 * callback back to the view. Both callbacks hide progress. The constructor passes the presenter to
 * the model as its listener. onDestroy releases the model and nulls both references, so no calls
 * may follow it.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.contacts.model.ISearchContactsModel;
import com.valtefen.xsoft.x6.features.contacts.model.SearchContactsModel;
import com.valtefen.xsoft.x6.features.contacts.ui.i.ISearchContactsView;

import java.util.ArrayList;

public class SearchContactsPresenter implements ISearchContactsPresenter,
        ISearchContactsPresenter.OnSearchContactsListener {
    private ISearchContactsView mView;
    private ISearchContactsModel model;

    public SearchContactsPresenter( ISearchContactsView view) {
        mView = view;
        model = new SearchContactsModel(this);
    }
    @Override
    public void search(String phone) {
        mView.showProgress(true);
        model.search(phone);
    }

    @Override
    public void onSearch(ArrayList<Contacts> results) {
        mView.showProgress(false);
        mView.handleSearch(results);
    }

    @Override
    public void onSearchFailed(String error) {
        // Failure hides progress too, so the indicator does not stay up after an error.
        mView.showProgress(false);
        mView.handleSearchFailed(error);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        mView = null;
    }

}
