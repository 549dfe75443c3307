/*
 * Shows one tab of call scripts: a horizontal strip of script classes on top, and below it a paged
 * list of the scripts in the checked class. Arguments from newInstance set the tab type, the
 * expanded state, the contact and the first class list. onCreateView inflates the view once and
 * runs initView then initData, which builds the class adapter, checks the first class and requests
 * page 0. loadData asks the presenter for a page of the checked class, based on mType, and the
 * replies come back through handleCallScript or handleCallScriptFailed, which feed setAdapter and
 * adjust mPage.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.entity.script.CallScriptClass;
import com.valtefen.xsoft.x6.features.chat.adapter.CallScriptAdapter;
import com.valtefen.xsoft.x6.features.chat.presenter.CallScriptPresenter;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptView;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 话术tab内容
 */
@NBSInstrumented
public class CallScriptTabFragment extends BaseFragment implements ICallScriptView, View.OnClickListener {

    //个人话术
    public static final int TYPE_PERSONAL = 0;
    //工作话术
    public static final int TYPE_BUSINESS = 1;
    //公共话术
    public static final int TYPE_STANDARD = 2;

    public NBSTraceUnit _nbs_trace;
    private Bundle mSavedInstanceState;
    private LoadingView mLoadingView;
    /**
     * mListScriptClass is the horizontal class strip; mListScriptView is the vertical list of
     * scripts for the checked class.
     */
    private RecyclerView mListScriptClass, mListScriptView;
    /**
     * Holds one of the TYPE_ constants; it picks the presenter request in loadData and decides
     * whether the add item exists.
     */
    private int mType;
    private View mContentView;
    private CallScriptClassAdapter mClassAdapter;
    private CallScriptAdapter mAdapter;
    private View btnBack;
    /**
     * When true, the script list gets layout weight 1 so it fills the remaining space; initView
     * applies it at creation and setExpanded changes it later.
     */
    private boolean mIsExpended = false;
    private CallScriptPresenter  mPresenter;
    /**
     * Zero-based index of the last requested page. A load-more raises it before the request, and a
     * failed or null reply lowers it again, so the next scroll asks for the same page. Example: at
     * page 2 a scroll asks for 3; if that fails, mPage returns to 2.
     */
    private int mPage = 0;
    /**
     * Inflated only on the personal tab and null otherwise; each use is guarded by mType ==
     * TYPE_PERSONAL.
     */
    private TextView btnAdd;
    private OnCallScriptTabListener mListener;
    private Contacts mContacts;

