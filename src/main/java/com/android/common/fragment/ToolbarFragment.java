package com.android.common.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Fragment
 *
 * @name ToolbarFragment
 * @function create a fragment using toolbar
 */
@NBSInstrumented
public abstract class ToolbarFragment extends BaseFragment {
    public NBSTraceUnit _nbs_trace;
    private String TAG = getClass().getSimpleName();
    private ViewGroup contentView;
    /**
     * the toolbar of the fragment layout
     */
    private Toolbar mToolbar;
    // the title on the toolbar
    private TextView customTitle;
    /**
     * whether display home as up
     */
    private boolean isDisplayHomeAsUpEnabled = false;
    /**
     * default menuResId
     */
    private int menuResId;
    private Drawable navigationIcon;
    private int titleTextAppearance;

    /**
     * Initialization
     * Called when the Fragment is attached to its parent Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // init() reads the theme through getActivity(), so it must run after super.onAttach has
        // attached the activity.
        this.init();
    }

    /**
     * Creates the toolbar layout once and reuses it afterwards.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each tracing "begin" call comes before the super call and each "end" call after it, so
        // the timed span covers the superclass work; onCreate, onResume and onStart follow the
        // same pattern.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.android.common.fragment.ToolbarFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // contentView outlives view destruction. The toolbar layout and onCreateContentView are
        // inflated only on the first call, and later calls return the same view tree.
        if (contentView == null) {
            // Fragment inflate the layout, return the root view of the Fragment's UI
            contentView = (ViewGroup) inflater.inflate(R.layout.fragment_toolbar, container, false);
            // inflate the ContentView
            View view = onCreateContentView(inflater, contentView, savedInstanceState);
            // add the ContentView to the toolbar layout
            contentView.addView(view);
        } else {
            // A reused view may still hang under its previous container. Android throws when
            // adding a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (null != parent) parent.removeView(contentView);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.android.common.fragment.ToolbarFragment");
        return contentView;
    }

    /**
     * Initializes the toolbar and the title once.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mToolbar acts as the done flag. Once the toolbar is found, later onViewCreated calls on
        // the reused view skip setup; if the layout has no action_bar view, setup runs again each
        // time.
        if (mToolbar == null) {
            initToolBar();
            initCustomTitle();
        }
    }

    /**
     * store the options menu resource
     *
     * @param menuResId menu's id
     */
    public void onCreateOptionsMenu(@MenuRes int menuResId) {
        // Overload with a menu id instead of the framework callback's Menu; it only records the
        // id.
        this.menuResId = menuResId;
    }


    /**
     * get the title text appearance and navigationIcon from default theme
     */
    private void init() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        // Retrieve the attribute defined in the theme.
        theme.resolveAttribute(R.attr.toolbarStyle, typedValue, true);
        TypedArray typedArray = getActivity().obtainStyledAttributes(typedValue.resourceId, R.styleable.Toolbar);
        // 0 when the toolbar style defines no titleTextAppearance.
        titleTextAppearance = typedArray.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);
        typedArray.recycle();
        theme.resolveAttribute(R.attr.homeAsUpIndicator, typedValue, true);
        TypedArray actionBarTypedArray = getActivity().obtainStyledAttributes(typedValue.resourceId, R.styleable.ActionBar);
        // Null when the theme has no homeAsUpIndicator; setDisplayHomeAsUpEnabled(true) then shows
        // no icon.
        navigationIcon = actionBarTypedArray.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        actionBarTypedArray.recycle();
    }

    /**
     * initialize the toolbar
     */
    private void initToolBar() {
        mToolbar = (Toolbar) contentView.findViewById(R.id.action_bar);
        if (mToolbar != null) {
            // Applies a value passed to setDisplayHomeAsUpEnabled before the toolbar existed,
            // because that method only stores it while mToolbar is null.
            setDisplayHomeAsUpEnabled(isDisplayHomeAsUpEnabled);
            // inflate menu for toolbar
            onCreateOptionsMenu(mToolbar.getMenu(), getActivity().getMenuInflater());
            // listen toolbar's menu click
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                    // Toolbar clicks go to the fragment's own onOptionsItemSelected, so subclasses
                    // handle toolbar items as ordinary options items; the result reports whether
                    // the click was consumed.
                    boolean selected = onOptionsItemSelected(item);
                    NBSActionInstrumentation.onMenuItemClickExit();
                    return selected;
                }
            });
        }
    }

    /**
     * init custom title
     */
    private void initCustomTitle() {
        customTitle = (TextView) contentView.findViewById(R.id.action_bar_title);
        if (customTitle != null) {
            // titleTextAppearance was set in init(); onAttach always precedes onViewCreated.
            customTitle.setTextAppearance(getContext(), titleTextAppearance);
            customTitle.setText(getActivity().getTitle());
        }
    }

    /**
     * show or hide custom title
     *
     * @param visible titleVisible
     */
    public void setDisplayShowTitleEnabled(boolean visible) {
        // Does nothing until the title view exists, or when the layout lacks it; the value is not
        // kept for later, unlike setDisplayHomeAsUpEnabled.
        if (customTitle != null) {
            customTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * whether to display the top left corner of the up indicator
     *
     * @param enabled isDisplayHomeAsUpEnabled
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Stored before the null check so that an early call still takes effect when initToolBar
        // runs.
        isDisplayHomeAsUpEnabled = enabled;
        if (mToolbar == null) {
            return;
        }
        // whether set the toolbar back button.
        if (enabled) {
            // back button show
            mToolbar.setNavigationIcon(navigationIcon);
            // listen back button
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // The back arrow uses the activity's normal back handling.
                    getActivity().onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // back button hidden
            mToolbar.setNavigationIcon(null);
            mToolbar.setNavigationOnClickListener(null);
        }
    }

    /**
     * @return toolbar
     */
    public Toolbar getToolbar() {
        // Lazy lookup lets callers get the toolbar before onViewCreated, but only after
        // onCreateView, because it searches contentView.
        if (mToolbar == null) {
            initToolBar();
            return mToolbar == null ? null : mToolbar;
        }
        return mToolbar;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing items before the superclass adds its own, so building the toolbar menu
        // again does not duplicate entries.
        menu.clear();
        if (menuResId != 0) {
            inflater.inflate(menuResId, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * the content view
     *
     * @param inflater           the view
     * @param container          the container
     * @param savedInstanceState the save instance state
     * @return the ContentView
     */
    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.android.common.fragment.ToolbarFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.android.common.fragment.ToolbarFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.android.common.fragment.ToolbarFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.android.common.fragment.ToolbarFragment");
    }
}
