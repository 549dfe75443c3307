/*
 * Searches the user's customers by text typed into a CustomSearchView. Swipe refresh is turned
 * off, and load-more stays off until the first search. A search click or a submit calls onRefresh,
 * and onLoadData reads the current query, clears old rows on page 0 and asks the presenter for
 * that page. The query survives recreation through the saved state bundle. Cancelling hides the
 * keyboard and pops the back stack.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.SoftInputUtils;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyCustomersSearchFragment extends BaseCustomersFragment
        implements BaseRecyclerViewAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_SEARCH_TEXT = "searchText";
    private CustomSearchView mSearchView;
    /**
     * Last query sent to the presenter. It is saved in onSaveInstanceState and restored in
     * setupData.
     */
    private String searchText;
    private TextView tvSearch;

    @Override
    public View onInflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_cusotmers_search, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SEARCH_TEXT, searchText);
    }

    @Override
    public void setupData() {
        // The text is restored before super.setupData so anything that call starts already sees
        // the previous query.
        if (mSavedInstanceState != null) {
            searchText = mSavedInstanceState.getString(KEY_SEARCH_TEXT);
        }

        super.setupData();

        // When the search field has focus the keyboard is requested. Posting it defers the request
        // to a later pass of the UI thread's message queue.
        if (tvSearch.isFocused()) {
            tvSearch.post(new Runnable() {
                @Override
                public void run() {
                    getBaseActivity().showSoftInput();
                }
            });
        }
    }

    @Override
    public void setupView() {
        super.setupView();

        // Both are off until a search runs. onLoadData switches load-more back on after each
        // request.
        refreshLayout.setEnabled(false);
        mAdapter.setLoadMoreEnabled(false);

        mSearchView = (CustomSearchView) mContentView.findViewById(R.id.v_search);
        tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setQueryHint(getString(R.string.hint_my_customer_search));
        // Passing false only fills in the restored query and does not submit it.
        mSearchView.setQuery(searchText, false);
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                onRefresh();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onRefresh();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true without loading means typing alone never starts a search, only a
                // submit or a search click does.
                return true;
            }
        });
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                SoftInputUtils.hideSoftInput(tvSearch);
                getFragmentManager().popBackStack();
            }
        });
        // The field starts focused, which setupData checks before showing the keyboard.
        tvSearch.requestFocus();
    }

    /**
     * 加载数据的方法
     */
    @Override
    public void onLoadData(int type) {
        super.onLoadData(type);
        if (mSearchView != null) {
            // The query is taken from the view at load time, and clearing focus lets the keyboard
            // close while results load.
            searchText = mSearchView.getQuery().toString();
            mSearchView.clearFocus();
        }
        // Page 0 starts a new search and replaces the rows. A later page, such as 2, keeps the
        // rows and appends.
        if (mPage == 0) {
            mAdapter.clear();
        }
        mPresenter.getCustomerList(searchText, mPage, type);
        mAdapter.setLoadMoreEnabled(true);
    }
}