    /**
     * Request code for the manager screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_ADD_CODE = 0X101;

    /**
     * Packs the arguments under the keys that onCreate reads back; the class list under "data" is
     * read only later, in initData.
     */
    public static CallScriptTabFragment newInstance(int type, ArrayList<CallScriptClass> classData, Contacts contacts, boolean isExpended) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean(ServiceCallScriptFragment.KEY_IS_EXPENDED, isExpended);
        args.putParcelableArrayList("data", classData);
        args.putParcelable("contact", contacts);
        CallScriptTabFragment fragment = new CallScriptTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the presenter with this fragment as its view, so results arrive through the
     * ICallScriptView methods. If arguments are missing, mType keeps 0, the personal tab.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mPresenter = new CallScriptPresenter(this);
        Bundle extra = getArguments();
        if(extra != null) {
            mType = extra.getInt("type", TYPE_PERSONAL);
            mIsExpended = extra.getBoolean(ServiceCallScriptFragment.KEY_IS_EXPENDED);
            mContacts = extra.getParcelable("contact");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptTabFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so when the view is created again the same tree is returned
        // and initView/initData do not run twice, which keeps the loaded lists.
        if(mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_call_script_tab_expanded, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptTabFragment");
        return mContentView;
    }

    /**
     * Must run before initData, because setClassAdapter uses mListScriptClass, mLoadingView and
     * btnAdd.
     */
    private void initView() {
        mLoadingView = (LoadingView) mContentView.findViewById(R.id.v_loading);
        btnBack = mContentView.findViewById(R.id.btn_back);
        mListScriptClass = (RecyclerView) mContentView.findViewById(R.id.list_script_class);
        ((SimpleItemAnimator) mListScriptClass.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        mListScriptClass.setLayoutManager(layoutManager);
        btnBack.setOnClickListener(this);

        mListScriptView = (RecyclerView) mContentView.findViewById(R.id.list_script_view);
        mListScriptView.addItemDecoration(new DividerItemDecoration(getContext()));
        // The collapsed state keeps the layout's own weight; only the expanded state is forced to
        // 1 here.
        if(mIsExpended) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mListScriptView.getLayoutParams();
            params.weight = 1;
            mListScriptView.setLayoutParams(params);
        }
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getContext());
        listLayoutManager.setAutoMeasureEnabled(true);
        mListScriptView.setLayoutManager(listLayoutManager);
        if(mType == TYPE_PERSONAL) {
            // Inflated against the list for its layout params but not attached; setAdapter later
            // hands it to the adapter as the add item.
            btnAdd = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_add_call_script, mListScriptView, false);
        }
        mListScriptView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                // Pre-increment: page n+1 is requested, and the failure handlers roll it back.
                loadData(++mPage);
            }
        });
        // mAdapter is still null here, so this takes the creation branch and attaches an empty
        // adapter; later calls refill it.
        setAdapter(null);
    }

    private void initData() {
        Bundle extra = getArguments();
        // Takes the class list passed to newInstance; setClassAdapter also starts the first script
        // load.
        ArrayList<CallScriptClass> classData = extra.getParcelableArrayList("data");
        setClassAdapter(classData);
    }

    /**
     * Shows the message only when the script list has no rows; otherwise it hides it, so a failed
     * load-more leaves the loaded items visible.
     */
    public void showLoadingView(int resId, String message) {
        if(AppUtils.isAdapterEmpty(mAdapter)) {
            mLoadingView.showMessage(resId, message);
        }
        else {
            mLoadingView.hideMessage();
        }
    }

    /**
     * Does nothing when the state is unchanged. While detached only the flag changes, and initView
     * applies it when the view is built.
     */
    public void setExpanded(boolean expanded) {
        if(mIsExpended != expanded) {
            mIsExpended = expanded;
            if(getContext() != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mListScriptView.getLayoutParams();
                params.weight = expanded ? 1 : 0;

                mListScriptView.setLayoutParams(params);
            }
        }
    }

    /**
     * First call creates the adapter. Later calls replace the data when mPage <= 0 (first page,
     * class switch, reload) and append it otherwise. Example: a reply for page 0 goes to setData;
     * a reply for page 1 goes to addAll.
     */
    private void setAdapter(List<CallScript> data) {
        if(mAdapter == null) {
            mAdapter = new CallScriptAdapter(getContext(), data);
            mAdapter.setType(mType);
            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, int type) {
                    // type 1 is the "add" item; any other type is a script item
                    if(type != CallScriptAdapter.TYPE_ADD_VIEW) {
                        // The tapped script's content goes to the listener, if one is set.
                        CallScript item = mAdapter.getItem(position);
                        if(mListener != null) {
                            mListener.setText(item.getContent());
                        }
                    }
                    else {
                        // Opens the manager screen for the checked class and contact; a RESULT_OK
                        // comes back through onActivityResult.
                        startActivityForResult(CallScriptManagerFragment.newIntent(getContext(), mClassAdapter.getChecked(), mContacts), REQUEST_ADD_CODE);
                    }
                }
            });

            mListScriptView.setAdapter(mAdapter);
        }
        else {
            if(mPage <= 0) {
                // On the personal tab the add item is set again before each page-0 refill, but
                // only when at least one class exists.
                if(mType == TYPE_PERSONAL) {
                    if(!AppUtils.isAdapterEmpty(mClassAdapter))
                        mAdapter.setAddView(btnAdd);
                }
                mAdapter.setData(data);
                // Runs after the data is replaced, so the empty message reflects the new contents.
                showLoadingView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            }
            else {
                mAdapter.addAll(data);
            }
        }
    }

    /**
     * Does nothing while detached. After creating or refilling the class adapter it checks
     * position 0, requests page 0 and labels the add button with that class.
     */
    public void setClassAdapter(ArrayList<CallScriptClass> data) {
        if(getContext() != null) {
            if (mClassAdapter == null) {
                mClassAdapter = new CallScriptClassAdapter(getContext(), data);
                mClassAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, int type) {
                        CallScriptClass item = mClassAdapter.getItem(position);
                        // setChecked returns true only when a different class was tapped; then
                        // setAdapter(null) runs with mPage at 0, which clears the old class's
                        // scripts before the new request. Tapping the checked class again just
                        // reloads page 0 without clearing.
                        boolean changed = mClassAdapter.setChecked(position);
                        if (mType == TYPE_PERSONAL) {

                            btnAdd.setVisibility(View.VISIBLE);
                            // The add button label carries the checked class name.
                            btnAdd.setText(getString(R.string.format_call_script_add_edit, item.getName()));
                        }
                        mPage = 0;
                        if(changed) {
                            setAdapter(null);
                        }
                        loadData(mPage = 0);
                    }
                });
                mListScriptClass.setAdapter(mClassAdapter);
            } else {
                mClassAdapter.setData(data);
                // An empty class list leaves no class to check, so the empty message is shown
                // directly.
                if (AppUtils.isAdapterEmpty(mClassAdapter)) {
                    mLoadingView.showMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
                }
            }
            if (!mClassAdapter.isEmpty()) {
                // Returns false without notifying when position 0 was already checked; the load
                // below runs either way.
                mClassAdapter.setChecked(0);
                mPage = 0;
                loadData(0);
                CallScriptClass first = mClassAdapter.getChecked();
                if (mType == TYPE_PERSONAL) {
                    btnAdd.setVisibility(View.VISIBLE);
                    btnAdd.setText(getString(R.string.format_call_script_add_edit, first.getName()));
                }
            }
        }
    }

    private void loadData(int page) {
        // Null when nothing is checked (position -1), and then no request is sent; an mType
        // outside the three constants also sends none.
        CallScriptClass mCurrClass = mClassAdapter.getChecked();
        if(mCurrClass != null) {
            switch (mType) {
                case TYPE_PERSONAL:
                    mPresenter.getPersonalCallScriptList(page, mCurrClass.getId(), mContacts);
                    break;
                case TYPE_BUSINESS:
                    mPresenter.getBusinessCallScriptList(page, mCurrClass.getId(), mContacts);
                    break;
                case TYPE_STANDARD:
                    mPresenter.getStandardCallScriptList(page, mCurrClass.getId(), mContacts);
                    break;
            }
        }
    }

    @Override
    public void handleCallScript(ArrayList<CallScript> data) {
        // The adapter is updated before the rollback, so a null load-more reply still goes to the
        // append branch with the old mPage. A null page-0 reply clears the list and leaves mPage
        // at 0.
        setAdapter(data);
        if(data == null && mPage > 0)
            --mPage;
    }

    @Override
    public void handleCallScriptFailed(String message) {
        // Rolls back the pre-incremented load-more page; page 0 stays 0.
        if(mPage > 0)
            --mPage;
        // The failure message appears only when the list is empty; otherwise the loaded rows stay.
        showLoadingView(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void showProgress(boolean show) {
        mLoadingView.showProgress(show);
    }

    @Override
    public void onClick(View v) {
        // The click is wrapped in instrumentation enter/exit calls; only the back button is
        // handled and it asks the listener to collapse.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_back:
                if(mListener != null)
                    mListener.onExpanded(false);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnCallScriptTabListener(OnCallScriptTabListener listener) {
        // May be null; every use in this class checks for that first.
        mListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_CODE) {
            // Reloads page 0 of the checked class so scripts added or edited in the manager screen
            // appear.
            mPage = 0;
            loadData(mPage);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released and nulled before super.onDestroy.
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Lifecycle overrides wrap the super call in instrumentation session calls and add no
        // other behavior.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptTabFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptTabFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptTabFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.CallScriptTabFragment");
    }

    /**
     * setText receives the content of a tapped script, and onExpanded(false) comes from the back
     * button.
     */
    public interface OnCallScriptTabListener {
        void setText(CharSequence text);
        void onExpanded(boolean expanded);
        void onBack();
    }

    /**
     * Holds the checked text view that shows one class name.
     */
    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        CheckedTextView tvClassName;

        public VH(View itemView) {
            super(itemView);
            tvClassName = (CheckedTextView) itemView.findViewById(R.id.tv_class_name);
        }
    }

    /**
     * Single-choice adapter: mCheckedPosition stores the selected row, and -1 means none.
     */
    static class CallScriptClassAdapter extends BaseRecyclerViewAdapter<CallScriptClass, VH> {
        private int mCheckedPosition = -1;

        public CallScriptClassAdapter(Context context, List<? extends CallScriptClass> data) {
            super(context, data);
        }

        /**
         * Notifies only the old and new rows, so just those rebind. Example: with 2 checked,
         * tapping 5 rebinds 2 and 5 and returns true; tapping 5 again returns false.
         */
        public boolean setChecked(int position) {
            if(mCheckedPosition != position) {
                int old = mCheckedPosition;
                mCheckedPosition = position;
                if(old >= 0)
                    notifyItemChanged(old);
                notifyItemChanged(position);
                return true;
            }
            return false;
        }

        /**
         * Returns null while nothing is checked, which loadData relies on to skip requests.
         */
        public CallScriptClass getChecked() {
            if(mCheckedPosition >= 0)
                return getItem(mCheckedPosition);
            return null;
        }

        public int getCheckedPosition() {
            return mCheckedPosition;
        }

        @Override
        public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.list_call_script_class_item, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindDefaultViewHolder(VH holder, int position) {
            final CallScriptClass item = getItem(position);
            holder.tvClassName.setText(item.getName());
            // The check mark comes from comparing positions, so rebinding after setChecked moves
            // it.
            holder.tvClassName.setChecked(mCheckedPosition == position);
        }
    }
}
