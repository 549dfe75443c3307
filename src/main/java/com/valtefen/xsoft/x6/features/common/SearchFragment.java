/*
 * Base fragment for a screen that shows either a search box or a titled toolbar, chosen from the
 * "type" argument read in onCreate. onCreateView builds the content view only on its first call,
 * through the setupContentView, setupView and setupData hooks that subclasses override. setupView
 * then inflates one of two ViewStubs inside that content view. Queries from the inline search view
 * or from the options-menu search view go to the same submit, clear and cancel handlers, which
 * keep mSearchText and the soft keyboard in step. Lifecycle overrides wrap the framework calls
 * with tracing begin and end hooks.
 */
package com.valtefen.xsoft.x6.features.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.SoftInputUtils;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    /**
     * These are the two layout modes kept in mType: TYPE_SEARCH selects the inline search view in
     * setupView, and any other value, TYPE_DEFAULT included, selects the toolbar.
     */
    public static final int TYPE_DEFAULT = 0x00010001;
    public static final int TYPE_SEARCH = 0x00001002;

    public NBSTraceUnit _nbs_trace;
    public CustomSearchView mSearchView;
    /**
     * 搜索关键字
     */
    protected String mSearchText;
    /**
     * Replaced in onCreate only when arguments exist; a bundle without a "type" key still yields
     * TYPE_DEFAULT.
     */
    protected int mType = TYPE_DEFAULT;
    protected TextView tvSearch;
    protected View contentView;

    /**
     * When set, initSearchView reads the query saved under "searchText" from it before filling the
     * search box.
     */
    protected Bundle mSavedInstanceState;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", TYPE_DEFAULT);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.SearchFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // Setup runs only while contentView is null, so later calls return the same view and its
        // ViewStubs are not looked up and inflated a second time.
        if (contentView == null) {
            contentView = setupContentView(inflater, container);
            setupView();
            setupData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.common.SearchFragment");
        return contentView;
    }

    /**
     * Subclasses return their root layout here, and setupView then looks for the vs_search or
     * vs_toolbar ViewStub inside it; the base returns null.
     */
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /**
     * 初始化数据
     */
    protected void setupData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu search view is built for every mType except TYPE_DEFAULT.
        if (mType == TYPE_DEFAULT) {
            return;
        }
        inflater.inflate(com.valtefen.xsoft.x6.R.menu.menu_search_phone_contact, menu);
        final MenuItem search = menu.findItem(com.valtefen.xsoft.x6.R.id.menu_search_phone_contact);
        // Assigns the same mSearchView and tvSearch fields that initSearchView sets, so
        // onClickClear and onQueryTextSubmit act on whichever view assigned them last.
        mSearchView = (CustomSearchView) MenuItemCompat.getActionView(search).findViewById(com.valtefen.xsoft.x6.R.id.v_search);
        tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setIconifiedByDefault(false);
        MenuItemCompat.expandActionView(search);
        MenuItemCompat.setOnActionExpandListener(search, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // 一直是展开的，等同于不用展开
                // 不能够返回false， 否则执行expandActionView()即支持点击actionBar，展开searchView
                return true;
            }

            // Returning false keeps the action view from collapsing; the collapse request is
            // turned into onClickCancel, which by default finishes the activity.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onClickCancel();
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(this);
        // 清除所有
        mSearchView.findViewById(com.valtefen.xsoft.x6.R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onClickClear();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 取消
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            // Cancel only asks the item to collapse, so it reaches onClickCancel through the
            // collapse listener above.
            @Override
            public void onCancel(View v) {
                MenuItemCompat.collapseActionView(search);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Effective only after initToolbar has found the title view; in search mode, or before the
        // view exists, the call does nothing.
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(titleId);
        }
    }

    protected void setupView() {
        if (mType == TYPE_SEARCH) {
            initSearchView();
        } else {
            initToolbar();
        }
    }

    /**
     * Restores the saved query, wires the search view's listeners, then focuses the text field and
     * opens the keyboard.
     */
    private void initSearchView() {
        if (mSavedInstanceState != null) {
            mSearchText = mSavedInstanceState.getString("searchText");
        }
        ViewStub viewStub = (ViewStub) contentView.findViewById(com.valtefen.xsoft.x6.R.id.vs_search);
        // The stub is absent from contentView if the layout has none, or if it was already
        // inflated, because an inflated ViewStub removes itself from the hierarchy; in both cases
        // setup stops here.
        if (null == viewStub) {
            return;
        }
        View searchView = viewStub.inflate();
        mSearchView = (CustomSearchView) searchView.findViewById(R.id.v_search);
        tvSearch = (TextView) mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setQueryHint(getString(R.string.hint_search_contatcs));
        // Passing false fills the box with the restored text without submitting it.
        mSearchView.setQuery(mSearchText, false);
        // Tapping the search icon submits whatever is currently typed, the same path as pressing
        // the keyboard's search key.
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mSearchText = mSearchView.getQuery().toString();
                onQueryTextSubmit(mSearchText);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            @Override
            public void onCancel(View customSearchView) {
                // 在取消时，关闭页面
                SoftInputUtils.hideSoftInput(tvSearch);
                onClickCancel();
            }
        });
        // 清除所有
        mSearchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onClickClear();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The keyboard request is posted so it runs from the view's message queue, after the focus
        // change, and only when the field actually took focus.
        tvSearch.requestFocus();
        if (tvSearch.isFocused()) {
            tvSearch.post(new Runnable() {
                @Override
                public void run() {
                    getBaseActivity().showSoftInput();
                }
            });
        }
    }

    /**
     * Inflates the toolbar stub, shows the activity title, adds an always-visible OK action that
     * calls onClickMenuOk, and makes the navigation icon act as Back.
     */
    private void initToolbar() {
        ViewStub viewStub = (ViewStub) contentView.findViewById(com.valtefen.xsoft.x6.R.id.vs_toolbar);
        if (null == viewStub) {
            return;
        }
        View toolBarView = viewStub.inflate();
        mToolbar = ((Toolbar) toolBarView.findViewById(com.valtefen.xsoft.x6.R.id.toolbar));
        mToolbarTitle = ((TextView) toolBarView.findViewById(com.valtefen.xsoft.x6.R.id.toolbar_title));
        mToolbarTitle.setText(getActivity().getTitle());
        // The OK item is added in code rather than from a menu resource, so its click is told
        // apart from nothing else; every menu click goes to onClickMenuOk.
        MenuItem menuItemOK = mToolbar.getMenu().add(com.valtefen.xsoft.x6.R.string.ok);
        MenuItemCompat.setShowAsAction(menuItemOK, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                onClickMenuOk();
                NBSActionInstrumentation.onMenuItemClickExit();
                return true;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 点击确认事件
     */
    protected void onClickMenuOk() {

    }

    /**
     * Default cancel behaviour closes the whole activity; subclasses can override it to stay on
     * screen.
     */
    protected void onClickCancel() {
        getActivity().finish();
    }

    protected void onClickClear() {
        // Passing a null query with false empties the box without triggering a submit, then focus
        // and the keyboard return so the user can type again.
        mSearchView.setQuery(null, false);
        tvSearch.requestFocus();
        getBaseActivity().showSoftInput();
    }

    /**
     * Stores the query, drops focus and hides the keyboard; returning false lets the SearchView
     * also perform its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mSearchText = query;
        mSearchView.clearFocus();
        getBaseActivity().hideSoftInput();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text changes are not handled here; returning false leaves them to the SearchView's
        // default behaviour.
        return false;
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the fragment is torn down so it does not stay open over
        // the next screen.
        getBaseActivity().hideSoftInput();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each lifecycle override brackets the framework call with tracing begin and end calls
        // keyed by the class name.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.SearchFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.SearchFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.common.SearchFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.common.SearchFragment");
    }

}
